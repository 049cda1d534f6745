/*
 * Four ranks from Best to Worst, each holding a fixed integer from 0 to 3.
 */
package com.ixnora.of.couple.moony.data.model.enums;

public enum Weight {
    Best(0),
    Good(1),
    Bad(2),
    Worst(3);

    private final int value;
    Weight(int i) {
        value = i;
    }
    public final int getValue() { return value; }
}
