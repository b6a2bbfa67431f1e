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

public interface CEApi {
    /**
     * Interface fields are implicitly static. This one refers to the factory singleton, not to a
     * built API.
     */
    CEApi.ApiFactory api = CEApi.ApiFactory.INSTANCE;

    @bjk(
            a = "api/account"
    )
    bhy<AccountModel> getAccount(@bjo Map<String, String> headers);

    @bjt(
            a = "track/session/activity"
    )
    bhy<Object> trackSessionActivity(@bjo Map<String, String> headers, @bjf EventParameters eventParameters);

    @bjt(
            a = "proxy/grammar/score"
    )
    bhy<GrammarCheckModel> scoreGrammar(@bjo Map<String, String> headers, @bjf GrammarRequestModel gModel);

    @bjt(
            a = "api/resetPassword.ws?resetAttemptSource=MOBILE_KEYBOARD_APP"
    )
    bhy<CEForgotPasswordModel> resetPassword(@bjo Map<String, String> headers, @bjy(a = "userName") String userName);

    @bjt(
            a = "api/addtodictionary.ws"
    )
   bhy<Object> addToDictionary(@bjo Map<String, String> headers, @bjy(a = "type") String type, @bjy(a = "word") String word);

    @bjk(
            a = "subscription"
    )
    bhy<CEPremiumUser> getSubscription(@bjo Map<String, String> headers);

    /**
     * The leading slash makes this path resolve against the host root rather than the base URL's
     * path. With the current base URL, which has no path, the result is the same.
     */
    @bjt(
            a = "/api/userlanguage.ws"
    )
    bhy<Object> setUserLanguage(@bjo Map<String, String> headers, @bjy(a = "language") String language);

    @bjk(
            a = "api/userdictionary.ws"
    )
    bhy<List<String>> getUserDictionary(@bjo Map<String, String> headers);

    @bjt(
            a = "api/logout"
    )
    bhy<Object> logout(@bjo Map<String, String> headers);

    public static final class ApiFactory {
        static final CEApi.ApiFactory INSTANCE;

        /**
         * Each call builds a new HTTP client and service; nothing is cached here.
         */
        public final CEApi createApi() {
            bgz loggingInterceptor = new bgz();
            loggingInterceptor.a(bgz.a.NONE);
            // Requires the CEApplication shared instance to exist. The application context is
            // used, so no activity is held.
            Context context = CEApplication.Companion.getSharedInstance().getApplicationContext();
            bbt.a(context, "CEApplication.getSharedI…ance().applicationContext");
            beg logging = (beg)loggingInterceptor;
            ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(context);
            // All three timeouts are 180 seconds. The connectivity interceptor is added after the
            // logging one, whose level is NONE.
            bej client = (new bej.a()).b(180L, TimeUnit.SECONDS).a(180L, TimeUnit.SECONDS).c(180L, TimeUnit.SECONDS).a(logging).a((beg)connectivityInterceptor).a();
            Object service = (new bip.a()).a(client).a((bic.a)bje.a()).a((bic.a)biz.a()).a(AppUrls.INSTANCE.getBaseApiUrl()).a().a(CEApi.class);
            bbt.a(service, "retrofit.create(CEApi::class.java)");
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
