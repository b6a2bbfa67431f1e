/*
 * Holds the status string returned for a sign-up request; it starts as an empty string.
 */
package com.belrinia.correctenglishbeta.model;

import unnamed.aum;

public final class CESignUpInfo
        extends aum {
    private String STATUS;

    public CESignUpInfo() {
        this.STATUS = "";
    }

    public final String getSTATUS() {
        return this.STATUS;
    }
}
