/*
 * Reports true when the app theme's product cell style selects the fully detailed button type.
 */
package app.cell

import app.core2.AppTheme

import com.elmerio.models.appArchitecture.ComponentsStyle

object ButtonFullyDetailedCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return AppTheme.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed
    }
}
