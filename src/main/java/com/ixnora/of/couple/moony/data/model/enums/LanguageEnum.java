/*
 * Lists three language constants, EN, DE and NL, which carry no data of their own.
 */
package com.ixnora.of.couple.moony.data.model.enums;

public enum LanguageEnum {
    EN,
    DE,
    NL
}
