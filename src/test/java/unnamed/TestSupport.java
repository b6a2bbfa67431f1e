/*
 * Shared helpers for the tests. Await turns a Callback into something a test can block on.
 * signedInUser leaves a fresh, signed-in account both on AuthManager and in preferences. call
 * sends raw requests to the back end. waitUntil polls for effects that land after a call returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;

import com.belrinia.correctenglishbeta.controllers.keycloak.AccessToken;
import com.belrinia.correctenglishbeta.model.CEAccount;
import com.belrinia.correctenglishbeta.model.CESignUpInfo;
import com.belrinia.correctenglishbeta.ui.CEApplication;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Helpers for the tests that reach the stand-in server of stubs/ as the app does. */
final class TestSupport {
    private TestSupport() {
    }

    /** A Callback that a test waits on. */
    static final class Await<T> implements Callback<T> {
        /**
         * A count of one means the first answer releases the waiter; a later answer would still
         * overwrite result or error.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        T result;
        ApiError error;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done.countDown();
        }

        @Override
        public void onError(ApiError error) {
            this.error = error;
            done.countDown();
        }

        /**
         * Fails the test on timeout or on an error answer, so callers get only successes.
         */
        T result() throws InterruptedException {
            assertTrue("no answer", done.await(60, TimeUnit.SECONDS));
            if (error != null) {
                fail(error.getCode() + " " + error.getMessage());
            }
            return result;
        }

        /**
         * The mirror of result(): a success answer fails the test.
         */
        ApiError error() throws InterruptedException {
            assertTrue("no answer", done.await(60, TimeUnit.SECONDS));
            assertNotNull("no error", error);
            return error;
        }
    }

    /** Each test starts with a new AuthManager, whose clients belong to this test's Application. */
    static AuthManager newAuthManager() {
        AuthManager.setSharedInstance(null);
        return AuthManager.Companion.getInstance();
    }

    static String newUserName() {
        // nanoTime gives a new name on each call, so sign-ups do not hit the 409 for a taken name.
        return "user" + System.nanoTime() + "@mail.example";
    }

    /** Signs up and signs in a new user, and keeps the account as the sign-in screen would. */
    static String signedInUser() throws InterruptedException {
        AuthManager auth = AuthManager.Companion.getInstance();
        String name = newUserName();
        Await<CESignUpInfo> signUp = new Await<>();
        auth.signUp(name, "secret", "Ada", "Lovelace", signUp);
        // Sign-in must follow a successful sign-up, since it uses the same name and password.
        assertEquals("SUCCESS", signUp.result().getSTATUS());
        Await<AccessToken> signIn = new Await<>();
        auth.signIn(name, "secret", signIn);
        CEAccount account = new CEAccount();
        account.setEmailAddress(name);
        // result() can be read twice; it returns the stored answer without waiting again.
        account.setAccessToken(signIn.result().getAccessToken());
        account.setRefreshToken(signIn.result().getRefreshToken());
        auth.setAccount(account);
        PreferenceStore.saveAccount(preferences(), account);
        return name;
    }

    static SharedPreferences preferences() {
        return AppUtilsKt.getCePreferences(CEApplication.Companion.getInstance());
    }

    /** Calls the back-end stand-in directly, for its test-only paths and checks; answers "code body". */
    static String call(String method, String path, String token) throws IOException {
        Request.Builder request = new Request.Builder().url("https://api.sample-writer.example/" + path)
                .header("Authorization", "Bearer " + token);
        // GET goes without a body; other methods get an empty one, because OkHttp needs a body for
        // them.
        request.method(method, method.equals("GET") ? null : RequestBody.create(null, new byte[0]));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // Answers with the status, a space and the body, for example "401 ...";
            // try-with-resources closes the response.
            return response.code() + " " + response.body().string();
        }
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void waitUntil(Condition condition) throws Exception {
        // Polls up to 600 times, 50 ms apart, about 30 seconds in all. The final check turns a
        // timeout into an assertion failure, and an exception from the condition propagates.
        for (int i = 0; i < 600 && !condition.holds(); i++) {
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", condition.holds());
    }
}
