/*
 * Handles two callbacks for the invoice web-view fragment, chosen by the index given at
 * construction. Index 0 requests storage permissions, and any other index opens the given file
 * path as a PDF through a chooser.
 */
package invoice

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import com.elmerio.features.store.orderDetails.subControllers.OrderInvoiceWebViewFragment
import java.io.File

class InvoiceAction(
    private val fragment: OrderInvoiceWebViewFragment,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The argument must be a non-null ArrayList, or the cast throws
                // ClassCastException. After the check, the list is not used.
                p1 as ArrayList<*>
                fragment.permissionLauncher.launch(fragment.storagePermissions)
            }
            else -> {
                val file = (p1 as String?).orEmpty()
                val context = fragment.requireContext()
                val f = File(file)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(
                        FileProvider.getUriForFile(
                            context,
                            "com.package.name.fileprovider",
                            f
                        ), "application/pdf"
                    )
                    // This flag lets the chosen viewer read the content URI without storage
                    // permission.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                val share = Intent.createChooser(intent, "Open File")
                // If no app can open the chooser, the exception is printed and nothing else
                // happens.
                try {
                    context.startActivity(share)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

        }
    }



}
