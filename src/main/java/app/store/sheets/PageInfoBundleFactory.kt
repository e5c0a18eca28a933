/*
 * Builds the page screen's argument bundle by handing the title and page id to GeneralDispatcher.
 */
package app.store.sheets

import android.os.Bundle

/** The arguments of the page screen (PageInfoFragment): a title and the page's id. */
object PageInfoBundleFactory {
    fun createBundle(title: String, pageId: String): Bundle = GeneralDispatcher.buildTitledPageArgs(title, pageId)
}
