package com.belrinia.correctenglishbeta.model;

import unnamed.bap;
import unnamed.bbl;
import unnamed.bbu;

/**
 * Default value for ScoreSettings.ruleTypeMap. One shared instance is used everywhere.
 */
final class ScoreSettings$1
        extends bbu
        implements bbl {
    public static final ScoreSettings$1 instance = new ScoreSettings$1();

    ScoreSettings$1() {
        super(0);
    }

    /**
     * Ignores all state and always returns bap.a.
     */
    @Override
    public Object a() {
        this.noOp();
        return bap.a;
    }

    public final void noOp() {
    }
}
