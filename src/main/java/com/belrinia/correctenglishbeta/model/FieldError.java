/*
 * Holds a single error message, which starts as an empty string.
 */
package com.belrinia.correctenglishbeta.model;

import unnamed.aum;

public final class FieldError extends aum {
    private String message;

    public FieldError() {
        this.message = "";
    }

    public final String getMessage() {
        return this.message;
    }
}
