/*
 * Request payload for a grammar check: app and author identifiers, score settings, score type,
 * metadata, an opt-in flag, a topic id and the text to check. One constructor takes every value
 * and rejects null. A second constructor fills the arguments chosen by a bit mask with defaults
 * and then delegates to the first. equals, hashCode and toString all cover the same eight fields
 * in the same order.
 */
package com.belrinia.correctenglishbeta.model;

import unnamed.aum;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GrammarRequestModel extends aum {
    private String appId;
    private String authorId;
    private ScoreSettings scoreSettings;
    private final String scoreType;
    private final String metadata;
    private final boolean optIn;
    private final String topicId;
    private String textData;

    public GrammarRequestModel(String appId, String authorId, ScoreSettings scoreSettings, String scoreType, String metadata, boolean optIn, String topicId, String textData) {
        // Every reference argument is checked before any field is assigned, so a null argument
        // throws before any field is set. optIn is a primitive and needs no check.
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        Intrinsics.checkParameterIsNotNull(authorId, "authorId");
        Intrinsics.checkParameterIsNotNull(scoreSettings, "scoreSettings");
        Intrinsics.checkParameterIsNotNull(scoreType, "scoreType");
        Intrinsics.checkParameterIsNotNull(metadata, "metadata");
        Intrinsics.checkParameterIsNotNull(topicId, "topicId");
        Intrinsics.checkParameterIsNotNull(textData, "textData");
        this.appId = appId;
        this.authorId = authorId;
        this.scoreSettings = scoreSettings;
        this.scoreType = scoreType;
        this.metadata = metadata;
        this.optIn = optIn;
        this.topicId = topicId;
        this.textData = textData;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GrammarRequestModel(String appId, String authorId, ScoreSettings scoreSettings, String scoreType, String metadata, boolean optIn, String topicId, String textData, int mask, DefaultConstructorMarker marker) {
        // Mask values 1 through 64 select appId through topicId. textData has no bit and is always
        // taken as passed. For mask 1 | 8 = 9, the app id becomes "regression testing" and the
        // score type "GRAMMAR", while the other arguments pass through unchanged. The default
        // ScoreSettings uses mask 16383, so all of its fields take their own defaults.
        this((mask & 1) != 0 ? "regression testing" : appId,
                (mask & 2) != 0 ? "tester@mail.example" : authorId,
                (mask & 4) != 0 ? new ScoreSettings(null, null, 0, null, null, null, null, false, false, null, null, null, null, null, 16383, null) : scoreSettings,
                (mask & 8) != 0 ? "GRAMMAR" : scoreType,
                (mask & 16) != 0 ? "" : metadata,
                (mask & 32) != 0 ? true : optIn,
                (mask & 64) != 0 ? "testing" : topicId,
                textData);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GrammarRequestModel) {
            GrammarRequestModel model = (GrammarRequestModel) object;
            // Compares fields in declaration order, and the first mismatch ends the check.
            // scoreSettings is compared through its own equals.
            if (Intrinsics.areEqual(this.appId, model.appId)
                    && Intrinsics.areEqual(this.authorId, model.authorId)
                    && Intrinsics.areEqual(this.scoreSettings, model.scoreSettings)
                    && Intrinsics.areEqual(this.scoreType, model.scoreType)
                    && Intrinsics.areEqual(this.metadata, model.metadata)
                    && this.optIn == model.optIn
                    && Intrinsics.areEqual(this.topicId, model.topicId)
                    && Intrinsics.areEqual(this.textData, model.textData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int zero = 0;
        Object field = this.appId;
        // Combines the fields with the multiply-by-31 scheme, counting null as 0, so objects that
        // are equal under equals get the same hash.
        int hash = (field != null ? field.hashCode() : 0) * 31;
        field = this.authorId;
        hash += (field != null ? field.hashCode() : 0);
        field = this.scoreSettings;
        hash = hash * 31 + (field != null ? ((Object) field).hashCode() : 0);
        field = this.scoreType;
        hash = hash * 31 + (field != null ? ((String) field).hashCode() : 0);
        field = this.metadata;
        hash = hash * 31 + (field != null ? ((String) field).hashCode() : 0);
        int partial = this.optIn ? 1 : 0;
        // optIn adds 1 when true and 0 when false; the extra multiply by 31 makes room for
        // topicId.
        hash = (hash * 31 + (partial != 0 ? 1 : partial)) * 31;
        field = this.topicId;
        // After topicId is added, the running value times 31 plus the hash of textData becomes the
        // result.
        partial = (hash += (field != null ? ((String) field).hashCode() : 0)) * 31;
        field = this.textData;
        return partial + (field != null ? field.hashCode() : zero);
    }

    @Override
    public String toString() {
        // Renders all eight fields, including the full text and the nested settings' own toString.
        return "GrammarRequestModel(appId=" + this.appId + ", authorId=" + this.authorId + ", scoreSettings=" + this.scoreSettings + ", scoreType=" + this.scoreType + ", metadata=" + this.metadata + ", optIn=" + this.optIn + ", topicId=" + this.topicId + ", textData=" + this.textData + ")";
    }
}
