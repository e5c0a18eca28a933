/*
 * Fills in the maintenance screen once its ViewStub inflates: it finds the MaintenanceView in the
 * inflated layout, sets its images and texts from that view's languageWords and appSetting, styles
 * and wires the social button, then shows the root. Every step reads through
 * maintenanceView.binding, so the inflated layout must contain R.id.maintenance_view, and a null
 * inflated view throws at the !! assertion.
 */
package app.ralbeza.events

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewStub
import utils.DrawableUtils
import app.ui2.ClickDispatcher
import viewutils.ViewUtils
import com.elmerio.aloyayri.R
import com.elmerio.views.MaintenanceView

class MaintenanceInflateListener : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        val maintenanceView = inflated!!.findViewById<MaintenanceView>(R.id.maintenance_view)
        maintenanceView.binding.logoImage.setImageResource(R.mipmap.ic_store_logo)
        maintenanceView.binding.maintenanceImage.setImageResource(R.drawable.ic_maintenance)
        maintenanceView.binding.socialButton.setText(maintenanceView.languageWords
            .blocks.footer["social"]
        )
        val radius = ViewUtils.dp(8f)
        val themeColor = ViewUtils.appTheme()
        val drawable = DrawableUtils.createGradientDrawable(0, 0, -1, radius)
        // A theme color of 0 leaves the drawable's own fill untouched instead of tinting it.
        if (themeColor != 0)
            drawable.setColor(ColorStateList.valueOf(themeColor))
        maintenanceView.binding.socialButton.background = drawable
        maintenanceView.binding.socialButton.setOnClickListener(
            ClickDispatcher(3, maintenanceView, maintenanceView.binding.socialButton)
        )
        maintenanceView.binding.titleText.text =
            maintenanceView.appSetting.maintenance?.title ?: ""
        maintenanceView.binding.messageText.text =
            maintenanceView.appSetting.maintenance?.message ?: ""

        // Made visible last, after all content and listeners are set.
        maintenanceView.binding.root.visibility = View.VISIBLE
    }

}
