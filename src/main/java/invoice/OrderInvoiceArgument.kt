/*
 * Returns one fragment argument chosen by index. Index 0 gives the invoice URL as text, and any
 * other index gives the order id as a Long, defaulting to 0L.
 */
package invoice

import com.elmerio.features.store.orderDetails.subControllers.OrderInvoiceWebViewFragment

class OrderInvoiceArgument(
    val fragment: OrderInvoiceWebViewFragment, val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.arguments?.getString("invoiceUrl","").toString()
            else -> fragment.arguments?.getLong("orderId",0L)?:0L
        }
    }

}
