// Stands in for the obfuscated name that app/productdetails/ProductDetailsResponseHandler.kt gives Gson's JsonObject.
package com.google.gson

typealias o_2 = JsonObject
