/*
 * Holds the app-wide theme as mutable singleton state. AppComponent reads the API base URL from it
 * when building Retrofit, and views such as ProductImageLoadListener read the colours, font and
 * component styles. applyAppData overwrites these from an AppData; fields it does not touch keep
 * their defaults or earlier values. Anything read before applyAppData runs sees the initial
 * values.
 */
package app.core2

import android.graphics.Color
import app.binding.OrderAction
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle
import kotlin.math.sqrt

object AppTheme {
    var baseUrl: String = "https://api.shop.example/store/v1/"
    var defaultTrackingId: String = if (OrderAction.enabled) "0" else "YOUR_TRACKING_ID"
    var appColor: Int = Color.WHITE
    @JvmField var primaryColor: Int = Color.WHITE
    var primaryTextColor: Int = Color.WHITE
    var badgeTextColor: Int = Color.WHITE
    var badgeBackgroundColor: Int = Color.WHITE
    @JvmField var accentColor: Int = Color.WHITE
    var isLightBackground: Boolean = false
    var fontFileName: String = "DINNextLTArabic-Regular.ttf"
    var sliderIndicatorType: ComponentsStyle.IndicatorType = ComponentsStyle.IndicatorType.dotedAnimation
    var productCellStyle: ComponentsStyle.ProductCellStyle = ComponentsStyle.ProductCellStyle()
    var productDetailsStyle: ComponentsStyle.ProductDetails = ComponentsStyle.ProductDetails()
    var appLanguage: String? = null
    var appCurrency: String? = null

    fun applyAppData(appData: AppData) {
        // A missing app colour falls back to a fixed default before it is converted to an Int.
        val appColor = appData.appColor ?: 4294967295L
        this.appColor = appColor.toInt()

        fontFileName = appData.appFont?.fontType ?: "DINNextLTArabic-Regular.ttf"

        val selectedColor = (appData.appColor ?: 4294967295L).toInt()
        // perceived brightness of the app colour decides between the light and the dark palette
        this.isLightBackground = if (android.R.color.transparent != selectedColor) {
            val red = Color.red(selectedColor)
            val green = Color.green(selectedColor)
            val blue = Color.blue(selectedColor)
            // The weights sum to 1, so grey (230,230,230) gives exactly 230 and counts as light.
            // Yellow (255,255,0) gives about 246 and is light; pure blue (0,0,255) gives about 66
            // and is dark.
            sqrt(blue * blue * 0.068 + (green * green * 0.691 + red * red * 0.241)).toInt() >= 230
        } else {
            true
        }
        if (this.isLightBackground) {
            primaryColor = scaleColorBrightness(0.65f, selectedColor)
            primaryTextColor = scaleColorBrightness(0.65f, selectedColor)
            accentColor = scaleColorBrightness(0.93f, selectedColor)
        } else {
            // For a dark app colour only the accent is set; primaryColor and primaryTextColor keep
            // their current values.
            accentColor = selectedColor
        }
        // Without componentsStyle, the styles and badge colours stay as they were.
        appData.componentsStyle?.let { componentsStyle ->
            sliderIndicatorType = componentsStyle.sliderIndicatorType
            productCellStyle = componentsStyle.productCellStyle
            productDetailsStyle = componentsStyle.productDetails

            val badgeTitleColor = componentsStyle.productCellStyle.badgeTitleColor
            badgeTextColor = when {
                badgeTitleColor.isNullOrEmpty() -> {
                    if (isLightBackground) primaryTextColor else Color.WHITE
                }
                else -> Color.parseColor(badgeTitleColor)
            }

            val badgeTitleBackgroundColor = componentsStyle.productCellStyle.badgeTitleBackgroundColor
            // The default background reads accentColor, so it depends on the accent being set
            // above. Color.parseColor throws IllegalArgumentException on an unparseable string.
            badgeBackgroundColor = when {
                badgeTitleBackgroundColor.isNullOrEmpty() -> accentColor
                else -> Color.parseColor(badgeTitleBackgroundColor)
            }
        }

    }

}
