/*
 * Wraps a single Grammar and starts with an empty one, so getGrammar returns a usable object
 * before anything replaces it.
 */
package com.belrinia.correctenglishbeta.model;

import unnamed.aum;

public final class GrammarCheckModel extends aum {
    private Grammar grammar;

    public GrammarCheckModel() {
        this.grammar = new Grammar();
    }

    public final Grammar getGrammar() {
        return this.grammar;
    }
}
