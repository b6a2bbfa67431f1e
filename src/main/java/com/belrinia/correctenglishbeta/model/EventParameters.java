/*
 * Collects an event's type, time and string attributes through setters that reject null. Type and
 * time start as empty strings, and attributes start as an empty map.
 */
package com.belrinia.correctenglishbeta.model;

import java.util.HashMap;

import unnamed.aum;
import kotlin.jvm.internal.Intrinsics;

public final class EventParameters
        extends aum {
    private String eventType;
    private String eventTime;
    private HashMap<String, String> eventAttributes;

    public EventParameters() {
        this.eventAttributes = new HashMap<String, String>();
        this.eventTime = "";
        this.eventType = "";
    }

    public final void setEventType(String eventType) {
        Intrinsics.checkParameterIsNotNull(eventType, "<set-?>");
        this.eventType = eventType;
    }

    public final void setEventTime(String eventTime) {
        Intrinsics.checkParameterIsNotNull(eventTime, "<set-?>");
        this.eventTime = eventTime;
    }

    public final void setEventAttributes(HashMap<String, String> eventAttributes) {
        Intrinsics.checkParameterIsNotNull(eventAttributes, "<set-?>");
        // Stores the caller's map itself, so later changes the caller makes to that map show up
        // here.
        this.eventAttributes = eventAttributes;
    }
}
