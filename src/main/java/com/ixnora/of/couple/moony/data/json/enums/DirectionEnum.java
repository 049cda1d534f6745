/*
 * Names the two directions, Ascending and Descending, as plain constants with no data.
 */
package com.ixnora.of.couple.moony.data.json.enums;

public enum DirectionEnum {
    Ascending,
    Descending
}
