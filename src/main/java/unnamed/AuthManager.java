/*
 * Holds sign-in state and makes the app's backend calls; Companion.getInstance creates one shared
 * instance on first use. Sign-in, sign-up and token refresh go to the Kc services, while account,
 * subscription, event and logout calls go to CEApi with bearer headers built from the in-memory
 * account. The four Retrofit services are built lazily on first access. fetchUserData's callbacks
 * and resetPreferences write the tokens, the premium flag and account data into the CE_APP
 * preferences. logout sends its request before resetPreferences clears that state.
 */
package unnamed;

import android.content.Context;

import com.belrinia.correctenglishbeta.controllers.keycloak.AccessToken;
import com.belrinia.correctenglishbeta.model.CEAccount;
import com.belrinia.correctenglishbeta.model.CEPremiumUser;
import com.belrinia.correctenglishbeta.model.CESignUpInfo;
import com.belrinia.correctenglishbeta.model.EventParameters;
import com.belrinia.correctenglishbeta.ui.CEApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public final class AuthManager {

    /**
     * Property references for the four lazy services, in declaration order: 0 is signInApi, 1 is
     * kcSignInApi, 2 is kcSignUpApi and 3 is ceApi.
     */
    static final KProperty[] kProperties;

    /**
     * The simple class name, which both callbacks use as their log tag.
     */
    private final String tag;


    /**
     * In-memory account read by getAuthHeaders and refreshToken. resetPreferences replaces it
     * with the reset account that it stores.
     */
    private CEAccount account;

    /**
     * Each service is built by its provider on the first getter call and reused afterwards;
     * Kotlin's lazy with no mode argument synchronizes that first build.
     */
    private final Lazy<SignInApi> signInApi$delegate = LazyKt.lazy(SignInApiProvider.INSTANCE);
    private final Lazy<KcSignInApi> kcSignInApi$delegate = LazyKt.lazy(KcSignInApiProvider.INSTANCE);
    private final Lazy<KcActionsApi> kcSignUpApi$delegate = LazyKt.lazy(KcSignUpApiProvider.INSTANCE);
    private final Lazy<CEApi> ceApi$delegate = LazyKt.lazy(CeApiProvider.INSTANCE);
    /**
     * Used by fetchUserData: it logs the settings name and stores both tokens, and it also stores
     * the premium flag when settings arrive.
     */
    private final Callback<Settings> settingsCallback = new Callback<Settings>() {


        public void onSuccess(@Nullable Settings settings) {
            Logger logger = Logger.INSTANCE;
            String logTag = tag;
            StringBuilder sb = (new StringBuilder()).append("Settings : ");
            String name = settings != null ? settings.getName() : null;
            sb.append(name);
            logger.info(logTag, sb.toString());


            CEApplication instance = CEApplication.Companion.getInstance();
            Context app = instance.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(app, "app");

            // A null settings writes null for both tokens but leaves the stored premium flag as it
            // was.
            PreferenceStore.saveAccessToken(AppUtilsKt.getCePreferences(app), settings != null ? settings.getAccessToken() : null);
            PreferenceStore.saveRefreshToken(AppUtilsKt.getCePreferences(app), settings != null ? settings.getRefreshToken() : null);
            if (settings != null) {
                PreferenceStore.savePremium(AppUtilsKt.getCePreferences(app), settings.isPremium());
            }
        }

        public void onError(ApiError error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            Logger logger = Logger.INSTANCE;
            String logTag = tag;
            Intrinsics.checkExpressionValueIsNotNull(logTag, "TAG");
            String message = error.getMessage();
            if (message == null) {
                message = error.toString();
            }

            logger.error(logTag, message);
        }
    };
    /**
     * Used by fetchUserData; the stored premium flag becomes true only for the named product with
     * an active subscription.
     */
    private final Callback<CEPremiumUser> premiumCallback = new Callback<CEPremiumUser>() {
        public void onSuccess(@Nullable CEPremiumUser user) {
            CEApplication instance = CEApplication.Companion.getInstance();
            Context app = instance.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(app, "app");
            // areEqual gives false for a null user, and && then skips getSubscriptionActive, so a
            // null result stores false instead of failing.
            PreferenceStore.savePremium(AppUtilsKt.getCePreferences(app), Intrinsics.areEqual(user != null ? user.getProductName() : null, "CE_PG_PRODUCT_NAME") && user.getSubscriptionActive());
        }

        public void onError(ApiError error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            Logger logger = Logger.INSTANCE;
            String logTag = tag;
            Intrinsics.checkExpressionValueIsNotNull(logTag, "TAG");
            String message = error.getMessage();
            if (message == null) {
                message = error.toString();
            }

            logger.error(logTag, message);

        }
    };


    /**
     * Static accessor for the log tag of a given instance.
     */
    public static final String getTag(AuthManager authManager) {
        return authManager.tag;
    }

    public static final AuthManager.Companion Companion = new AuthManager.Companion((DefaultConstructorMarker) null);
    /**
     * Set on first use by Companion.getInstance; the static setter can also replace it.
     */
    private static AuthManager sharedInstance;

    public static final void setSharedInstance(AuthManager instance) {
        sharedInstance = instance;



    }


    @Nullable
    public static final AuthManager getSharedInstance() {
        return sharedInstance;


    }

    /**
     * Replaces the stored and in-memory account with a new one that carries only the stored email,
     * and clears both tokens and the premium flag. It also rewrites the prompt flags: the tutorial
     * is marked not shown and every other listed prompt is marked shown.
     */
    private final void resetPreferences() {
        CEApplication instance = CEApplication.Companion.getInstance();
        Context app = instance.getApplicationContext();
        CEAccount newAccount = new CEAccount();

        CEAccount storedAccount = PreferenceStore.loadAccount(AppUtilsKt.getCePreferences(app));
        String emailAddress;
        // With no stored account or no stored email, the new account gets an empty email.
        if (storedAccount == null || (emailAddress = storedAccount.getEmailAddress()) == null) {
            emailAddress = "";
        }
        newAccount.setEmailAddress(emailAddress);

        PreferenceStore.saveAccount(AppUtilsKt.getCePreferences(app), newAccount);
        // Updating the field as well stops later getAuthHeaders calls from sending the previous
        // access token.
        this.account = newAccount;
        PreferenceStore.saveAccessToken(AppUtilsKt.getCePreferences(app), (String) null);
        PreferenceStore.saveRefreshToken(AppUtilsKt.getCePreferences(app), (String) null);
        PreferenceStore.savePremium(AppUtilsKt.getCePreferences(app), false);
        PreferenceStore.saveSignUpShown(AppUtilsKt.getCePreferences(app), true);
        PreferenceStore.saveSignInShown(AppUtilsKt.getCePreferences(app), true);
        PreferenceStore.saveTutorialShown(AppUtilsKt.getCePreferences(app), false);
        PreferenceStore.saveRatingShown(AppUtilsKt.getCePreferences(app), true);
        PreferenceStore.savePromptShown(AppUtilsKt.getCePreferences(app), true);
        PreferenceStore.saveGrammarPromptShown(AppUtilsKt.getCePreferences(app), true);



    }



    /**
     * The lazy delegate builds the service through KcSignInApiProvider on the first call, and
     * later calls return the same object.
     */
    @NotNull
    public final KcSignInApi getKcSignInApi() {
        Lazy delegate = this.kcSignInApi$delegate;
        KProperty property = kProperties[1];
        return (KcSignInApi) delegate.getValue();


    }

    /**
     * The lazy delegate builds the service through KcSignUpApiProvider on the first call.
     */
    @NotNull
    public final KcActionsApi getKcSignUpApi() {
        Lazy delegate = this.kcSignUpApi$delegate;
        KProperty property = kProperties[2];
        return (KcActionsApi) delegate.getValue();


    }

    /**
     * The lazy delegate builds the service through CeApiProvider on the first call.
     */
    @NotNull
    public final CEApi getCeApi() {
        Lazy delegate = this.ceApi$delegate;
        KProperty property = kProperties[3];
        return (CEApi) delegate.getValue();


    }

    @Nullable
    public final CEAccount getAccount() {
        return account;


    }

    public final void setAccount(@Nullable CEAccount account) {
        this.account = account;


    }

    /**
     * Returns a new map on each call, so a caller can add entries without affecting other callers.
     */
    @NotNull
    public final Map<String, String> getJsonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;


    }

    /**
     * Enqueues the account request and then the subscription request, each with freshly built auth
     * headers; their results update preferences through settingsCallback and premiumCallback.
     */
    public final void fetchUserData() {



        Call<Settings> accountCall = getCeApi().getAccount(getAuthHeaders());
        ApiCallHelper.INSTANCE.enqueue(accountCall, settingsCallback);

        Call<CEPremiumUser> subscriptionCall = getCeApi().getSubscription(getAuthHeaders());
        ApiCallHelper.INSTANCE.enqueue(subscriptionCall, premiumCallback);


    }

    /**
     * Reads the access token of the in-memory account; with no account or no token, the header
     * value is the text Bearer null.
     */
    @NotNull
    public final Map<String, String> getAuthHeaders() {
        CEAccount currentAccount = account;
        String accessToken = currentAccount != null ? currentAccount.getAccessToken() : null;
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");
        return headers;


    }

    /**
     * Sends one activity event named eventName, stamped with the current local time and zone
     * offset, with three fixed attributes whose values are all the text string. No callback is
     * given for the result.
     */
    public final void trackEvent(@NotNull String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Date now = new Date();
        String eventDate = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())).format(now);
        HashMap attributes = new HashMap();
        Map attributeMap = (Map) attributes;
        attributeMap.put("additionalProp1", "string");
        attributeMap.put("additionalProp2", "string");
        attributeMap.put("additionalProp3", "string");
        EventParameters parameters = new EventParameters();
        parameters.setEventAttributes(attributes);
        Intrinsics.checkExpressionValueIsNotNull(eventDate, "eventDate");
        parameters.setEventTime(eventDate);
        parameters.setEventType(eventName);
        Call eventCall = getCeApi().trackSessionActivity(getAuthHeaders(), parameters);
        ApiCallHelper.INSTANCE.enqueue(eventCall, null);


    }

    /**
     * Sends the installed event only while the stored flag is unset and then sets that flag; it
     * sends the login event on every call and the sign-up event only when isSignUp is true.
     * Example: a first call with true sends installed, login and sign-up, and a second call with
     * false sends only login.
     */
    public final void trackKeyboardEvents(boolean isSignUp) {
        CEApplication instance = (CEApplication) CEApplication.Companion.getInstance();
        Context app = instance.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(app, "app");
        if (!PreferenceStore.isKeyboardInstalled(AppUtilsKt.getCePreferences(app))) {
            this.trackEvent("AND_KEYBOARD_INSTALLED");
            PreferenceStore.saveKeyboardInstalled(AppUtilsKt.getCePreferences(app), true);
        }

        this.trackEvent("AND_KEYBOARD_LOGIN");
        if (isSignUp) {
            this.trackEvent("AND_KEYBOARD_SIGNUP");
        }


    }

    /**
     * Requests tokens with the password grant for client ce-extension; the AccessToken goes to the
     * caller's callback, and this method does not store it.
     */
    public final void signIn(@NotNull String username, @NotNull String password, @NotNull Callback<AccessToken> callback) {
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Call<AccessToken> tokenCall = this.getKcSignInApi().requestPasswordToken("ce-extension", "password", username, password);
        ApiCallHelper.INSTANCE.enqueue(tokenCall, callback);


    }

    /**
     * The same password is sent in both the password field and the confirm_password field.
     */
    public final void signUp(@NotNull String username, @NotNull String password, @NotNull String firstname, @NotNull String lastName, @NotNull Callback<CESignUpInfo> callback) {
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(firstname, "firstname");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Call<CESignUpInfo> signUpCall = getKcSignUpApi().registerUser(firstname, lastName, username, password, password);
        ApiCallHelper.INSTANCE.enqueue(signUpCall, callback);


    }

    /**
     * Takes the refresh token from the shared instance's account, not from this object's field;
     * with no account or no refresh token, throwNpe throws before any request is made.
     */
    public final void refreshToken(@NotNull Callback<AccessToken> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        KcSignInApi signInApi = getKcSignInApi();
        CEAccount sharedAccount = AuthManager.Companion.getInstance().account;
        String refreshToken = null;

        if (sharedAccount != null)
            refreshToken = sharedAccount.getRefreshToken();


        if (refreshToken == null) {
            Intrinsics.throwNpe();
        }

        Call<AccessToken> tokenCall = signInApi.requestRefreshToken("ce-extension", "refresh_token", refreshToken);
        ApiCallHelper.INSTANCE.enqueue(tokenCall, callback);


    }

    /**
     * The headers are built before resetPreferences runs, so the logout request still carries the
     * current access token; the local state is reset right after the request is enqueued.
     */
    public final void logout() {
        Call logoutCall = this.getCeApi().logout(this.getAuthHeaders());
        ApiCallHelper.INSTANCE.enqueue(logoutCall, null);
        this.resetPreferences();


    }

    static {
        // The references are listed in the same order as the indexes the getters read.
        KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1((PropertyReference1) (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuthManager.class), "signInApi", "getSignInApi()Lcom/belrinia/correctenglishbeta/controllers/CESignInApi;"))), (KProperty) Reflection.property1((PropertyReference1) (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuthManager.class), "kcSignInApi", "getKcSignInApi()Lcom/belrinia/correctenglishbeta/controllers/keycloak/CEKeycloakSignInApi;"))), (KProperty) Reflection.property1((PropertyReference1) (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuthManager.class), "kcSignUpApi", "getKcSignUpApi()Lcom/belrinia/correctenglishbeta/controllers/keycloak/CEKeycloakActionsApi;"))), (KProperty) Reflection.property1((PropertyReference1) (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuthManager.class), "ceApi", "getCeApi()Lcom/belrinia/correctenglishbeta/controllers/CEApi;")))};
        kProperties = properties;
    }

    /**
     * Provides the shared AuthManager instance.
     */
    public static final class Companion {
        /**
         * Creates the shared instance when none is set and returns it; later calls return that
         * same object.
         */
        @Nullable
        public final AuthManager getInstance() {
            if (AuthManager.getSharedInstance() == null) {
                AuthManager.setSharedInstance(new AuthManager());
            }

            AuthManager sharedInstance = AuthManager.getSharedInstance();
            if (sharedInstance == null) {
                Intrinsics.throwNpe();
            }

            return sharedInstance;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * The tag is AuthManager, the simple class name.
     */
    public AuthManager() {
        this.tag = AuthManager.class.getSimpleName();

    }


}
