/*
 * Holds the access and refresh token pair read from JSON under the keys access_token and
 * refresh_token; both fields stay null until something sets them, and the class exposes only
 * getters.
 */
package com.belrinia.correctenglishbeta.controllers.keycloak;

import com.google.gson.annotations.SerializedName;
import unnamed.aum;

public final class AccessToken
        extends aum {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }
}
