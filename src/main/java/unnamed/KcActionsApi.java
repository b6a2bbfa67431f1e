/*
 * Retrofit definition of the form-encoded registration call, with a factory that builds the
 * service; KcSignUpApiProvider calls that factory when AuthManager first needs the service for
 * signUp.
 */
package unnamed;

import com.google.gson.GsonBuilder;
import com.belrinia.correctenglishbeta.model.CESignUpInfo;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface KcActionsApi {
    Companion Companion = KcActionsApi.Companion.INSTANCE;

    /**
     * Posts five form fields to registration, resolved against the base URL; the lenient Gson
     * converter parses the reply into CESignUpInfo.
     */
    @POST("registration")
    @FormUrlEncoded
    Call<CESignUpInfo> registerUser(
            @Field("first_name") String firstName
            , @Field("last_name") String lastName
            , @Field("username") String username
            , @Field("password") String password
            , @Field("confirm_password") String confirmPassword
    );

    /**
     * Creates the KcActionsApi service.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        @NotNull
        public final KcActionsApi createKcActionsApi() {
            // The base URL ends with a slash, as Retrofit requires. Lenient Gson accepts slightly
            // malformed JSON, and the RxJava2 adapter allows Rx return types as well as Call. No
            // client is set, so Retrofit uses a default OkHttp client without the connectivity
            // check.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://auth.app.example/auth/realms/ce-api/login-actions/")
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory((CallAdapter.Factory) RxJava2CallAdapterFactory.create())
                    .build();
            Object service = retrofit.create(KcActionsApi.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(CEKeycloakActionsApi::class.java)");
            return (KcActionsApi) service;
        }

    }
}
