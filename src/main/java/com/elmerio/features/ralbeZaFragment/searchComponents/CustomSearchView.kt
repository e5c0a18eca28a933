/*
 * Search bar that wraps a query field, a result list and two icons, and forwards user input to
 * callbacks set by the host. The host assigns the three callback fields, calls
 * setTextChangeListener to receive queries and pushes results back through setSearchProducts.
 * Callbacks are read only when an event fires, so they can be set after construction, and a null
 * callback makes its event do nothing.
 */
package com.elmerio.features.ralbeZaFragment.searchComponents

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import app.databinding.SearchBarBinding as ViewCustomSearchBinding
import utils.DrawableUtils
import app.core2.setOnSafeClickListener as safeSetOnClickListener
import java.util.ArrayList
import javax.inject.Inject
import app.search.HiltFrameLayout
import app.search.ProductAdapter

class CustomSearchView(
    context: Context,
    attrs: AttributeSet?,
) : HiltFrameLayout(context, attrs, 0) {

    @Inject
    lateinit var languageWords: LanguageWords
    internal val productAdapter = ProductAdapter(0)
    internal val binding: ViewCustomSearchBinding
    internal var onQrCodeClicked: (() -> Unit)? = null
    internal var onProductClicked: ((Product) -> Unit)? = null
    internal var onGetMoreProductsClicked: ((String) -> Unit)? = null

    init {
        // attachToRoot true places the layout inside this view; the next line reads the lateinit
        // languageWords, which throws unless the superclass constructor has already injected it.
        binding = ViewCustomSearchBinding.inflate(LayoutInflater.from(context), this, true)
        binding.queryInput.hint = languageWords.blocks.header["search_placeholder"]
        binding.resultsList.adapter = productAdapter
        binding.searchIcon.safeSetOnClickListener {
            onGetMoreProductsClicked?.invoke(binding.queryInput.text.toString())
        }
        binding.clearIcon.safeSetOnClickListener {
            // The clear icon invokes onQrCodeClicked and does not touch the query text.
            onQrCodeClicked?.invoke()
        }

    }

    /**
     * Opens the QR scanner screen from [fragment]; called once the camera permission is granted.
     */
    fun openCameraScanner(fragment: BaseFragment<*, *>) {
        fragment.navigate(R.id.action_global_scanQrCodeFragment)
    }

    fun setTextChangeListener(onChange: (String) -> Unit) {
        binding.queryInput.apply {
            // These locals are captured by the watcher, so each call of this method gets its own
            // pending runnable and last query, and calling it twice adds a second watcher.
            var searchRunnable: Runnable? = null
            var lastQuery = ""

            // Only forward the query when it differs from the last one sent
            doAfterTextChanged { text ->
                val query = text.toString()
                if (query != lastQuery) {
                    lastQuery = query
                    // Cancelling the pending post before queuing a new one merges edits made
                    // before the queue runs: "ab" then "abc" in one burst delivers only "abc".
                    searchRunnable?.let { this@CustomSearchView.removeCallbacks(it) }
                    val runnable = Runnable { onChange.invoke(query) }
                    searchRunnable = runnable
                    this@CustomSearchView.post(runnable)
                }
            }

            setOnKeyListener { view, keyCode, keyEvent ->
                if(keyEvent.action == KeyEvent.ACTION_UP ){
                    // Every key-up sends the current text without checking lastQuery, so one query
                    // can reach onChange twice; returning false lets the field still handle the
                    // key.
                    onChange.invoke(this.text.toString())
                }
                false
            }
        }
    }

    fun setSearchProducts(products: ArrayList<Product>) {
        // Both adapter callbacks are re-bound on each call and read the host callbacks only when
        // they fire.
        productAdapter.callbackOne = { product: Product ->
            onProductClicked?.invoke(product)
        }
        productAdapter.callbackTwo = { query: String ->
            onGetMoreProductsClicked?.invoke(query)
        }

        binding.resultsList.isVisible = products.isNotEmpty()
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        productAdapter.replaceItems(ArrayList(products))
    }

    fun setBackgroundStyle(
        borderSize: Int = 0,
        strokeColor: Int = -1,
        cornerRadius: Float = 0f,
        backgroundColor: Int = 0,
    ) {
        binding.container.background = DrawableUtils.createGradientDrawable(
            0,
            borderSize,
            strokeColor,
            cornerRadius
        ).apply {
            // Zero keeps the drawable's own fill, so a fully transparent color cannot be set
            // through this parameter.
            if (backgroundColor != 0) this.color = ColorStateList.valueOf(backgroundColor)
        }
    }

}
