/*
 * Runs one full session against the back end as a JUnit test. The callback-style AuthManager calls
 * are made blocking by await, which parks each one on a CompletableFuture. The grammar result
 * comes through GrammarEngine's listener into a future of its own. The account must be on
 * AuthManager before fetchUserData and the grammar check, since both work from its tokens, and
 * logout comes last.
 */
package example;

import com.belrinia.correctenglishbeta.controllers.keycloak.AccessToken;
import com.belrinia.correctenglishbeta.model.CEAccount;
import com.belrinia.correctenglishbeta.model.CESignUpInfo;
import com.belrinia.correctenglishbeta.model.ErrorModel;
import com.belrinia.correctenglishbeta.model.Grammar;
import com.belrinia.correctenglishbeta.ui.CEApplication;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiError;
import unnamed.AppUtilsKt;
import unnamed.AuthManager;
import unnamed.Callback;
import unnamed.GrammarEngine;
import unnamed.PreferenceStore;

/**
 * The README's start command: the app booted by Robolectric from its manifest does what its screens
 * would with -Dusername, -Dpassword and -Dtext: sign up, sign in, keep the account, fetch the user's
 * data, check the text's grammar and print what came back, then log out.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        // Both properties fall back to defaults, so the run needs no -D flags. A username that is
        // already registered makes sign-up answer 409, and await then throws.
        String username = System.getProperty("username", "new.user@mail.example");
        String password = System.getProperty("password", "secret");
        AuthManager auth = AuthManager.Companion.getInstance();

        CESignUpInfo signUp = await(callback -> auth.signUp(username, password, "New", "User", callback));
        System.out.println("Sign up: " + signUp.getSTATUS());
        AccessToken token = await(callback -> auth.signIn(username, password, callback));
        CEAccount account = new CEAccount();
        account.setEmailAddress(username);
        account.setAccessToken(token.getAccessToken());
        account.setRefreshToken(token.getRefreshToken());
        // Saved to preferences so that CEApplication.onCreate puts the account back on AuthManager
        // at the next start.
        PreferenceStore.saveAccount(AppUtilsKt.getCePreferences(CEApplication.Companion.getInstance()), account);
        auth.setAccount(account);
        System.out.println("Signed in as " + username);
        // Not awaited: its results reach preferences later, and nothing here reads them.
        auth.fetchUserData();

        CompletableFuture<Grammar> checked = new CompletableFuture<>();
        // Registered before checkGrammar so that the answer cannot arrive unheard. A null grammar
        // only prints its code, because a 401 can still be followed by a Grammar once the token is
        // refreshed.
        GrammarEngine.INSTANCE.setListener((grammar, code) -> {
            if (grammar != null) {
                checked.complete(grammar);
            } else {
                System.out.println("Grammar check failed, code " + code);
            }
        });
        GrammarEngine.INSTANCE.checkGrammar(System.getProperty("text", "She go to school every days."));
        // If no Grammar arrives within 60 seconds, get throws TimeoutException and the run fails.
        Grammar grammar = checked.get(60, TimeUnit.SECONDS);
        System.out.println("Grammar " + grammar.getStatus() + ": " + grammar.getText());
        // Each key pairs a character offset with the word: "go" in the default text starts at
        // index 4, giving "4:go".
        for (Map.Entry<String, ArrayList<ErrorModel>> span : grammar.getSuggestion().entrySet()) {
            for (ErrorModel error : span.getValue()) {
                System.out.println("  " + span.getKey() + " -> " + error.getSuggestionWord() + " (" + error.getErrorType() + ": " + error.getAdvice() + ")");
            }
        }
        auth.logout();
        System.out.println("Logged out");
    }

    interface Call<T> {
        void start(Callback<T> callback);
    }

    /**
     * Hands the call a Callback that completes the future. onError becomes an
     * IllegalStateException carrying the code and message, which get rethrows wrapped in an
     * ExecutionException.
     */
    private static <T> T await(Call<T> call) throws Exception {
        CompletableFuture<T> answer = new CompletableFuture<>();
        call.start(new Callback<T>() {
            @Override
            public void onSuccess(T result) {
                answer.complete(result);
            }

            @Override
            public void onError(ApiError error) {
                answer.completeExceptionally(new IllegalStateException(error.getCode() + " " + error.getMessage()));
            }
        });
        return answer.get(60, TimeUnit.SECONDS);
    }
}
