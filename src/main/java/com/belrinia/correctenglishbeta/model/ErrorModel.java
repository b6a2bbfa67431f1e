/*
 * Describes one grammar error read from JSON: two advice texts, a rule id, a list of suggested
 * replacements and an error type. getSuggestionWord reduces the suggestion list to its first
 * entry.
 */
package com.belrinia.correctenglishbeta.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import unnamed.aum;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorModel extends aum {
    @SerializedName("ADVICE")
    private String advice;
    @SerializedName("ADVICE2")
    private String advice2;
    /**
     * A primitive, so it reads 0 when the JSON leaves it out.
     */
    @SerializedName("RULE_ID")
    private int ruleId;
    @SerializedName("SUGGESTION")
    private ArrayList<String> suggestion;
    @SerializedName("ERROR_TYPE")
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
     * Returns the first suggestion, or "" when the list is empty. For ["their", "there"] it
     * returns "their".
     */
    public final String getSuggestionWord() {
        boolean empty = this.suggestion.isEmpty();
        String word = "";
        if (!empty) {
            Object first = this.suggestion.get(0);
            // Throws if the first element is null instead of passing null on.
            Intrinsics.checkExpressionValueIsNotNull(first, "suggestion[0]");
            word = (String) first;
        }
        return word;
    }
}
