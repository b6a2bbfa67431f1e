/*
 * Finishes the token refresh that GrammarEngine starts after a 401. Failure cancels the active
 * grammar call and logs out. Success stores the new tokens on the current account and resends the
 * last grammar text.
 */
package unnamed;

import com.belrinia.correctenglishbeta.controllers.keycloak.AccessToken;
import com.belrinia.correctenglishbeta.model.CEAccount;

import kotlin.jvm.internal.Intrinsics;

public final class TokenRefreshCallback implements Callback<AccessToken> {

    TokenRefreshCallback() {
    }

    @Override
    public void onError(ApiError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        GrammarEngine.cancelAfterError(GrammarEngine.INSTANCE);
        AuthManager.Companion.getInstance().logout();
    }

    @Override
    public void onSuccess(AccessToken accessToken) {
         CEAccount account;
        if(accessToken != null) {
            String token = accessToken.getAccessToken();
            // Tokens are stored only for a non-empty access token, yet the retry below runs either
            // way.
            if(token != null && token.length() > 0) {
                account = AuthManager.Companion.getInstance().getAccount();
                if(account != null) {
                    account.setAccessToken(accessToken.getAccessToken());
                }

                account = AuthManager.Companion.getInstance().getAccount();
                if(account != null) {
	                 String refreshToken = accessToken.getRefreshToken();
                    // A non-empty access token paired with a null refresh token throws here, after
                    // the access token is already stored and before any retry.
                    if(refreshToken == null) {
                        Intrinsics.throwNpe();
                    }

                    account.setRefreshToken(refreshToken);
                }
            }
        }

        GrammarEngine.retryAfterRefresh(GrammarEngine.INSTANCE);
    }
}
