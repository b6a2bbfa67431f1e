/*
 * Function0 that AuthManager gives to LazyKt.lazy for its signInApi delegate; invoking it builds a
 * SignInApi with the client and converters set up in SignInApi.Companion.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class SignInApiProvider extends Lambda implements Function0 {
    public static final SignInApiProvider INSTANCE;

    @Override
    public Object invoke() {
        return createSignInApi();
    }

    @NotNull
    public final SignInApi createSignInApi() {
        return SignInApi.Companion.createSignInApi();
    }

    SignInApiProvider() {
        super(0);
    }

    static {
        INSTANCE = new SignInApiProvider();
    }
}
