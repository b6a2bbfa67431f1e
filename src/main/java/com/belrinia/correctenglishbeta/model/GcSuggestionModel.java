/*
 * Mutable holder for one suggestion: the replacement text, its error type, feedback text, the rule
 * id and whether the text should be replaced. The string fields start empty and their setters
 * reject null. ruleId starts at 0 and shouldReplace starts false.
 */
package com.belrinia.correctenglishbeta.model;

import unnamed.aum;
import kotlin.jvm.internal.Intrinsics;

public final class GcSuggestionModel extends aum {
    private boolean shouldReplace;
    private int ruleId;
    private String suggestion;
    private String errorType;
    private String feedback;

    public GcSuggestionModel() {
        this.suggestion = "";
        this.errorType = "";
        this.feedback = "";
    }

    public final boolean getShouldReplace() {
        return this.shouldReplace;
    }

    public final int getRuleId() {
        return this.ruleId;
    }

    public final String getErrorType() {
        return this.errorType;
    }

    public final String getSuggestion() {
        return this.suggestion;
    }

    public final void setErrorType(String errorType) {
        // Like the other String setters, this throws on null and keeps the previous value.
        Intrinsics.checkParameterIsNotNull(errorType, "<set-?>");
        this.errorType = errorType;
    }

    public final void setSuggestion(String suggestion) {
        Intrinsics.checkParameterIsNotNull(suggestion, "<set-?>");
        this.suggestion = suggestion;
    }

    public final String getFeedback() {
        return this.feedback;
    }

    public final void setFeedback(String feedback) {
        Intrinsics.checkParameterIsNotNull(feedback, "<set-?>");
        this.feedback = feedback;
    }

    public final void setShouldReplace(boolean shouldReplace) {
        this.shouldReplace = shouldReplace;
    }

    /**
     * Primitive setters accept any value; no range check is made on ruleId.
     */
    public final void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }
}
