package com.belrinia.correctenglishbeta.model;

import unnamed.aqx;
import unnamed.aum;
import unnamed.Intrinsics;

/**
 * Account record whose fields start as empty strings rather than null.
 */
public final class CEAccount
        extends aum {
    /**
     * Same annotated keys as AccessToken, so both classes share the token key names.
     */
    @aqx(a = "access_token")
    private String accessToken;
    @aqx(a = "refresh_token")
    private String refreshToken;
    @aqx(a = "emailAddress")
    private String emailAddress;

    public CEAccount() {
        this.accessToken = "";
        this.refreshToken = "";
        this.emailAddress = "";
    }

    public final void setEmailAddress(String emailAddress) {
        Intrinsics.b(emailAddress, "<set-?>");
        this.emailAddress = emailAddress;
    }

    public final void setRefreshToken(String refreshToken) {
        Intrinsics.b(refreshToken, "<set-?>");
        this.refreshToken = refreshToken;
    }

    public final void setAccessToken(String accessToken) {
        Intrinsics.b(accessToken, "<set-?>");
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
