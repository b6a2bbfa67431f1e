/*
 * Holds the options sent with a grammar check: advice detail and language, check level and mode,
 * dialect and dialect option, formality, language, product name, rule setting method, a rule type
 * map and the speller choice. The full constructor requires every reference argument to be
 * non-null. The masked constructor swaps in a default for each argument whose bit is set, then
 * delegates to the full one. The no-argument constructor passes nulls with every bit set, so it
 * yields an object built entirely from defaults.
 */
package com.belrinia.correctenglishbeta.model;

import unnamed.aum;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreSettings extends aum {
    private String adviceDetailLevel;
    private String adviceLanguage;
    private int checkLevel;
    private String checkMode;
    private String dialect;
    private String dialectOption;
    private String formalityLevel;
    private boolean ignoreNonEnglishInput;
    private boolean ignoreSeverity3;
    private String language;
    private String productName;
    private String ruleSettingMethod;
    /**
     * Typed as Object; by default it holds the shared no-op function from ScoreSettings$1.
     */
    private Object ruleTypeMap;
    private String spellerChoice;

    public ScoreSettings() {
        // 16383 is 0x3FFF, which sets bits 0 to 13, one per parameter. Each null is therefore
        // replaced with its default before the null checks run.
        this(null, null, 0, null, null, null, null, false, false, null, null, null, null, null, 16383, null);
    }

    public ScoreSettings(String adviceDetailLevel, String adviceLanguage, int checkLevel, String checkMode, String dialect, String dialectOption, String formalityLevel, boolean ignoreNonEnglishInput, boolean ignoreSeverity3, String language, String productName, String ruleSettingMethod, Object ruleTypeMap, String spellerChoice) {
        // All eleven reference arguments are checked before any assignment. The int and the two
        // boolean parameters take any value, and checkLevel has no range check.
        Intrinsics.checkParameterIsNotNull(adviceDetailLevel, "adviceDetailLevel");
        Intrinsics.checkParameterIsNotNull(adviceLanguage, "adviceLanguage");
        Intrinsics.checkParameterIsNotNull(checkMode, "checkMode");
        Intrinsics.checkParameterIsNotNull(dialect, "dialect");
        Intrinsics.checkParameterIsNotNull(dialectOption, "dialectOption");
        Intrinsics.checkParameterIsNotNull(formalityLevel, "formalityLevel");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(productName, "productName");
        Intrinsics.checkParameterIsNotNull(ruleSettingMethod, "ruleSettingMethod");
        Intrinsics.checkParameterIsNotNull(ruleTypeMap, "ruleTypeMap");
        Intrinsics.checkParameterIsNotNull(spellerChoice, "spellerChoice");
        this.adviceDetailLevel = adviceDetailLevel;
        this.adviceLanguage = adviceLanguage;
        this.checkLevel = checkLevel;
        this.checkMode = checkMode;
        this.dialect = dialect;
        this.dialectOption = dialectOption;
        this.formalityLevel = formalityLevel;
        this.ignoreNonEnglishInput = ignoreNonEnglishInput;
        this.ignoreSeverity3 = ignoreSeverity3;
        this.language = language;
        this.productName = productName;
        this.ruleSettingMethod = ruleSettingMethod;
        this.ruleTypeMap = ruleTypeMap;
        this.spellerChoice = spellerChoice;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ScoreSettings(String adviceDetailLevel, String adviceLanguage, int checkLevel, String checkMode, String dialect, String dialectOption, String formalityLevel, boolean ignoreNonEnglishInput, boolean ignoreSeverity3, String language, String productName, String ruleSettingMethod, Object ruleTypeMap, String spellerChoice, int mask, DefaultConstructorMarker marker) {
        // Bit values double from 1 to 0x2000 in parameter order. For mask 0x14 (0x10 + 0x4),
        // dialect becomes "American" and checkLevel becomes 3, while the other arguments pass
        // through. Any of those left null still fail the null checks in the full constructor.
        this((mask & 1) != 0 ? "THREE" : adviceDetailLevel,
                (mask & 2) != 0 ? "ENGLISH" : adviceLanguage,
                (mask & 4) != 0 ? 3 : checkLevel,
                (mask & 8) != 0 ? "FULL_CHECK" : checkMode,
                (mask & 0x10) != 0 ? "American" : dialect,
                (mask & 0x20) != 0 ? "ize" : dialectOption,
                (mask & 0x40) != 0 ? "Formal" : formalityLevel,
                (mask & 0x80) != 0 ? false : ignoreNonEnglishInput,
                (mask & 0x100) != 0 ? false : ignoreSeverity3,
                (mask & 0x200) != 0 ? "American English" : language,
                (mask & 0x400) != 0 ? "ALL" : productName,
                (mask & 0x800) != 0 ? "LEVELS" : ruleSettingMethod,
                (mask & 0x1000) != 0 ? ScoreSettings$1.instance : ruleTypeMap,
                (mask & 0x2000) != 0 ? "BASIC" : spellerChoice);
    }
}
