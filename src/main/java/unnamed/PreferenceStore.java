/*
 * Each value sits under its own key in the SharedPreferences the caller passes in, and every save
 * opens its own editor and calls apply(). With apply() the new value is readable from the same
 * preferences at once, while the disk write happens in the background. The account is the only
 * compound value: Gson turns it into one JSON string and back. Other values are single booleans or
 * strings, and reads fall back to defaults when nothing was saved.
 */
package unnamed;

import android.content.SharedPreferences;

import com.belrinia.correctenglishbeta.model.CEAccount;
import com.google.gson.Gson;

import org.jetbrains.annotations.Nullable;

/**
 * Reads and writes the app's values in the preferences it is given ("CE_APP" from
 * AppUtilsKt.getCePreferences). The account is kept as JSON.
 */
public final class PreferenceStore {
    /**
     * Private, so the account is reached only through loadAccount and saveAccount, which keep it
     * as one JSON string.
     */
    private static final String ACCOUNT = "account";
    /**
     * These keys are public so that callers can read single values directly; AccountTest reads and
     * presets them around logout and fetchUserData.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String PREMIUM = "premium";
    public static final String SIGN_UP_SHOWN = "sign_up_shown";
    public static final String SIGN_IN_SHOWN = "sign_in_shown";
    public static final String TUTORIAL_SHOWN = "tutorial_shown";
    public static final String RATING_SHOWN = "rating_shown";
    public static final String PROMPT_SHOWN = "prompt_shown";
    public static final String GRAMMAR_PROMPT_SHOWN = "grammar_prompt_shown";
    private static final String KEYBOARD_INSTALLED = "keyboard_installed";

    private PreferenceStore() {
    }

    @Nullable
    public static CEAccount loadAccount(SharedPreferences preferences) {
        String json = preferences.getString(ACCOUNT, null);
        // With no saved account this returns null, which CEApplication passes straight to
        // AuthManager.setAccount at start.
        return json == null ? null : new Gson().fromJson(json, CEAccount.class);
    }

    public static void saveAccount(SharedPreferences preferences, CEAccount account) {
        // Replaces the whole stored account on each call; fields left unset on the account are
        // written as Gson serializes them.
        preferences.edit().putString(ACCOUNT, new Gson().toJson(account)).apply();
    }

    public static void saveAccessToken(SharedPreferences preferences, @Nullable String accessToken) {
        // Putting a null string removes the key, so a later getString returns its default.
        preferences.edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    public static void saveRefreshToken(SharedPreferences preferences, @Nullable String refreshToken) {
        preferences.edit().putString(REFRESH_TOKEN, refreshToken).apply();
    }

    public static void savePremium(SharedPreferences preferences, boolean premium) {
        preferences.edit().putBoolean(PREMIUM, premium).apply();
    }

    public static void saveSignUpShown(SharedPreferences preferences, boolean shown) {
        preferences.edit().putBoolean(SIGN_UP_SHOWN, shown).apply();
    }

    public static void saveSignInShown(SharedPreferences preferences, boolean shown) {
        preferences.edit().putBoolean(SIGN_IN_SHOWN, shown).apply();
    }

    public static void saveTutorialShown(SharedPreferences preferences, boolean shown) {
        preferences.edit().putBoolean(TUTORIAL_SHOWN, shown).apply();
    }

    public static void saveRatingShown(SharedPreferences preferences, boolean shown) {
        preferences.edit().putBoolean(RATING_SHOWN, shown).apply();
    }

    public static void savePromptShown(SharedPreferences preferences, boolean shown) {
        preferences.edit().putBoolean(PROMPT_SHOWN, shown).apply();
    }

    public static void saveGrammarPromptShown(SharedPreferences preferences, boolean shown) {
        preferences.edit().putBoolean(GRAMMAR_PROMPT_SHOWN, shown).apply();
    }

    public static boolean isKeyboardInstalled(SharedPreferences preferences) {
        // False until saveKeyboardInstalled has stored a value.
        return preferences.getBoolean(KEYBOARD_INSTALLED, false);
    }

    public static void saveKeyboardInstalled(SharedPreferences preferences, boolean installed) {
        preferences.edit().putBoolean(KEYBOARD_INSTALLED, installed).apply();
    }
}
