/*
 * Robolectric tests for the gift sheet that a product's details screen opens. The first test fills
 * the whole two-step form and checks the gift fields the server's cart line receives. That
 * includes an image picked through a content Uri registered with the shadow content resolver,
 * returned to the app as an activity result, and uploaded. The second test only closes the sheet.
 * Each test gets a fresh AppRun, started before it and stopped after it.
 */
package com.elmerio.features.store.productDetails

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import app.core2.DebouncedClickListener
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openCategoryProduct
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product sent as a gift from its details screen's gift button, against the stand-in store server. */
@RunWith(RobolectricTestRunner::class)
class GiftTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun aGiftWithAMessageAndAnUploadedImageReachesTheServersCart() {
        app.openStore()
        app.logIn()
        // The argument 1 names a category, and its first product is the mug whose cart line is
        // 201.
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug first, offered as a gift
        val giftButton = app.waitFor({ it?.visibility == View.VISIBLE }) { details.binding?.icons }!!
        // The gift button has no glyph: it shows its word, and is drawn.
        assertTrue(app.waitFor({ it == true }) { giftButton.width > 0 && giftButton.text.isNotEmpty() } == true)
        DebouncedClickListener.lastClickTime = 0L
        giftButton.performClick()
        val sheet = app.waitFor({ it?.view != null }) { app.find(GiftingSystemSheetFragment::class.java) }!!
        val form = sheet.binding!!
        // The store's preset gift images are drawn as the sheet's image row.
        val presets = app.server.gift.getAsJsonArray("images").size()
        // The test counts the preset positions that have a view holder, so it passes only once
        // every preset is laid out.
        assertEquals(presets, app.waitFor({ it == presets }) { (0 until presets).count { form.actions.imagesList.findViewHolderForAdapterPosition(it) != null } })
        // The product's name and price are drawn above the form, not over it.
        assertTrue(form.motionLayout.top >= form.priceView.bottom)
        // An image of the customer's own, picked from the device and uploaded
        val picture = Uri.parse("content://pictures/card.png")
        // An 8 by 8 bitmap is encoded as PNG bytes; PNG is lossless, so the quality argument has
        // no effect.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Any read of the picture Uri through the content resolver gets these bytes.
        shadowOf(sheet.requireContext().contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        val activity = app.activity!!
        val upload = { // a tap on the drawn upload area (it holds its word)
            val area = form.actions.optionsLayout
            assertTrue(app.waitFor({ it == true }) { area.isShown && area.width > 0 && area.height > 0 } == true)
            DebouncedClickListener.lastClickTime = 0L
            area.performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
            app.waitFor({ it?.contains("/uploads/") == true }) { sheet.selectedImagePath }
        }
        upload()
        // The picked image's remove control is drawn (a word) and takes the image off; the upload area shows again.
        val remove = form.actions.deleteIcon
        app.waitFor({ it == true }) { remove.isShown }
        app.tap(remove)
        // Removing the image clears the path to an empty string.
        assertEquals("", app.waitFor({ it == "" }) { sheet.selectedImagePath })
        // The image is uploaded again, so the gift sent below carries one.
        upload()
        // The message shortcut is drawn with the message it holds.
        assertTrue(form.actions.bottomLayout.width > 0 && form.actions.messageText.parent == form.actions.bottomLayout)
        // The quantity's + and - are drawn and add and take one.
        val counter = form.actions.quantityView.binding
        assertTrue(listOf(counter.incrementButton, counter.decrementButton).all { it.width > 0 && it.height > 0 })
        counter.incrementButton.performClick()
        // Plus raises the quantity from 1 to 2, and minus brings it back to 1.
        assertEquals("2", form.actions.quantityView.editText.text.toString())
        counter.decrementButton.performClick()
        assertEquals("1", form.actions.quantityView.editText.text.toString())
        form.actions.messageInput.setText("Happy birthday")
        // The asserts below show that secondEditText carries the sender's name and firstEditText
        // the receiver's.
        form.status.secondEditText.setText("Sara")
        form.status.firstEditText.setText("Omar")
        form.status.phoneInput.phoneNum = "501234567"
        // The quantity is set to 1 explicitly before the first step is submitted.
        form.actions.quantityView.editText.setText("1")
        form.button.performClick() // on to the receiver's step
        // The second press sends only if the form has reached the receiver step, so the test waits
        // for that motion state first.
        app.waitFor({ it == R.id.show_second_step }) { form.detailsMotion.currentState }
        form.button.performClick() // send
        // The gift is read from product 201's cart line once the server has attached it.
        val gift = app.waitFor({ it?.gift != null }) { app.cartLine(201) }!!.gift!!
        assertEquals("Happy birthday", gift.get("message").asString)
        assertEquals("Sara", gift.get("sender_name").asString)
        assertEquals("Omar", gift.get("receiver_name").asString)
        assertTrue(gift.get("image").asString, gift.get("image").asString.contains("/uploads/"))
    }

    @Test
    @Config(qualifiers = "h780dp") // a phone's height: the sheet's close is below a small screen's bottom
    fun theGiftSheetsCloseClosesIt() {
        app.openStore()
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug first, offered as a gift
        // The gift button is tapped through app.tap, and its visibility is waited for first.
        app.tap(app.waitFor({ it?.visibility == View.VISIBLE }) { details.binding?.icons }!!)
        val sheet = app.waitFor({ it?.view != null }) { app.find(GiftingSystemSheetFragment::class.java) }!!
        // In the store's right-to-left language the close shows its word.
        app.tap(sheet.binding!!.icon)
        // The sheet counts as closed once no GiftingSystemSheetFragment can be found.
        assertTrue(app.waitFor({ it == null }) { app.find(GiftingSystemSheetFragment::class.java) } == null)
    }
}
