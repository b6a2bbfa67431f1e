/*
 * Function0 passed to LazyKt.lazy in AuthManager; invoking it builds the KcSignInApi service
 * through KcSignInApi.Companion, so the service is created on the first getKcSignInApi call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class KcSignInApiProvider extends Lambda implements Function0 {
    public static final KcSignInApiProvider INSTANCE;

    @Override
    public Object invoke() {
        return createKcSignInApi();
    }

    @NotNull
    public final KcSignInApi createKcSignInApi() {
        return KcSignInApi.Companion.createKcSignInApi();
    }

    KcSignInApiProvider() {
        super(0);
    }

    static {
        INSTANCE = new KcSignInApiProvider();
    }
}
