/*
 * Factory for the SignInApi Retrofit service, aimed at the OAuth URL from AppUrls. It uses an
 * OkHttp client that logs each call and checks connectivity first. SignInApiProvider calls it from
 * AuthManager's lazy delegate.
 */
package unnamed;

import android.content.Context;

import com.belrinia.correctenglishbeta.ui.CEApplication;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.jetbrains.annotations.NotNull;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public interface SignInApi {
    Companion Companion = SignInApi.Companion.INSTANCE;


    /**
     * Creates the SignInApi service.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        @NotNull
        public final SignInApi createSignInApi() {
            // BASIC logs only the request lines and the response status lines, without headers or
            // bodies.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // Needs the application instance to exist, because the interceptor keeps its
            // application context for the connectivity checks.
            Context app = CEApplication.Companion.getInstance().getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(app, "CEApplication.getSharedI\u2026ance().applicationContext");
            ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(app);
            // The connect, read and write timeouts are 180 seconds each; logging is added before
            // the connectivity check, so logging is the outer interceptor.
            OkHttpClient okHttpClient = (new OkHttpClient.Builder()).
                    connectTimeout(180L, TimeUnit.SECONDS).
                    readTimeout(180L, TimeUnit.SECONDS).
                    writeTimeout(180L, TimeUnit.SECONDS).
                    addInterceptor(logging).addInterceptor(connectivityInterceptor).build();
            // Scalars comes first, so String and primitive bodies are handled as plain text, and
            // Gson handles every other type.
            retrofit2.Retrofit retrofit =
                    new retrofit2.Retrofit.Builder().
                    client(okHttpClient).
                    addConverterFactory(ScalarsConverterFactory.create()).
                    addConverterFactory(GsonConverterFactory.create()).
                    baseUrl( AppUrls.INSTANCE.getOauthUrl()).
                    build();
            Object service = retrofit.create(SignInApi.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(CESignInApi::class.java)");
            return (SignInApi)service;
        }

        private Companion() {
        }
    }
}
