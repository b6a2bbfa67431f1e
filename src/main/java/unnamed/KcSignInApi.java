/*
 * Retrofit definition of the token endpoint used for password sign-in and token refresh, with a
 * factory that builds the service; AuthManager reaches that factory through KcSignInApiProvider.
 */
package unnamed;

import com.google.gson.GsonBuilder;
import com.belrinia.correctenglishbeta.controllers.keycloak.AccessToken;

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

public interface KcSignInApi {
    Companion Companion = KcSignInApi.Companion.INSTANCE;


    /**
     * Form POST to token with the password grant; AuthManager.signIn passes client ce-extension
     * and grant type password.
     */
    @FormUrlEncoded
    @POST("token")
    Call<AccessToken> requestPasswordToken(
            @Field("client_id") String client
            , @Field("grant_type") String grantType
            , @Field("username") String username
            , @Field("password") String password
    );


    /**
     * Uses the same token path with the refresh grant; only the fields differ from
     * requestPasswordToken, and the reply is parsed into the same AccessToken type.
     */
    @FormUrlEncoded
    @POST("token")
    Call<AccessToken> requestRefreshToken(
            @Field("client_id") String client
            , @Field("grant_type") String grantType
            ,  @Field("refresh_token") String refreshToken
    );



    /**
     * Creates KcSignInApi services.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        @NotNull
        public final KcSignInApi createKcSignInApi() {
            // Uses the same lenient Gson and RxJava2 setup as the actions service, with a base URL
            // ending in the protocol path so that token resolves beneath it; no custom client is
            // set.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://auth.app.example/auth/realms/ce-api/protocol/openid-connect/")
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory((CallAdapter.Factory) RxJava2CallAdapterFactory.create())
                    .build();
            Object service = retrofit.create(KcSignInApi.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(CEKeycloakSignInApi::class.java)");
            return (KcSignInApi) service;
        }

    }
}
