/*
 * IOException that ConnectivityInterceptor throws when no connection is reported, so it surfaces
 * like any other network I/O failure.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class NoInternetException extends IOException {
    public NoInternetException(@NotNull String message) {
        super(message);
        Intrinsics.checkParameterIsNotNull(message, "message");
    }
}
