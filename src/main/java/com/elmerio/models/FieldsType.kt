/*
 * Declares sixteen named field kinds, the last being None, with no extra data.
 */
package com.elmerio.models

enum class FieldsType(){
    ProductInfo,
    radio,
    RadioColor,
    RadioImage,
    image,
    text,
    textarea,
    checkbox,
    time,
    datetime,
    date,
    number,
    map,
    file,
    color_picker,
    None
}
