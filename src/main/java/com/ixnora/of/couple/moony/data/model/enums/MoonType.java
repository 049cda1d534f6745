package com.ixnora.of.couple.moony.data.model.enums;

import u8.c_2;

/**
 * The annotation strings stay with their constants even if the constants are reordered.
 */
public enum MoonType {
    @c_2("0")
    Blue,
    @c_2("1")
    Blood
}
