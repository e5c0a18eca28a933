/*
 * Builds a normal-style Typeface from a file under the app's assets "fonts/" folder, such as a
 * FontType's fontType name.
 */
@file:JvmName("FontTypeKt")

package com.elmerio.models.appArchitecture.enums

import android.content.Context
import android.graphics.Typeface

fun getFont(context: Context, fontName: String): Typeface =
    Typeface.create(
        Typeface.createFromAsset(
            context.assets,
            "fonts/$fontName",
        ),
        Typeface.NORMAL,
    )
