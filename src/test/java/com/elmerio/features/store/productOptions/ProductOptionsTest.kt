/*
 * Drives the store from a product's details into its options sheet and checks, for each kind of
 * option, that the value picked reaches the fake server's cart line for that product. Each test
 * starts the app through AppRun in start and ends it in stop. It opens a product with
 * addFromDetails or addCuppingKit, finds an option's row with optionRow or rowView, works that
 * row's control or the picker it opens, then presses add through tapAdd. Results are read back
 * with cartLine, whose options object is keyed by the option id as a string. Almost every step
 * goes through app.waitFor, which returns a value only once the given predicate accepts it,
 * because screens load and lay out asynchronously.
 */
package com.elmerio.features.store.productOptions

import app.core2.DebouncedClickListener
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forms.ImageUploadAdapter
import app.productoptions.DateTimeOptionView
import app.productoptions.ProductImageOptionView
import app.productoptions.SelectOptionViewHolder
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.widget.RadioGroup
import android.graphics.Color
import android.graphics.Canvas
import org.robolectric.annotation.Config
import android.graphics.drawable.ColorDrawable
import android.widget.CheckBox
import app.productoptions.DateOptionView
import app.productoptions.OptionValueViewHolder
import app.productoptions.ProductImageViewHolder
import app.productoptions.TimeOptionView
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import app.productoptions.SelectableOptionView
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.openCategoryProduct
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product's options chosen in the options sheet opened from its details screen. */
@RunWith(RobolectricTestRunner::class)
class ProductOptionsTest {
    /**
     * One AppRun per test instance. Every helper below reaches screens, the activity and the fake
     * server through it, so start must run before any of them.
     */
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Opens the product at [position] of the category at [category] and taps its add-to-cart button. */
    private fun addFromDetails(category: Int, position: Int): ProductOptionSheetFragment {
        app.openStore()
        // openCategoryProduct returns the details fragment of the product at that position of that
        // category.
        val details = app.openCategoryProduct(category, position)
        // The action button is pressed only once the details hold their options, so the sheet that
        // opens is built from them.
        app.waitFor({ it != null }) { details.productDetails.options }
        details.binding!!.actionButton.performClick()
        // The sheet is returned only once its binding exists, since every helper reaches its views
        // through binding!!.
        return app.waitFor({ it?.binding != null }) { app.find(ProductOptionSheetFragment::class.java) }!!
    }

    /** The first [type] view in the row of the option [id] that [match] accepts, once the row is laid out. */
    private fun <T : View> ProductOptionSheetFragment.rowView(id: Long, type: Class<T>, match: (T) -> Boolean = { true }): T {
        // Depth-first search: the view itself is checked first, then each child in order, so the
        // first match in drawing order wins. It returns null when nothing in the tree matches.
        fun search(view: View): T? {
            if (type.isInstance(view) && match(type.cast(view))) return type.cast(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) search(view.getChildAt(i))?.let { return it }
            return null
        }
        // The search is retried until the row is bound and holds a match.
        // DebouncedClickListener.lastClickTime is then cleared, so the caller's click is not
        // measured against an earlier one.
        return app.waitFor({ it != null }) { search(optionRow(id).itemView) }!!
            .also { DebouncedClickListener.lastClickTime = 0L }
    }

    /** Touches the drawn add, whole on the screen as the sheet opened (the options list above it scrolls). */
    private fun ProductOptionSheetFragment.tapAdd() {
        val add = binding!!.totalsView.findViewById<View>(R.id.btn_add_cart)
        // getGlobalVisibleRect fills the rect with the on-screen part of the button. A visible
        // height equal to the button's own height means no part is clipped, so the tap lands on
        // it.
        assertTrue(android.graphics.Rect().let { add.getGlobalVisibleRect(it) && it.height() == add.height })
        app.tap(add)
    }

    @Test
    fun theColourChosenInTheSheetGoesToTheServersCartWithTheProduct() {
        val sheet = addFromDetails(1, 0) // Mugs: Stoneware mug, colour Sand or Night
        // The colour row's swatches, Sand then Night: a tap on Night
        val swatches = sheet.rowView(2001, RecyclerView::class.java) { it.parent is SelectableOptionView }
        app.row({ swatches }, 1)!!.performClick()
        sheet.tapAdd()
        // The line for product 201 appears only after the add reaches the server.
        val line = app.waitFor({ it != null }) { app.cartLine(201) }!!
        // The option is sent as the id of the tapped swatch's value, 12, not as its label.
        assertEquals("12", line.options.get("2001").asString)
    }

    @Test
    fun addingTheBeansWithNoGrindChosenOpensTheOptionsAgainInsteadOfSendingTheLine() {
        val sheet = addFromDetails(0, 0) // Coffee: Ethiopia beans, grind required, none chosen
        sheet.tapAdd()
        // Nothing picked: the details screen opens the options sheet again and sends no line.
        val again = app.waitFor({ it != null && it !== sheet && it.binding != null }) { app.find(ProductOptionSheetFragment::class.java) }!!
        // This is checked as soon as the second sheet shows: at that point no line exists for
        // product 101.
        assertNull(app.cartLine(101))
        // The grind row's choice "Espresso grind" (value 2), tapped
        again.rowView(1001, RadioButton::class.java) { it.id == 2 && it.parent is RadioGroup }.performClick()
        again.tapAdd()
        // With value 2 chosen, the second add goes through, and option 1001 on the line carries
        // "2".
        assertEquals("2", app.waitFor({ it != null }) { app.cartLine(101) }!!.options.get("1001").asString)
    }

    /** Opens the Cupping kit (the Coffee list's fifth product) and taps its add-to-cart button. */
    private fun addCuppingKit(): ProductOptionSheetFragment {
        app.openStore()
        val list = app.openCategoryProducts(0)
        // The list is scrolled to position 4 before that row is asked for, since a RecyclerView
        // binds only rows near what it shows. The row is then clicked to open the details.
        app.row({ list.binding?.recyclerView?.also { it.scrollToPosition(4) } }, 4)!!.performClick()
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        app.waitFor({ it != null }) { details.productDetails.options }
        details.binding!!.actionButton.performClick()
        return app.waitFor({ it?.binding != null }) { app.find(ProductOptionSheetFragment::class.java) }!!
    }

    /** The sheet's row of the option [id], once laid out. */
    private fun ProductOptionSheetFragment.optionRow(id: Long): RecyclerView.ViewHolder {
        val options = binding!!.optionsView
        // The options view's first child is taken to be the RecyclerView that holds the rows.
        val list = options.getChildAt(0) as RecyclerView
        // indexOfFirst gives -1 until the option is in items, so the wait holds out for a real
        // index. The adapter position is that index plus one: an option at index 0 sits in row 1.
        val position = app.waitFor({ it != null && it >= 0 }) { options.items.indexOfFirst { it.id == id } }!! + 1
        // Scrolling to the position makes the row bound before its holder is looked up.
        app.row({ list.also { it.scrollToPosition(position) } }, position)!!
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun anOriginPickedInTheSelectSheetGoesToTheServersCartWithTheProduct() {
        val sheet = addCuppingKit() // its origin: a select of seven values
        (sheet.optionRow(1051) as SelectOptionViewHolder).binding.secondLabel.performClick()
        // Tapping the row's second label opens a separate bottom sheet. It lists the values as
        // radio buttons whose view ids are the value ids.
        val select = app.waitFor({ it?.binding != null }) { app.find(SelectOptionBottomSheetFragment::class.java) }!!
        select.binding!!.radioGroup.findViewById<RadioButton>(56).performClick() // Yemen
        sheet.tapAdd()
        // The sent option 1051 holds the id of the picked radio button, 56.
        assertEquals("56", app.waitFor({ it != null }) { app.cartLine(105) }!!.options.get("1051").asString)
    }

    @Test
    fun aDateAndTimePickedForTheDeliveryTimeGoToTheServersCartWithTheProduct() {
        val sheet = addCuppingKit()
        // The date-time row's second child is its input container, whose binding holds separate
        // date and time fields.
        val container = (sheet.optionRow(1053).itemView as DateTimeOptionView).getChildAt(1) as DateTimeInputContainer
        val date = container.getBinding().dateView.getChildAt(0) as TextView
        date.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2030, 0, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // DatePickerDialog months count from zero, so updateDate(2030, 0, 15) shows as 2030-01-15
        // once the positive button is pressed.
        app.waitFor({ it == "2030-01-15" }) { date.text.toString() }
        val time = container.getBinding().timeView.getChildAt(0) as TextView
        time.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // updateTime takes a 24-hour clock, and 10:30 is shown with an AM suffix.
        app.waitFor({ it == "10:30 AM" }) { time.text.toString() }
        sheet.tapAdd()
        // Both parts are sent as one string, the date and the time joined by a space.
        assertEquals("2030-01-15 10:30 AM", app.waitFor({ it != null }) { app.cartLine(105) }!!.options.get("1053").asString)
    }

    @Test
    fun anImageUploadedForTheLabelImageGoesToTheServersCartWithTheProduct() {
        val sheet = addCuppingKit()
        uploadLabel(sheet)
        sheet.tapAdd()
        // get returns null when the line has no option 1054, so the url is read as a nullable
        // string.
        val image = app.waitFor({ it != null }) { app.cartLine(105) }!!.options.get("1054")?.asString
        // The url itself is the failure message. orEmpty turns a missing url into a failed
        // assertion rather than a null dereference.
        assertTrue(image, image.orEmpty().contains("/uploads/"))
    }

    @Test
    fun anUploadedImageRemovedWithItsRemoveWordIsNotSent() {
        val sheet = addCuppingKit()
        uploadLabel(sheet)
        // R.id.binding_2 is the remove control inside the first image cell.
        val remove = app.row({ sheet.labelImages() }, 0)!!.findViewById<View>(R.id.binding_2)
        app.tap(remove)
        // The wait ends once the first entry of the adapter's images has no url.
        app.waitFor({ it == null }) { (sheet.labelImages().adapter as ImageUploadAdapter).images.firstOrNull()?.url }
        sheet.tapAdd()
        // After the removal no 1054 key is sent at all, so the expected value is null.
        assertEquals(null, app.waitFor({ it != null }) { app.cartLine(105) }!!.options.get("1054"))
    }

    /** The label image option's image list. */
    private fun ProductOptionSheetFragment.labelImages() = (optionRow(1054).itemView as ProductImageOptionView).getChildAt(1) as RecyclerView

    /** Uploads a picture through the label option's drawn add-image cell, until the option's row shows it. */
    private fun uploadLabel(sheet: ProductOptionSheetFragment) {
        val images = sheet.labelImages()
        val picture = Uri.parse("content://pictures/label.png")
        // An 8 by 8 ARGB bitmap is compressed to PNG, so the bytes read back from the Uri are a
        // valid picture.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The supplier hands out a fresh stream on each open of the Uri, so every read gets the
        // whole picture.
        shadowOf(sheet.requireContext().contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        val cell = app.row({ images }, 0)!! // the add-image cell, its add mark drawn
        // Asserts the add mark is laid out with a width before the cell is clicked.
        assertTrue(cell.findViewById<View>(R.id.add_image_layout).width > 0)
        cell.performClick()
        val activity = app.activity!!
        // Robolectric delivers RESULT_OK, with the picture's Uri as data, for the intent the
        // activity last started for a result.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The uploaded image shows in the option's row.
        app.waitFor({ it?.contains("/uploads/") == true }) { (sheet.labelImages().adapter as ImageUploadAdapter).images.firstOrNull()?.url }
    }

    @Test
    fun theSheetsTotalIsThePriceOfTheChosenColoursSku() {
        val sheet = addFromDetails(1, 0) // Mugs: Stoneware mug, 35.00; Night adds 5.00 to its SKU
        val swatches = sheet.rowView(2001, RecyclerView::class.java) { it.parent is SelectableOptionView }
        app.row({ swatches }, 1)!!.performClick()
        // The mug's 35.00 plus Night's 5.00 makes 40, so the wait ends once the shown total
        // contains "40".
        assertTrue(app.waitFor({ it?.contains("40") == true }) { sheet.binding!!.totalsView.getTotal() }!!.contains("40"))
    }

    @Test
    fun aDateAndATimePickedGoToTheServersCartWithTheProduct() {
        val sheet = addCuppingKit() // a roast date and a tasting time
        // The date row's second child is a group whose first child is the field that opens the
        // picker.
        val date = ((sheet.optionRow(1055).itemView as DateOptionView).getChildAt(1) as ViewGroup).getChildAt(0) as TextView
        date.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2030, 2, 1) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val row = (sheet.optionRow(1056).itemView as TimeOptionView).getChildAt(1) as ViewGroup
        // The time row nests one level deeper: its second child holds a group whose first child is
        // the field.
        val time = (row.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        time.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(16, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        sheet.tapAdd()
        val line = app.waitFor({ it != null }) { app.cartLine(105) }!!
        // updateDate(2030, 2, 1) is March, since the month is zero-based, and is sent as
        // 2030-03-01. updateTime(16, 30) is sent on a 12-hour clock as 4:30 PM.
        assertEquals("2030-03-01", line.options.get("1055").asString)
        assertEquals("4:30 PM", line.options.get("1056").asString)
    }

    @Test
    fun valuesCheckedInTheRowAndInTheSheetOfMoreThanFiveGoToTheServersCart() {
        val sheet = addCuppingKit() // extras: three check boxes; flavour notes: six, picked in a sheet
        (sheet.optionRow(1057) as OptionValueViewHolder).binding.radioGroup.findViewById<CheckBox>(62).performClick() // Cups
        (sheet.optionRow(1058) as OptionValueViewHolder).binding.secondLabel.performClick()
        // Flavour notes opens its values in a select sheet through its second label, as the origin
        // row does, and here they are check boxes.
        val select = app.waitFor({ it?.binding != null }) { app.find(SelectOptionBottomSheetFragment::class.java) }!!
        select.binding!!.radioGroup.findViewById<CheckBox>(74).performClick() // Nutty
        sheet.tapAdd()
        val line = app.waitFor({ it != null }) { app.cartLine(105) }!!
        // Multi-value options are sent as JSON arrays of value ids, so the whole element is
        // compared through toString, giving [62] and [74].
        assertEquals("[62]", line.options.get("1057").toString())
        assertEquals("[74]", line.options.get("1058").toString())
    }

    /**
     * The Config qualifiers give only this test a fixed screen of 393 by 851 dp.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun aColourPickedInTheColourSheetShowsInItsRowAndGoesToTheServersCart() {
        val sheet = addCuppingKit() // a label colour
        // Tapping the row's container opens SelectColorBottomSheetFragment.
        app.tap((sheet.optionRow(1052) as ProductImageViewHolder).binding.container)
        val picker = app.waitFor({ it?.binding != null }) { app.find(SelectColorBottomSheetFragment::class.java) }!!
        val b = picker.binding!!
        // The sheet's window draws (its sliders have a height, so they have a background to draw).
        val window = app.waitFor({ b.alphaSlideBar.height > 0 }) { picker.dialog!!.window!!.decorView }!!
        // Draws the whole sheet once, into an off-screen bitmap of the window's size, before the
        // palette is touched.
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        app.tap(b.colorPicker) // a touch on the palette: the hex field shows the touched colour's code
        // The code is eight upper-case hex digits with alpha first, shown without a leading #.
        assertTrue(app.waitFor({ !it.isNullOrEmpty() }) { b.hexInput.text.toString() }!!.matches(Regex("[0-9A-F]{8}")))
        app.tap(b.closeIcon)
        // The close icon empties the hex field, and the wait accepts only the empty string.
        assertEquals("", app.waitFor({ it == "" }) { b.hexInput.text.toString() })
        app.tap(b.hexInput)
        // The colour is typed with its # and its alpha byte: FF alpha, then 33, 66 and CC for red,
        // green and blue.
        b.hexInput.setText("#FF3366CC")
        app.tap(b.confirmButton)
        // Reads the swatch's colour on each call. It gives null while the image's background is
        // not a ColorDrawable.
        val swatch = { ((sheet.optionRow(1052) as ProductImageViewHolder).binding.imageView.background as? ColorDrawable)?.color }
        assertEquals(Color.parseColor("#FF3366CC"), app.waitFor({ it == Color.parseColor("#FF3366CC") }, swatch))
        sheet.tapAdd()
        // The server keeps the colour as the string that was typed, #FF3366CC.
        assertEquals("#FF3366CC", app.waitFor({ it != null }) { app.cartLine(105) }!!.options.get("1052").asString)
    }
}
