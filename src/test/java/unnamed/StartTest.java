/*
 * Checks that Robolectric starts CEApplication from the manifest, that both companion getters
 * return that instance, and that running onCreate again over a saved account restores the account
 * on AuthManager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;


import com.belrinia.correctenglishbeta.model.CEAccount;
import com.belrinia.correctenglishbeta.ui.CEApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void bootsTheAppAndRestoresTheSavedAccount() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(CEApplication.class, app.getClass());
        assertSame(app, CEApplication.Companion.getInstance());
        // onCreate has already run by the time the test starts, so both getters return the booted
        // Application.
        assertSame(app, CEApplication.Companion.getSharedInstance());

        CEAccount saved = new CEAccount();
        saved.setEmailAddress("ada@mail.example");
        saved.setAccessToken("access");
        saved.setRefreshToken("refresh");
        PreferenceStore.saveAccount(AppUtilsKt.getCePreferences(app), saved);
        app.onCreate(); // a restart runs onCreate again over the saved preferences

        CEAccount restored = AuthManager.Companion.getInstance().getAccount();
        assertEquals("ada@mail.example", restored.getEmailAddress());
        // The restored access token reaches the request header.
        assertEquals("Bearer access", AuthManager.Companion.getInstance().getAuthHeaders().get("Authorization"));
        assertEquals("refresh", restored.getRefreshToken());
    }
}
