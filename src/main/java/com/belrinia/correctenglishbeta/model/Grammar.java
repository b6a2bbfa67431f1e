package com.belrinia.correctenglishbeta.model;

import java.util.ArrayList;

import unnamed.aqx;
import unnamed.arg;
import unnamed.aum;

/**
 * Check result. Status, message and text start empty, and the suggestion map starts as a new empty
 * instance.
 */
public final class Grammar extends aum {
    @aqx(a = "STATUS")
    private String status;
    @aqx(a = "MESSAGE")
    private String message;
    @aqx(a = "SUGGESTION")
    private arg<String, ArrayList<ErrorModel>> suggestion;
    @aqx(a = "TEXT")
    private String text;

    public Grammar() {
        this.status = "";
        this.message = "";
        this.suggestion = new arg<String, ArrayList<ErrorModel>>();
        this.text = "";
    }

    public final String getStatus() {
        return this.status;
    }

    public final arg<String, ArrayList<ErrorModel>> getSuggestion() {
        return this.suggestion;
    }

    public final String getText() {
        return this.text;
    }
}
