/*
 * A testimonial card that inflates a layout chosen by TestimonialDesign into itself. The card is
 * sized to 90% of getScreenSize().second, and init finds the rating, text and quotation views by
 * id. Non-simple designs show a single quotation icon on a theme-tinted rounded background; simple
 * shows the two quotation images instead. Star alignment follows the current language's direction.
 * setData then fills customer text, avatar and rating.
 */
package app.home.cells

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.core2.getScreenSize
import app.core2.LayoutSize
import app.search.HiltConstraintLayout
import app.storage.LanguageStorage
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.aloyayri.R
import com.elmerio.models.HomePageModel.Testimonial
import com.elmerio.models.HomePageModel.TestimonialDesign
import com.elmerio.views.widgets.ElmerioTextView
import utils.DrawableUtils
import javax.inject.Inject
import com.iarcuschin.simpleratingbar.SimpleRatingBar.Gravity as RatingGravity
import viewutils.ViewUtils
import viewutils.dpToPx
import viewutils.dpToPxFloat
import app.databinding.adapters.BindingAdapters
import kotlin.math.roundToInt

class TestimonialView(
    context: Context,
    design: TestimonialDesign?,
) :
    HiltConstraintLayout(context, 2) {


    /**
     * Read in init for the RTL check, so it must be injected before init runs.
     */
    @Inject
    lateinit var currentLang: LanguageStorage

    private lateinit var starsContainer: SimpleRatingBar
    /**
     * Nullable because not every layout contains these ids; findViewById returns null when an id
     * is absent.
     */
    private var quotationIcon: AppCompatImageView? = null
    private lateinit var tvUsername: ElmerioTextView
    private lateinit var tvCity: ElmerioTextView
    private lateinit var tvMessage: ElmerioTextView
    private var firstQuotation: AppCompatImageView? = null
    private var secondQuotation: AppCompatImageView? = null

    init {

        // The design selects the layout; a null design inflates nothing.
        when (design) {
            TestimonialDesign.center -> {
                View.inflate(context, R.layout.cell_testimonial, this)
            }

            TestimonialDesign.simple -> {
                View.inflate(context, R.layout.cell_testimonial_simple, this)
            }

            TestimonialDesign.no_quotations -> {

                View.inflate(context, R.layout.cell_testimonial_no_quotations, this)
            }

            null -> {}
        }
        with(ViewUtils) {
            val width = getScreenSize().second
            // 90% of getScreenSize().second, so 1080 gives 1080 − 108 = 972 px, with height
            // wrapping content.
            val widthWithMargin = (width - (width * 0.1).toFloat()).roundToInt()
            layoutParams = createLayoutParams(
                heightSize = LayoutSize.WRAP,
                width = widthWithMargin
            )
        }

        starsContainer = findViewById(R.id.stars_container)
        quotationIcon = findViewById(R.id.iv_quotation)
        tvUsername = findViewById(R.id.tv_username)
        tvCity = findViewById(R.id.tv_city)
        tvMessage = findViewById(R.id.tv_message)
        firstQuotation = findViewById(R.id.iv_first_quotation)
        secondQuotation = findViewById(R.id.iv_second_quotation)

        // Every design other than simple, including null, shows iv_quotation with an 8 dp rounded
        // background.
        if (design != TestimonialDesign.simple) {
            quotationIcon?.visibility = View.VISIBLE

            quotationIcon?.let { icon ->
                with(ViewUtils) {
                    val radius = 8.0f.dpToPxFloat()
                    val color = themeColor()
                    val background = DrawableUtils.createGradientDrawable(0, 0, Color.WHITE, radius)
                    // A theme color of 0 leaves the white fill; any other value tints it.
                    if (color != 0) {
                        background.color = ColorStateList.valueOf(color)
                    }

                    icon.background = background
                }
            }
        } else {
            firstQuotation?.visibility = View.VISIBLE
            secondQuotation?.visibility = View.VISIBLE
        }

        // rtl is compared to true, so a null rtl value aligns the stars to the left.
        if (currentLang.getCurrentLanguage().rtl == true) {
            starsContainer.setGravity(RatingGravity.Right)
        } else {
            starsContainer.setGravity(RatingGravity.Left)
        }
    }

    internal fun setData(item: Testimonial) {


        // Missing message, city or name becomes empty text, replacing whatever a previous item
        // showed.
        tvMessage.text = item.message.orEmpty()
        tvCity.text = item.customer?.city.orEmpty()
        tvUsername.text = item.customer?.name.orEmpty()
        // The username view is hidden whenever the name is null or empty.
        tvUsername.isVisible = item.customer?.name.isNullOrEmpty().not()

        // Plain let runs even when avatar is null, so loadImage is always called with whatever URL
        // is present.
        item.customer?.avatar.let { imageUrl ->
            with(ViewUtils) {
                BindingAdapters.loadImage(findViewById<ImageView>(R.id.iv_avatar), imageUrl, null, 0)
            }
        }


        // A missing rating shows one star; for example, a rating of 4 shows 4.0.
        starsContainer.rating = (item.rating ?: 1).toFloat()

    }


}
