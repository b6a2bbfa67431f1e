/*
 * Function0 passed to LazyKt.lazy in AuthManager; invoking it builds the KcActionsApi service
 * through its Companion factory on the first getKcSignUpApi call, which signUp makes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class KcSignUpApiProvider extends Lambda implements Function0 {

    public static final KcSignUpApiProvider INSTANCE;

    @Override
    public Object invoke() {
        return createKcActionsApi();
    }

    @NotNull
    public final KcActionsApi createKcActionsApi() {
        return KcActionsApi.Companion.createKcActionsApi();
    }

    KcSignUpApiProvider() {
        super(0);
    }

    static {
        INSTANCE = new KcSignUpApiProvider();
    }
}
