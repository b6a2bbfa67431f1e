/*
 * OkHttp interceptor that fails a request with NoInternetException when NetworkUtils reports no
 * connection; otherwise it forwards the request down the chain and returns the response unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Response;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConnectivityInterceptor implements Interceptor {

    private final Context context;

    @NotNull
    @Override
    public Response intercept(@Nullable Interceptor.Chain chain) throws IOException {
        // The check runs before any network work, so an offline call fails at once instead of
        // waiting out the 180-second timeouts set in SignInApi.
        if (!NetworkUtils.INSTANCE.isConnected(this.context)) {
            throw new NoInternetException("No Internet Connection");
        } else {
            if (chain == null) {
                Intrinsics.throwNpe();
            }

            Response response = chain.proceed(chain.request().newBuilder().build());
            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(builder.build())");
            return response;
        }
    }

    public ConnectivityInterceptor(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
