/*
 * Maps each JSON font key, which Gson reads through SerializedName, to a constant whose fontType
 * holds a font file name for the assets fonts folder.
 */
package com.elmerio.models.appArchitecture.enums

import com.google.gson.annotations.SerializedName as JsonKey

enum class FontType(val fontType: String) {
    @JsonKey("default")
    DinNextLtArabicRegular("DINNextLTArabic-Regular.ttf"),

    @JsonKey("apple")
    Apple("Gulf-Medium.ttf"),

    @JsonKey("dubai")
    Dubai("DubaiW23-Regular.ttf"),

    @JsonKey("estedad")
    Estedad("Estedad-Medium.ttf"),

    @JsonKey("amazon")
    Amazon("ArbFONTS-Samim.ttf"),

    ;

}
