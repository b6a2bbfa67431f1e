/*
 * Drives AuthManager and CEApi against the back end, each test in a new AuthManager, usually with
 * a fresh user from signedInUser. Callbacks are awaited through Await. Effects that arrive later,
 * such as preferences written by fetchUserData, events, or a retired token, are polled with
 * waitUntil. Direct calls through TestSupport.call check what the server holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static unnamed.TestSupport.call;
import static unnamed.TestSupport.preferences;
import static unnamed.TestSupport.signedInUser;
import static unnamed.TestSupport.waitUntil;

import android.content.SharedPreferences;

import com.belrinia.correctenglishbeta.controllers.keycloak.AccessToken;
import com.belrinia.correctenglishbeta.model.CEAccount;
import com.belrinia.correctenglishbeta.model.CEForgotPasswordModel;
import com.belrinia.correctenglishbeta.model.CESignUpInfo;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.TestSupport.Await;

/** Account and back-end API calls against the stand-ins of stubs/, through AuthManager and CEApi as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Replaced before every test, so no account or client state carries over between tests.
     */
    private AuthManager auth;

    @Before
    public void newAuthManager() {
        auth = TestSupport.newAuthManager();
    }

    @Test
    public void signUpAndSignInGiveTheServersAnswers() throws Exception {
        signedInUser();
        CEAccount account = auth.getAccount();
        // Only the length of the issued tokens is fixed here, not their content.
        assertEquals(48, account.getAccessToken().length());
        assertEquals(48, account.getRefreshToken().length());
    }

    @Test
    public void errorAnswersReachOnErrorWithTheirCodeAndBody() throws Exception {
        String name = signedInUser();
        Await<AccessToken> wrongPassword = new Await<>();
        auth.signIn(name, "wrong", wrongPassword);
        // getCode returns a boxed Integer, so the expected value is boxed as well. The message
        // carries the error body, which is where "invalid_grant" appears.
        assertEquals(Integer.valueOf(401), wrongPassword.error().getCode());
        assertTrue(wrongPassword.error().getMessage().contains("invalid_grant"));

        Await<CESignUpInfo> taken = new Await<>();
        auth.signUp(name, "secret", "Ada", "Lovelace", taken);
        // Signing up a second time with the same name is refused with 409.
        assertEquals(Integer.valueOf(409), taken.error().getCode());
        assertTrue(taken.error().getMessage().contains("USERNAME_TAKEN"));
    }

    @Test
    public void refreshTokenGivesANewWorkingPair() throws Exception {
        signedInUser();
        String oldAccess = auth.getAccount().getAccessToken();
        Await<AccessToken> refreshed = new Await<>();
        auth.refreshToken(refreshed);
        AccessToken pair = refreshed.result();
        assertNotEquals(oldAccess, pair.getAccessToken());
        // The new refresh token differs from the one the account still holds.
        assertNotEquals(auth.getAccount().getRefreshToken(), pair.getRefreshToken());
        // Proves that the new access token is accepted by the account endpoint.
        assertTrue(call("GET", "api/account", pair.getAccessToken()).startsWith("200 "));
    }

    @Test
    public void refreshTokenWithoutAnAccountThrowsBeforeAnyRequest() {
        auth.setAccount(null);
        try {
            // With no account, refreshToken throws NullPointerException straight away instead of
            // reporting through the callback; reaching fail() means it did not throw.
            auth.refreshToken(new Await<AccessToken>());
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void fetchUserDataStoresTheTokensAndPremiumOnlyForTheProductWithAnActiveSubscription() throws Exception {
        String name = signedInUser();
        SharedPreferences prefs = preferences();
        String access = auth.getAccount().getAccessToken();
        // Three passes with the same user: null buys nothing, OTHER_PRODUCT buys another product,
        // and only CE_PG_PRODUCT_NAME should make the user premium. Purchases build up across
        // passes.
        String[] paidFor = {null, "OTHER_PRODUCT", "CE_PG_PRODUCT_NAME"};
        for (String product : paidFor) {
            if (product != null) {
                assertTrue(call("POST", "stub/paid?product=" + product + "&username=" + name, "").startsWith("200 "));
            }
            // Identity comparison works because product is the very array element; it is true only
            // on the third pass.
            boolean premium = product == paidFor[2];
            // Before each fetch, the access token is removed and premium is set to the opposite of
            // the expected value, so the wait can pass only after fetchUserData has written both.
            // commit() makes this preset land before the fetch starts.
            prefs.edit().remove(PreferenceStore.ACCESS_TOKEN).putBoolean(PreferenceStore.PREMIUM, !premium).commit();
            auth.fetchUserData();
            // For example, on the first pass premium is preset to true, and the wait ends once the
            // token is back and premium reads false.
            waitUntil(() -> access.equals(prefs.getString(PreferenceStore.ACCESS_TOKEN, null)) && prefs.getBoolean(PreferenceStore.PREMIUM, !premium) == premium);
        }
        assertEquals(auth.getAccount().getRefreshToken(), prefs.getString(PreferenceStore.REFRESH_TOKEN, null));
    }

    @Test
    public void trackEventPostsTheEventWithTypeTimeAndAttributes() throws Exception {
        signedInUser();
        auth.trackEvent("AND_TEST_EVENT");
        List<Map<String, Object>> events = events(1);
        assertEquals("AND_TEST_EVENT", events.get(0).get("eventType"));
        // Expects an ISO-8601 timestamp with milliseconds and a zone offset, with or without a
        // colon.
        assertTrue(((String) events.get(0).get("eventTime")).matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}[-+]\\d\\d:?\\d\\d"));
        assertEquals("string", ((Map<?, ?>) events.get(0).get("eventAttributes")).get("additionalProp1"));
    }

    @Test
    public void trackKeyboardEventsSendsInstalledOnceAndSignUpOnlyForASignUp() throws Exception {
        signedInUser();
        auth.trackKeyboardEvents(false);
        auth.trackKeyboardEvents(true);
        auth.trackKeyboardEvents(false);
        StringBuilder types = new StringBuilder();
        // Sorting makes the order of arrival irrelevant. Three calls give three LOGIN events, the
        // true call adds SIGNUP and INSTALLED appears once, five in all, each followed by a space.
        events(5).stream().map(e -> (String) e.get("eventType")).sorted().forEach(t -> types.append(t).append(' '));
        assertEquals("AND_KEYBOARD_INSTALLED AND_KEYBOARD_LOGIN AND_KEYBOARD_LOGIN AND_KEYBOARD_LOGIN AND_KEYBOARD_SIGNUP ", types.toString());
    }

    @Test
    public void logoutRetiresTheTokenAndResetsThePreferencesKeepingTheEmail() throws Exception {
        String name = signedInUser();
        SharedPreferences prefs = preferences();
        // Presets values that logout must clear; TUTORIAL_SHOWN is set to true so that its reset
        // to false can be seen.
        prefs.edit().putString(PreferenceStore.ACCESS_TOKEN, "a").putString(PreferenceStore.REFRESH_TOKEN, "r").putBoolean(PreferenceStore.PREMIUM, true)
                .putBoolean(PreferenceStore.TUTORIAL_SHOWN, true).commit();
        String token = auth.getAccount().getAccessToken();
        auth.logout();
        // The header keeps its prefix with an empty token.
        assertEquals("Bearer ", auth.getAuthHeaders().get("Authorization"));
        assertEquals(name, PreferenceStore.loadAccount(prefs).getEmailAddress());
        assertEquals("", PreferenceStore.loadAccount(prefs).getAccessToken());
        assertNull(prefs.getString(PreferenceStore.ACCESS_TOKEN, null));
        assertNull(prefs.getString(PreferenceStore.REFRESH_TOKEN, null));
        assertFalse(prefs.getBoolean(PreferenceStore.PREMIUM, true));
        assertFalse(prefs.getBoolean(PreferenceStore.TUTORIAL_SHOWN, true));
        // Unlike TUTORIAL_SHOWN, these five flags must read true after logout; the false default
        // proves each was stored.
        for (String shown : new String[]{PreferenceStore.SIGN_UP_SHOWN, PreferenceStore.SIGN_IN_SHOWN, PreferenceStore.RATING_SHOWN,
                PreferenceStore.PROMPT_SHOWN, PreferenceStore.GRAMMAR_PROMPT_SHOWN}) {
            assertTrue(shown, prefs.getBoolean(shown, false));
        }
        // The server retires the old token after logout returns, so the check polls until the
        // account endpoint answers 401.
        waitUntil(() -> call("GET", "api/account", token).startsWith("401 "));
    }

    @Test
    public void resetPasswordReportsAnUnknownUserInFieldErrors() throws Exception {
        String name = signedInUser();
        Await<CEForgotPasswordModel> known = new Await<>();
        // ApiCallHelper.enqueue runs the Retrofit call and answers through the Await callback.
        ApiCallHelper.INSTANCE.enqueue(auth.getCeApi().resetPassword(auth.getAuthHeaders(), name), known);
        assertEquals("SUCCESS", known.result().getSTATUS());
        assertTrue(known.result().getFieldErrors().isEmpty());

        Await<CEForgotPasswordModel> unknown = new Await<>();
        ApiCallHelper.INSTANCE.enqueue(auth.getCeApi().resetPassword(auth.getAuthHeaders(), "nobody@mail.example"), unknown);
        assertEquals("FAILURE", unknown.result().getSTATUS());
        assertTrue(unknown.result().getFieldErrors().get(0).getMessage().contains("nobody@mail.example"));
    }

    @Test
    public void dictionaryAndLanguageAreKeptForTheUser() throws Exception {
        signedInUser();
        for (String word : new String[]{"Lovelace", "Babbage"}) {
            Await<Object> added = new Await<>();
            ApiCallHelper.INSTANCE.enqueue(auth.getCeApi().addToDictionary(auth.getAuthHeaders(), "ADD", word), added);
            added.result();
        }
        Await<List<String>> words = new Await<>();
        ApiCallHelper.INSTANCE.enqueue(auth.getCeApi().getUserDictionary(auth.getAuthHeaders()), words);
        // Words come back in the order they were added.
        assertEquals(Arrays.asList("Lovelace", "Babbage"), words.result());

        Await<Object> language = new Await<>();
        ApiCallHelper.INSTANCE.enqueue(auth.getCeApi().setUserLanguage(auth.getAuthHeaders(), "British English"), language);
        language.result();
        // The language is stored on the account and shows in its JSON.
        assertTrue(call("GET", "api/account", auth.getAccount().getAccessToken()).contains("\"language\":\"British English\""));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> events(int count) throws Exception {
        String token = auth.getAccount().getAccessToken();
        waitUntil(() -> new Gson().fromJson(call("GET", "stub/events", token).substring(4), List.class).size() >= count);
        Thread.sleep(300); // no further event arrives
        List<Map<String, Object>> events = new Gson().fromJson(call("GET", "stub/events", token).substring(4), List.class);
        assertEquals(count, events.size());
        return events;
    }
}
