/*
 * Holds an error message and an optional numeric code; it is passed to Callback.onError, where
 * AuthManager's callbacks log the message.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiError {
    @NotNull
    private String message;
    @Nullable
    private Integer code;


    public final String getMessage() {
        return message;
    }

    public final Integer getCode() {
        return code;
    }

    public ApiError(@NotNull String message, @Nullable Integer code) {
        this.message = message;
        this.code = code;
    }

    public ApiError(String message, Integer code, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of mask drops code: mask 2 gives a null code, and mask 0 keeps the one passed in.
        this(message, (mask & 2) != 0 ? (Integer) null : code);
    }


}
