/*
 * Shows a paywall for a one-time guide PDF purchase and acts as the Moxy view that the injected
 * presenter drives. onViewCreated reads the paywall and guide types from the arguments, passes
 * them to presenter.init and sends close and back presses to presenter.onDismiss. The presenter
 * then calls back into showGuide, showProduct, showRestore, the progress and error methods, and
 * sendResult. The buy button's click action is replaced each time a product or restore state is
 * shown. The outcome goes to the parent fragment manager as a fragment result.
 */
package com.gartavio.womancalendar.paywall.guide.paywall.ui

import app.billing3.InAppProduct as Product
import app.billing3.Purchase2 as Purchase
import app.guide.GuideType
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.guide.paywall.mvp.GuidePayWallPresenter
import injection.Injector
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pricing.PriceFormatter
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import guideresult.GuidePdfResult.GuideResult
import paywallview.GuidePayWallView
import xb.FragmentPaywallGuideBinding
import javax.inject.Inject
import java.math.BigDecimal

class GuidePayWallFragment : MvpAppCompatFragment(), GuidePayWallView {
    @Inject
    @InjectPresenter
    lateinit var presenter: GuidePayWallPresenter

    @ProvidePresenter
    fun providePresenter(): GuidePayWallPresenter = presenter

    private lateinit var binding: FragmentPaywallGuideBinding

    /**
     * Injection runs before super.onAttach so the lateinit presenter is already set when the Moxy
     * base class asks providePresenter for it.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fr_paywall_guide,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are optional, so "Screenings PDF" and SCREEENINGS act as defaults. A guide
        // type string that matches no enum name makes valueOf throw IllegalArgumentException.
        val paywallType =
            arguments?.getString("param_paywall_type", null) ?: "Screenings PDF"
        val guideType = arguments
            ?.getString("param_guide_type")
            ?.let { GuideType.valueOf(it) }
            ?: GuideType.SCREEENINGS

        presenter.init(paywallType, guideType)
        binding.closeButton.setOnClickListener { presenter.onDismiss() }

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. While it is active, a back press goes to the presenter instead of popping the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onDismiss()
                }
            })
    }

    /**
     * PriceFormatter formats the amount for the currency and reports events through
     * presenter.logEvent. The result is then placed into the lifetime-purchase string resource.
     */
    private fun getPrice(currency: String, price: BigDecimal): String {
        val priceStr =
            PriceFormatter.format(currency, price) { presenter.logEvent(it) }
        return getString(R.string.guide_pdf_lifetime_purchase, priceStr)
    }

    /**
     * Hides the restore description and binds the buy button to this product, replacing any
     * earlier restore action.
     */
    override fun showProduct(product: Product) {
        binding.tvRestoreDesc.isGone = true
        binding.tvPrice.text = getPrice(product.currency, product.price)
        binding.tvPrice.fadeOut()
        binding.buyButton.setOnClickListener { presenter.onBuyRequested(product) }
        binding.buyButton.setText(R.string.guide_pdf_download_pdf)
    }

    /**
     * Every image and text comes from GuideUiConfig for the given type. One tint built from
     * mainColor colours the title and all four item icons.
     */
    override fun showGuide(guideType: GuideType) {
        val guideUi = GuideUiConfig.of(guideType)
        val mainTint = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), guideUi.mainColor)
        )

        binding.iconMain.setImageResource(guideUi.mainImageRes)
        binding.title.setText(guideUi.title)
        binding.title.setTextColor(mainTint)
        binding.subtitle.setText(guideUi.subtitle)
        binding.secondImage.setImageResource(guideUi.secondImageRes)
        binding.secondTitle.setText(guideUi.secondTitle)
        binding.item1Icon.imageTintList = mainTint
        binding.item1Text.setText(guideUi.item1Text)
        binding.item2Icon.imageTintList = mainTint
        binding.item2Text.setText(guideUi.item2Text)
        binding.item3Icon.imageTintList = mainTint
        binding.item3Text.setText(guideUi.item3Text)
        binding.item4Icon.imageTintList = mainTint
        binding.item4Text.setText(guideUi.item4Text)
    }

    /**
     * Listeners registered on the parent fragment manager for "guide_pdf_request" read a
     * serializable GuideResult under "guide_pdf_result". Both keys must match on the listening
     * side.
     */
    override fun sendResult(wasPurchased: Boolean) {
        val arg = Bundle()
        arg.putSerializable("guide_pdf_result", GuideResult(wasPurchased))
        parentFragmentManager.setFragmentResult("guide_pdf_request", arg)
    }

    override fun showError() {
        Toast.makeText(requireContext(), R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        binding.progressBar.fadeIn()
    }

    override fun hideProgress() {
        binding.buyButton.text = null
        binding.progressBar.fadeOut()
    }

    /**
     * The restore description fades in only after the price finishes fading out. The buy button
     * now restores the given purchase instead of buying.
     */
    override fun showRestore(purchase: Purchase) {
        binding.tvPrice.fadeOut { binding.tvRestoreDesc.fadeIn() }
        binding.buyButton.setOnClickListener { presenter.onRestoreRequested(purchase) }
        binding.buyButton.setText(R.string.paywall_restore)
    }

    companion object {
        /**
         * The argument keys here must match the ones read in onViewCreated. The guide type is
         * stored by enum name so that valueOf can recover it, e.g. SCREEENINGS is saved as
         * "SCREEENINGS".
         */
        fun newInstance(type: String, guideType: GuideType): GuidePayWallFragment {

            val args = Bundle().apply {
                putString("param_paywall_type", type)
                putString("param_guide_type", guideType.name)
            }
            return GuidePayWallFragment().apply {
                arguments = args
            }
        }
    }
}
