/*
 * Gson model of the account endpoint's body. Each field is bound by its SerializedName, so a Java
 * field can be renamed without changing which JSON key it reads. When a key is absent, premium
 * stays false and the strings stay null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The account settings that GET api/account returns.
 */
public final class Settings extends aum {
    @SerializedName("name")
    private String name;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("premium")
    private boolean premium;

    public final String getName() {
        return this.name;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final boolean isPremium() {
        return this.premium;
    }
}
