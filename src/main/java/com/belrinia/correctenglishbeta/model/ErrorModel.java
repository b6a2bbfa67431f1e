package com.belrinia.correctenglishbeta.model;

import java.util.ArrayList;

import unnamed.aqx;
import unnamed.aum;
import unnamed.Intrinsics;

/**
 * One reported error. Strings default to empty, the suggestion list to empty, and ruleId to 0.
 */
public final class ErrorModel extends aum {
    @aqx(a = "ADVICE")
    private String advice;
    @aqx(a = "ADVICE2")
    private String advice2;
    @aqx(a = "RULE_ID")
    private int ruleId;
    @aqx(a = "SUGGESTION")
    private ArrayList<String> suggestion;
    @aqx(a = "ERROR_TYPE")
    private String errorType;

    public ErrorModel() {
        this.advice = "";
        this.advice2 = "";
        this.suggestion = new ArrayList<String>();
        this.errorType = "";
    }

    public final String getAdvice() {
        return this.advice;
    }

    public final String getErrorType() {
        return this.errorType;
    }

    public final int getRuleId() {
        return this.ruleId;
    }

    /**
     * Returns only the first suggestion, or an empty string when there are none.
     */
    public final String getSuggestionWord() {
        boolean empty = this.suggestion.isEmpty();
        String word = "";
        if (!empty) {
            Object first = this.suggestion.get(0);
            Intrinsics.a(first, "suggestion[0]");
            word = (String) first;
        }
        return word;
    }
}
