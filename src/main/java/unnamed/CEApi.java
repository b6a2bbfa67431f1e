/*
 * Declares the Retrofit endpoints for account, grammar scoring, password reset, user dictionary,
 * subscription, language, session tracking and logout. Each endpoint takes its request headers
 * from the caller through a header map. ApiFactory.createApi builds the implementation: an OkHttp
 * client with long timeouts, a silent logging interceptor and a connectivity interceptor, then
 * Retrofit on the base URL from AppUrls. GrammarEngine gets its instance from AuthManager.
 */
package unnamed;

import android.content.Context;

import com.belrinia.correctenglishbeta.model.CEForgotPasswordModel;
import com.belrinia.correctenglishbeta.model.CEPremiumUser;
import com.belrinia.correctenglishbeta.model.EventParameters;
import com.belrinia.correctenglishbeta.model.GrammarCheckModel;
import com.belrinia.correctenglishbeta.model.GrammarRequestModel;
import com.belrinia.correctenglishbeta.ui.CEApplication;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CEApi {
    /**
     * An interface field, so it is implicitly static and final. It exposes the factory, and each
     * createApi call builds a fresh client and Retrofit instance.
     */
    CEApi.ApiFactory api = CEApi.ApiFactory.INSTANCE;

    @GET(
            value = "api/account"
    )
    Call<Settings> getAccount(@HeaderMap Map<String, String> headers);

    @POST(
            value = "track/session/activity"
    )
    Call<Object> trackSessionActivity(@HeaderMap Map<String, String> headers, @Body EventParameters eventParameters);

    @POST(
            value = "proxy/grammar/score"
    )
    Call<GrammarCheckModel> scoreGrammar(@HeaderMap Map<String, String> headers, @Body GrammarRequestModel gModel);

    /**
     * Retrofit keeps the query already in this path and appends userName after it.
     */
    @POST(
            value = "api/resetPassword.ws?resetAttemptSource=MOBILE_KEYBOARD_APP"
    )
    Call<CEForgotPasswordModel> resetPassword(@HeaderMap Map<String, String> headers, @Query("userName") String userName);

    /**
     * Both values travel as URL query parameters even though this is a POST with no body.
     */
    @POST(
            value = "api/addtodictionary.ws"
    )
   Call<Object> addToDictionary(@HeaderMap Map<String, String> headers, @Query("type") String type, @Query("word") String word);

    @GET(
            value = "subscription"
    )
    Call<CEPremiumUser> getSubscription(@HeaderMap Map<String, String> headers);

    /**
     * The leading slash makes Retrofit resolve this from the host root rather than beneath the
     * base URL's path. With the current base path of / both give the same address.
     */
    @POST(
            value = "/api/userlanguage.ws"
    )
    Call<Object> setUserLanguage(@HeaderMap Map<String, String> headers, @Query("language") String language);

    @GET(
            value = "api/userdictionary.ws"
    )
    Call<List<String>> getUserDictionary(@HeaderMap Map<String, String> headers);

    @POST(
            value = "api/logout"
    )
    Call<Object> logout(@HeaderMap Map<String, String> headers);

    public static final class ApiFactory {
        static final CEApi.ApiFactory INSTANCE;

        public final CEApi createApi() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE keeps the interceptor in the chain but logs nothing; higher levels would
            // print the header maps.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            Context context = CEApplication.Companion.getSharedInstance().getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "CEApplication.getSharedI…ance().applicationContext");
            ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(context);
            // All three timeouts are 180 seconds. Interceptors run in the order added, so logging
            // sees each request before the connectivity interceptor.
            OkHttpClient client = (new OkHttpClient.Builder()).connectTimeout(180L, TimeUnit.SECONDS).readTimeout(180L, TimeUnit.SECONDS).writeTimeout(180L, TimeUnit.SECONDS).addInterceptor(loggingInterceptor).addInterceptor(connectivityInterceptor).build();
            // Converter order matters: scalars is tried first for String and primitive bodies, and
            // Gson takes every other type.
            Object service = (new Retrofit.Builder()).client(client).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).baseUrl(AppUrls.INSTANCE.getBaseApiUrl()).build().create(CEApi.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(CEApi::class.java)");
            return (CEApi)service;
        }

        private ApiFactory() {
        }

        static {
            CEApi.ApiFactory factory = new CEApi.ApiFactory();
            INSTANCE = factory;
        }
    }
}
