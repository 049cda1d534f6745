/*
 * Two moon kinds that Gson reads and writes as the JSON strings "0" and "1".
 */
package com.ixnora.of.couple.moony.data.model.enums;

import com.google.gson.annotations.SerializedName;

public enum MoonType {
    @SerializedName("0")
    Blue,
    @SerializedName("1")
    Blood
}
