/*
 * Provides one shared no-argument function object that does nothing and returns Unit.
 * ScoreSettings uses this instance as its default ruleTypeMap.
 */
package com.belrinia.correctenglishbeta.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScoreSettings$1
        extends Lambda
        implements Function0 {
    /**
     * Single shared instance, so every defaulted ScoreSettings holds the same object.
     */
    public static final ScoreSettings$1 instance = new ScoreSettings$1();

    ScoreSettings$1() {
        super(0);
    }

    /**
     * Ignores all state and always returns Unit.
     */
    @Override
    public Object invoke() {
        this.noOp();
        return Unit.INSTANCE;
    }

    /**
     * Empty body; invoke calls it before returning, so anything added here would run on every
     * call.
     */
    public final void noOp() {
    }
}
