/*
 * Holds an account's access token, refresh token and email address, mapped to JSON keys by
 * @SerializedName. Each field starts as an empty string. Every setter rejects null, so values
 * written through the setters are never null.
 */
package com.belrinia.correctenglishbeta.model;

import com.google.gson.annotations.SerializedName;
import unnamed.aum;
import kotlin.jvm.internal.Intrinsics;

public final class CEAccount
        extends aum {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("emailAddress")
    private String emailAddress;

    /**
     * Empty strings rather than null, so a fresh account can be read before any setter runs.
     */
    public CEAccount() {
        this.accessToken = "";
        this.refreshToken = "";
        this.emailAddress = "";
    }

    public final void setEmailAddress(String emailAddress) {
        // Throws before the assignment when given null, so the previous value stays in place; the
        // other two setters behave the same way.
        Intrinsics.checkParameterIsNotNull(emailAddress, "<set-?>");
        this.emailAddress = emailAddress;
    }

    public final void setRefreshToken(String refreshToken) {
        Intrinsics.checkParameterIsNotNull(refreshToken, "<set-?>");
        this.refreshToken = refreshToken;
    }

    public final void setAccessToken(String accessToken) {
        Intrinsics.checkParameterIsNotNull(accessToken, "<set-?>");
        this.accessToken = accessToken;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }
}
