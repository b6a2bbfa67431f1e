/*
 * Checks grammar through GrammarEngine.INSTANCE, whose listener is replaced before each test so
 * that it records into heard. The listener runs on callback threads while the test thread polls
 * heard, so a copy-on-write list holds what it hears. Token expiry, a failed refresh and loss of
 * network are produced by editing the account or the shadow ConnectivityManager before the check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.preferences;
import static unnamed.TestSupport.signedInUser;
import static unnamed.TestSupport.waitUntil;

import android.content.Context;
import android.net.ConnectivityManager;

import com.belrinia.correctenglishbeta.model.ErrorModel;
import com.belrinia.correctenglishbeta.model.Grammar;
import com.belrinia.correctenglishbeta.model.GrammarCheckModel;
import com.belrinia.correctenglishbeta.model.GrammarRequestModel;
import com.belrinia.correctenglishbeta.ui.CEApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.Buffer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import unnamed.TestSupport.Await;

/** Grammar checks through GrammarEngine as the app joins it, against the back-end stand-in of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class GrammarTest {
    /**
     * Holds two errors for the server to find: "go" at index 4 and "days" at index 23.
     */
    private static final String TEXT = "She go to school every days.";
    /** What the listener heard: a Grammar, or the error code (null included). */
    private final List<Object> heard = new CopyOnWriteArrayList<>();
    private AuthManager auth;

    @Before
    public void listen() {
        auth = TestSupport.newAuthManager();
        // A null code goes in as the string "null", so every entry has a type a test can compare
        // against.
        GrammarEngine.INSTANCE.setListener((grammar, code) -> heard.add(grammar != null ? grammar : String.valueOf(code)));
    }

    @Test
    public void checkGrammarGivesTheListenerTheBackEndsFindings() throws Exception {
        signedInUser();
        GrammarEngine.INSTANCE.checkGrammar(TEXT);
        waitUntil(() -> heard.size() == 1);
        Grammar grammar = (Grammar) heard.get(0);
        assertEquals("SUCCESS", grammar.getStatus());
        assertEquals(TEXT, grammar.getText());
        // The key is the offset and the word: "She " is four characters, so "go" gives "4:go".
        ErrorModel verb = grammar.getSuggestion().get("4:go").get(0);
        assertEquals("goes", verb.getSuggestionWord());
        assertEquals("GRAMMAR", verb.getErrorType());
        assertEquals("day", grammar.getSuggestion().get("23:days").get(0).getSuggestionWord());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCheckSentAgainWithTheNewOne() throws Exception {
        signedInUser();
        String refresh = auth.getAccount().getRefreshToken();
        // Expected: the listener first hears 401, the token is then refreshed and the check is
        // sent again, and this time the account itself takes on the new pair.
        auth.getAccount().setAccessToken("expired");
        GrammarEngine.INSTANCE.checkGrammar(TEXT);
        waitUntil(() -> heard.size() == 2);
        assertEquals("401", heard.get(0));
        assertEquals(TEXT, ((Grammar) heard.get(1)).getText());
        assertNotEquals("expired", auth.getAccount().getAccessToken());
        assertNotEquals(refresh, auth.getAccount().getRefreshToken());
    }

    @Test
    public void aFailedRefreshCancelsTheCheckAndLogsOut() throws Exception {
        String name = signedInUser();
        auth.getAccount().setAccessToken("expired");
        // With both tokens invalid the refresh fails, and the outcome matches logout:
        // SIGN_UP_SHOWN is set, the email is kept and the access token is emptied.
        auth.getAccount().setRefreshToken("unknown");
        GrammarEngine.INSTANCE.checkGrammar(TEXT);
        waitUntil(() -> preferences().getBoolean(PreferenceStore.SIGN_UP_SHOWN, false));
        assertEquals(name, PreferenceStore.loadAccount(preferences()).getEmailAddress());
        assertEquals("", PreferenceStore.loadAccount(preferences()).getAccessToken());
        // Gives any late resend time to reach the listener; only the first 401 may have been
        // heard.
        Thread.sleep(300);
        assertEquals("[401]", heard.toString());
    }

    @Test
    public void offlineEveryCallFailsBeforeTheNetwork() throws Exception {
        CEApplication app = CEApplication.Companion.getInstance();
        // Robolectric's shadow drops the active network, so the device looks offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GrammarEngine.INSTANCE.checkGrammar(TEXT);
        Await<Settings> account = new Await<>();
        ApiCallHelper.INSTANCE.enqueue(auth.getCeApi().getAccount(auth.getAuthHeaders()), account);
        assertEquals("No Internet Connection", account.error().getMessage());
        // An offline failure has a message but no HTTP code, and the grammar listener likewise
        // hears a null code.
        assertNull(account.error().getCode());
        waitUntil(() -> heard.size() == 1);
        assertEquals("null", heard.get(0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNullBodyOrAMissingGrammarDoesNotReachTheListener() throws Exception {
        // Reads the private static callback field by reflection (get(null) works because it is
        // static) to feed it bodies the server would not send.
        Field field = GrammarEngine.class.getDeclaredField("callback");
        field.setAccessible(true);
        Callback<GrammarCheckModel> callback = (Callback<GrammarCheckModel>) field.get(null);
        callback.onSuccess(null);
        callback.onSuccess(new Gson().fromJson("{'grammar':null}", GrammarCheckModel.class));
        assertTrue(heard.isEmpty());
    }

    @Test
    public void theRequestCarriesTheDefaultModelAsJson() throws Exception {
        // Builds the call without sending it; the null and false arguments show which defaults the
        // model fills in.
        Call<GrammarCheckModel> call = auth.getCeApi().scoreGrammar(auth.getAuthHeaders(),
                new GrammarRequestModel(null, null, null, null, null, false, null, TEXT, 127, null));
        Buffer body = new Buffer();
        call.request().body().writeTo(body);
        String expected = "{'appId':'regression testing','authorId':'tester@mail.example','scoreType':'GRAMMAR','metadata':'',"
                + "'optIn':true,'topicId':'testing','textData':'" + TEXT + "','scoreSettings':{'adviceDetailLevel':'THREE',"
                + "'adviceLanguage':'ENGLISH','checkLevel':3,'checkMode':'FULL_CHECK','dialect':'American','dialectOption':'ize',"
                + "'formalityLevel':'Formal','ignoreNonEnglishInput':false,'ignoreSeverity3':false,'language':'American English',"
                + "'productName':'ALL','ruleSettingMethod':'LEVELS','ruleTypeMap':{'arity':0},'spellerChoice':'BASIC'}}";
        // Compares as JSON objects so that key order and spacing do not matter; Gson reads the
        // single-quoted expected text leniently.
        assertEquals(new Gson().fromJson(expected, JsonObject.class), new Gson().fromJson(body.readUtf8(), JsonObject.class));
    }
}
