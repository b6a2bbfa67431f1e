/*
 * Function0 that AuthManager gives to LazyKt.lazy; invoking it returns CEApi.api.createApi(), so
 * the CEApi service is created on the first getCeApi call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class CeApiProvider extends Lambda implements Function0 {
    public static final CeApiProvider INSTANCE;

    @Override
    public Object invoke() {
        return createCeApi();
    }

    @NotNull
    public final CEApi createCeApi() {
        return CEApi.api.createApi();
    }

    CeApiProvider() {
        super(0);
    }

    static {
        INSTANCE = new CeApiProvider();
    }
}
