/*
 * Runs a rating screen for one order that walks through up to three steps: store, shipping and
 * products. onViewReady sets up the list, the web view and the two rating bars, starts the motion
 * layout at the store view and asks the view model for the order's rating data. Results come back
 * through onAction. A successful load sizes and lays out the stepper, binds the rating, fills the
 * product adapter and the thanks message, then calls updateRatingState. updateRatingState picks
 * the first step still open and animates to it. Each completed step reruns updateRatingState on
 * the rating object already bound, so the next step is chosen again from whatever that object
 * holds.
 */
package com.elmerio.features.store.ratingDetails

import app.ui.constrain
import app.ui.constrainEnd
import viewutils.dpToPx
import a1.setThanksMessage
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBinding
import app.base.ui.ParcelableBase as Action
import app.base.ui.ShowErrorMessage as ShowErrorMessageAction
import app.base.ui.ShowLoader as ShowLoaderAction
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OrderRatingBinding as FragmentRatingDetailsBinding
import app.click.ViewClickDispatcher
import app.storage.LanguageStorage as LanguageShared
import javax.inject.Inject
import app.core2.ThanksMessageType
import decorations.SpacingItemDecoration
import pd.showMessage
import app.ui3.MessageStyle
import app.rating.results.OnCompleteStepSuccess as CompleteStepSuccess
import app.rating.results.GetOrderDetailsRatingFailure as OrderDetailsRatingFailure
import app.rating.results.GetOrderDetailsRatingSuccess as OrderDetailsRatingSuccess
import app.rating2.ProductRatingAdapter as RatingDetailsAdapter
import rating.RatingStatus as RatingStep
import app.productdetails.ui.PaymentWebViewClient

@AndroidEntryPoint
class RatingDetailsFragment : Hilt_RatingDetailsFragment<FragmentRatingDetailsBinding, RatingDetailsViewModel>() {

    @Inject
    lateinit var languageShared: LanguageShared

    @Inject
    lateinit var languageWords: LanguageWords


    internal val viewModel by viewModels<RatingDetailsViewModel>()
    /**
     * Read once, on first use. A missing arguments bundle and a missing key both give
     * DEFAULT_RATING_ID, so the order id falls back to 0.
     */
    internal val orderId: Long by lazy {
        arguments?.getLong(Constants.KEYS.ID, DEFAULT_RATING_ID.toLong()) ?: DEFAULT_RATING_ID.toLong()
    }

    /**
     * Held by the fragment rather than the view, so its products outlive a rebuilt view.
     * updateRatingState asks it whether the product step is done.
     */
    internal val ratingDetailsAdapter = RatingDetailsAdapter()
    /**
     * Picks the first step, in store, shipping, product order, that is enabled and still open,
     * then updates the texts, the animation and the stepper. Example: testimonials enabled with
     * store feedback present, and shipping enabled with a company but no shipping feedback, gives
     * RateShipping. Shipping counts only when a company is set. The product step stays open while
     * the adapter's buildRatingPayload returns null. With no step open the result is
     * CompletedRating.
     */
    private fun updateRatingState(rating: OrderDetailsRating) {
        val operationStatus = when {
            rating.testimonialsEnabled && rating.store?.feedback == null -> RatingStep.RateStore
            rating.shippingEnabled && rating.shipping?.company != null && rating.shipping?.feedback == null -> RatingStep.RateShipping
            rating.productsEnabled && ratingDetailsAdapter.buildRatingPayload() == null -> RatingStep.RateProduct
            else -> RatingStep.CompletedRating
        }
        // These are the same shipping and product conditions as above, minus the feedback checks;
        // they tell whether a later step follows the current one.
        val shouldRateShipping = rating.shippingEnabled && rating.shipping?.company != null
        val shouldRateProduct = rating.productsEnabled

        val words = languageWords.pages.rating
        binding?.apply {
            // The title names the step that follows the current one, or shows send_ratings with
            // the send icon when the current step is the last. Each section hint joins its prompt
            // with the common not_less_than_chars error, whose ":chars" placeholder becomes 4.
            when (operationStatus) {
                RatingStep.RateStore -> {
                    if (shouldRateShipping) {
                        title.text = "${words["rate"]} ${words["shipping"]}"
                        firstSection.mDateView.text =
                            "${words["write_store_rate"]} ${this@RatingDetailsFragment.languageWords.common.errors["not_less_than_chars"].replace(":chars", "4")}"
                    } else if (shouldRateProduct) {
                        title.text = "${words["rate"]} ${words["products"]}"
                        firstSection.mDateView.text =
                            "${words["write_store_rate"]} ${this@RatingDetailsFragment.languageWords.common.errors["not_less_than_chars"].replace(":chars", "4")}"
                    } else {
                        title.text = words["send_ratings"]
                        image.setImageResource(R.drawable.ic_send)
                    }

                }

                RatingStep.RateShipping -> {
                    if (shouldRateProduct) {
                        title.text = "${words["rate"]} ${words["products"]}"
                        secondSection.mDateView.text =
                            "${words["write_shipping_rate"]} ${this@RatingDetailsFragment.languageWords.common.errors["not_less_than_chars"].replace(":chars", "4")}"
                    } else {
                        title.text = words["send_ratings"]
                        image.setImageResource(R.drawable.ic_send)
                    }
                }

                RatingStep.RateProduct -> {
                    title.text = words["send_ratings"]
                    image.setImageResource(R.drawable.ic_send)
                    firstSection.mDateView.text =
                        "${words["write_store_rate"]} ${this@RatingDetailsFragment.languageWords.common.errors["not_less_than_chars"].replace(":chars", "4")}"
                }

                else -> Unit
            }
        }

        binding?.also {
            // subStepState is true only for CompletedRating, and then the tappable container is
            // hidden because no step is left.
            val subStepState = operationStatus == RatingStep.CompletedRating
            it.container.visibility =
                if (subStepState) View.INVISIBLE else View.VISIBLE

            // Each transition is chosen from stepper.currentStep, which still holds the previous
            // step at this point. setStatus therefore has to stay after the animateToState call;
            // moving it first would compare against the new step.
            when (operationStatus) {
                RatingStep.RateShipping -> {
                    animateToState(
                        R.id.animation_store_to_shipping
                    )
                    it.stepper.setStatus(RatingStep.RateShipping)
                }

                RatingStep.RateProduct -> {
                    if (it.stepper.currentStep == RatingStep.RateStore) {
                        animateToState(
                            R.id.animation_store_to_product
                        )
                    } else animateToState(
                        R.id.animation_shipping_to_product
                    )
                    it.stepper.setStatus(RatingStep.RateProduct)
                }

                RatingStep.CompletedRating -> {
                    if (it.stepper.currentStep == RatingStep.RateStore) {
                        animateToState(
                            R.id.animation_store_to_thank_view
                        )
                    } else if (it.stepper.currentStep == RatingStep.RateShipping) {
                        animateToState(
                            R.id.animation_shipping_to_thank_view
                        )
                    } else if (rating.shipping?.company != null && rating.shippingEnabled) {
                        animateToState(
                            R.id.animation_product_to_thank_view
                        )
                    } else animateToState(
                        R.id.animation_product_to_thank_view_without_shopping_company
                    )
                    it.stepper.setStatus(RatingStep.CompletedRating)
                    it.container.visibility = View.INVISIBLE
                }

                else->{}
            }
            it.stepper.totalSteps
            it.stepper.currentStepNumber

            // Renders as current over total from the stepper's two counters, for example "2 / 3".
            val s =
                "${it.stepper.currentStepNumber} / ${it.stepper.totalSteps}"
            it.subtitle.text = s
        }
    }

    /**
     * Starts the transition from whatever state the motion layout holds now, so one target id is
     * reached from wherever the layout sits. Each run takes 500 ms and plays to its end.
     */
    private fun animateToState(stateId: Int) {
        binding?.apply {
            motionLayout.setTransition(motionLayout.currentState, stateId)
            motionLayout.setTransitionDuration(500)
            motionLayout.transitionToEnd()
        }
    }

    /**
     * The base handling runs first; this then reacts to loader, error, load-result and
     * step-completion actions.
     */
    override fun onAction(action: Action) {
        super.onAction(action)
        when (action) {
            is ShowLoaderAction -> {
                // The pull-to-refresh spinner serves as the loading indicator.
                binding?.refreshLayout?.isRefreshing = action.showLoader
            }

            is ShowErrorMessageAction -> {
                // Errors are sent on to the main screen rather than shown here.
                sendMainAction(ShowErrorMessageAction(action.error))
            }

            is OrderDetailsRatingSuccess -> {
                val rating = action.rating
                binding?.apply {
                    stepper.let {
                        // The counter starts at step 1 of 3. Each flag below is true when its step
                        // is skipped, and each true flag removes one step. Example: testimonials
                        // on, shipping on but with no company, and products on leaves totalSteps
                        // at 2.
                        it.currentStepNumber = 1
                        it.totalSteps = 3
                        val storeEnabled = rating.testimonialsEnabled.not()
                        val shippingEnabled =
                            (rating.shippingEnabled && rating.shipping?.company != null).not()
                        val productsEnabled = rating.productsEnabled.not()
                        if (storeEnabled) {
                            it.totalSteps -= 1
                        }
                        if (shippingEnabled) {
                            it.totalSteps -= 1
                        }
                        if (productsEnabled) {
                            it.totalSteps -= 1
                        }
                        // Each skipped step hides its own pair of stepper views. The store step
                        // owns titleText and bottomDivider, shipping owns subtitleText and
                        // endIndicator, and products own priceText and progressBar.
                        it.binding.titleText.visibility =
                            if (storeEnabled) View.GONE else View.VISIBLE
                        it.binding.subtitleText.visibility =
                            if (shippingEnabled) View.GONE else View.VISIBLE
                        it.binding.priceText.visibility =
                            if (productsEnabled) View.GONE else View.VISIBLE
                        it.binding.bottomDivider.visibility =
                            if (storeEnabled) View.GONE else View.VISIBLE
                        it.binding.endIndicator.visibility =
                            if (shippingEnabled) View.GONE else View.VISIBLE
                        it.binding.progressBar.visibility =
                            if (productsEnabled) View.GONE else View.VISIBLE

                        // These views are shared between steps. topDivider hides when the store is
                        // skipped or both later steps are. startIndicator hides when either later
                        // step is skipped.
                        it.binding.topDivider.visibility =
                            if (storeEnabled or (shippingEnabled and productsEnabled)
                            ) View.GONE else View.VISIBLE
                        it.binding.startIndicator.visibility =
                            if (shippingEnabled or productsEnabled) View.GONE else View.VISIBLE
                        // Each of these blocks matches exactly one combination of skipped steps
                        // and re-anchors a single view inside cardLayout. This one covers only
                        // shipping skipped, linking topDivider to progressBar with an 8 dp margin.
                        if (shippingEnabled and productsEnabled.not() and storeEnabled.not()) {
                            constrain(
                                it.binding.cardLayout,
                                it.binding.topDivider.id,
                                it.binding.progressBar.id,
                                ConstraintSet.END,
                                ConstraintSet.START,
                                8f.dpToPx()
                            )
                        }
                        // Covers the store skipped while shipping and products are shown.
                        if (storeEnabled && shippingEnabled.not() && productsEnabled.not()) {
                            constrainEnd(
                                it.binding.cardLayout,
                                it.binding.endIndicator.id,
                                0,
                                ConstraintSet.END,
                                ConstraintSet.START
                            )
                        }
                        // Covers only the store step shown.
                        if (productsEnabled && shippingEnabled && storeEnabled.not()) {
                            constrainEnd(
                                it.binding.cardLayout,
                                it.binding.bottomDivider.id,
                                0,
                                ConstraintSet.END,
                                ConstraintSet.END
                            )
                        }
                        // Covers only the products step shown.
                        if (productsEnabled.not() && shippingEnabled && storeEnabled) {
                            constrainEnd(
                                it.binding.cardLayout,
                                it.binding.progressBar.id,
                                0,
                                ConstraintSet.START,
                                ConstraintSet.START
                            )
                        }
                        // Covers only products skipped.
                        if (shippingEnabled.not() && storeEnabled.not() && productsEnabled) {
                            constrainEnd(
                                it.binding.cardLayout,
                                it.binding.endIndicator.id,
                                0,
                                ConstraintSet.START,
                                ConstraintSet.END
                            )
                        }
                    }
                }

                binding?.rating = rating
                // The field alone marks nothing to rebind: the steps get the rating (the shipping
                // company's name among it) from a rebind of the whole binding.
                binding?.invalidateAll()
                // A null products list is sent as an empty list, together with the current
                // language's rtl flag.
                ratingDetailsAdapter.apply {
                    submit(
                        rating.products ?: arrayListOf(),
                        languageWords,
                        languageShared.getCurrentLanguage().rtl
                    )
                }
                // The thanks message is set on every successful load, with the Rating type and the
                // language direction.
                binding?.webView?.also {
                    it.setThanksMessage(
                        rating.thanksMessage,
                        ThanksMessageType.Rating,
                        languageShared.getCurrentLanguage().rtl
                    )
                }

                // This runs last so that the stepper counts, the bound rating and the adapter
                // contents are all in place when the step is chosen; the product step reads the
                // adapter.
                updateRatingState(rating)
            }

            is OrderDetailsRatingFailure -> {
                // A failed load leaves nothing to rate, so the error is shown and the screen is
                // popped off the back stack.
                showMessage(requireContext(), action.message, MessageStyle.DANGER)
                findNavController().popBackStack()
            }

            is CompleteStepSuccess -> {
                // Show a success message for the completed step
                val context = requireContext()
                showMessage(context, action.message, MessageStyle.SUCCESS)

                // Update the UI to reflect the current step state if needed
                binding?.rating?.let {
                    // binding.rating is the object from the last load; if none has been loaded,
                    // nothing updates.
                    updateRatingState(it)
                }
            }
        }
    }

    /**
     * The layout is inflated without attaching to the container, as fragments require.
     * languageWords feeds the layout's text expressions, and the lifecycle owner lets the binding
     * follow lifecycle-aware data.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRatingDetailsBinding {
        val b = FragmentRatingDetailsBinding.inflate(inflater, container, false)
        b.languageWords = languageWords
        b.lifecycleOwner = this
        return b
    }

    override fun getViewModel() = viewModel

    companion object {
        /**
         * Fallback order id used when the arguments carry none.
         */
        const val DEFAULT_RATING_ID: Int = 0
    }

    /**
     * The check below also returns when the binding or the list is null, because a null count is
     * not 0.
     */
    override fun onViewReady() {
        // Set up the screen only while the list has no decorations yet
        if (binding?.list?.itemDecorationCount != 0) return
        binding?.list?.also { recyclerView ->
            val spacing = 8f.dpToPx()
            recyclerView.addItemDecoration(SpacingItemDecoration(spacing, spacing, spacing, spacing))
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context,
                DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(recyclerView.context, R.drawable.line_divider_settings)!!)
            })
            recyclerView.adapter = ratingDetailsAdapter
        }
        binding?.webView?.also { webView ->
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.webViewClient = PaymentWebViewClient(webView, 2)
        }
        binding?.also { binding ->
            val isRtl = languageShared.getCurrentLanguage().rtl == true
            if (isRtl) {
                binding.firstSection.mRatingBar.gravity = SimpleRatingBar.Gravity.Right
                binding.secondSection.mRatingBar.gravity = SimpleRatingBar.Gravity.Right
            } else {
                binding.firstSection.mRatingBar.gravity = SimpleRatingBar.Gravity.Left
                binding.secondSection.mRatingBar.gravity = SimpleRatingBar.Gravity.Left
            }
        }


        binding?.firstSection?.mRatingBar?.setOnRatingBarChangeListener(object :
            SimpleRatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(
                simpleRatingBar: SimpleRatingBar?,
                rating: Float,
                fromUser: Boolean
            ) {
                // Only changes made by the user are written back. The float is truncated, so 3.5
                // stores 3, and invalidateAll refreshes every expression that reads the rating.
                // Programmatic changes stop at the return below.
                if (fromUser) {
                    binding?.rating?.store?.rate = rating.toInt()
                    binding?.invalidateAll()
                }
                if (!fromUser) return
                // Below 3, the refresh spinner turns red and storeBad is shown. At 5 or more, it
                // turns green and storeGood is shown. At 3 or 4, storeBetter is shown and the
                // colors are left as the last bad or good score set them.
                if (rating.toInt() < 3) {
                    binding?.refreshLayout?.setColorSchemeColors(
                        Color.RED,
                        Color.RED,
                        Color.RED,
                        Color.RED
                    )
                    binding?.firstSection?.mStatusView?.text =
                        languageWords.pages.rating["storeBad"]
                } else if (rating.toInt() >= 5) {
                    binding?.refreshLayout?.setColorSchemeColors(
                        Color.GREEN,
                        Color.GREEN,
                        Color.GREEN,
                        Color.GREEN
                    )
                    binding?.firstSection?.mStatusView?.text =
                        languageWords.pages.rating["storeGood"]
                } else binding?.firstSection?.mStatusView?.text =
                    languageWords.pages.rating["storeBetter"]
            }

        })
        binding?.secondSection?.mRatingBar?.setOnRatingBarChangeListener(object :
            SimpleRatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(
                simpleRatingBar: SimpleRatingBar?,
                rating: Float,
                fromUser: Boolean
            ) {
                // This is the same write-back as the store bar, into shipping.rate. It changes
                // nothing when the order has no shipping object.
                if (fromUser) {
                    binding?.rating?.shipping?.rate = rating.toInt()
                    binding?.invalidateAll()
                }
                if (!fromUser) return
                // Uses the same thresholds as the store bar, with the shipping texts.
                if (rating.toInt() < 3) {
                    binding?.refreshLayout?.setColorSchemeColors(
                        Color.RED,
                        Color.RED,
                        Color.RED,
                        Color.RED
                    )
                    binding?.firstSection?.mStatusView?.text =
                        languageWords.pages.rating["shippingBad"]
                } else if (rating.toInt() >= 5) {
                    binding?.refreshLayout?.setColorSchemeColors(
                        Color.GREEN,
                        Color.GREEN,
                        Color.GREEN,
                        Color.GREEN
                    )
                    binding?.firstSection?.mStatusView?.text =
                        languageWords.pages.rating["shippingGood"]
                } else binding?.firstSection?.mStatusView?.text =
                    languageWords.pages.rating["shippingBetter"]
            }

        })


        // The stepper starts at the store step before any data arrives, so the first
        // updateRatingState picks its transition as if leaving RateStore.
        binding?.stepper?.setStatus(RatingStep.RateStore)

        animateToState(R.id.show_store_view)
        // This is the first load. The refresh listener below repeats the same request for the same
        // order.
        viewModel.fetchRatingDetails(orderId)
        binding?.apply {
            refreshLayout.setOnRefreshListener { viewModel.fetchRatingDetails(orderId) }
            // Each tap submits the current step for this order.
            container.setOnClickListener(ViewClickDispatcher(23, this, this@RatingDetailsFragment))
        }
    }


}
