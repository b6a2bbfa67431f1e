/*
 * Carries the result of a password-reset request: a status string and a list of per-field errors,
 * both starting empty rather than null.
 */
package com.belrinia.correctenglishbeta.model;

import java.util.ArrayList;

import unnamed.aum;

public final class CEForgotPasswordModel extends aum {
    private String STATUS;
    private ArrayList<FieldError> fieldErrors;

    public CEForgotPasswordModel() {
        this.STATUS = "";
        this.fieldErrors = new ArrayList<FieldError>();
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public final ArrayList<FieldError> getFieldErrors() {
        return this.fieldErrors;
    }

    public final String getSTATUS() {
        return this.STATUS;
    }
}
