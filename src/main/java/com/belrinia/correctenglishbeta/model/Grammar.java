/*
 * Top-level grammar-check result read from the JSON keys STATUS, MESSAGE, SUGGESTION and TEXT.
 * Every field starts empty, so the getters return non-null values on a fresh object.
 */
package com.belrinia.correctenglishbeta.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import unnamed.aum;

public final class Grammar extends aum {
    @SerializedName("STATUS")
    private String status;
    @SerializedName("MESSAGE")
    private String message;
    /**
     * Maps each string key to the ErrorModel list found under it. Gson's LinkedTreeMap iterates in
     * insertion order, so keys come back in the order they were added.
     */
    @SerializedName("SUGGESTION")
    private LinkedTreeMap<String, ArrayList<ErrorModel>> suggestion;
    @SerializedName("TEXT")
    private String text;

    public Grammar() {
        this.status = "";
        this.message = "";
        this.suggestion = new LinkedTreeMap<String, ArrayList<ErrorModel>>();
        this.text = "";
    }

    public final String getStatus() {
        return this.status;
    }

    public final LinkedTreeMap<String, ArrayList<ErrorModel>> getSuggestion() {
        return this.suggestion;
    }

    public final String getText() {
        return this.text;
    }
}
