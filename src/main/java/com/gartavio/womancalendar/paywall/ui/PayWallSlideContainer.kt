/*
 * Builds and shows one paywall slide at a time inside SlideContainer. setSlide inflates a new
 * slide view, takes its background, image and text colours from SlideResources, hands it to the
 * base setSlide, then fills its free-period text. premiumText is kept so that slides built later
 * get the last text set, while setPremiumText also updates the slide currently at child 0.
 */
package com.gartavio.womancalendar.paywall.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.extras.SlideContainer
import databinding.ViewPaywallSlideBinding
import slides.SlideResources

class PayWallSlideContainer(context: Context, attrs: AttributeSet?) : SlideContainer(context, attrs) {
    /**
     * Shows the free-period text until setPremiumText is called.
     */
    private var premiumText: Int = R.string.paywall_sub_free_period

    private fun createSlideView(slide: Int): View {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the layout params are set by hand to make the slide fill
        // the container.
        val binding: ViewPaywallSlideBinding = DataBindingUtil.inflate(inflater, R.layout.view_paywall_slide, null, false)

        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.slideBackground.setBackgroundResource(SlideResources.getBackgroundRes(slide))
        binding.slideImage.setBackgroundResource(SlideResources.getImageRes(slide))
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, SlideResources.getTitleColorRes(slide)))

        // Slide 3 shows extraContent with no subtitle. Every other slide gets its subtitle text
        // and colour from SlideResources.
        val noFreePeriod: Boolean = slide == 3
        binding.extraContent.visibility = if (noFreePeriod) View.VISIBLE else View.GONE
        binding.tvSubtitle.visibility = if (noFreePeriod) View.GONE else View.VISIBLE

        if (!noFreePeriod) {
            binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, SlideResources.getSubtitleColorRes(slide)))
            binding.tvSubtitle.setText(SlideResources.getSubtitleRes(slide))
        }

        return binding.root
    }

    fun setPremiumText(@StringRes premiumRes: Int) {
        premiumText = premiumRes
        // Before any slide is shown there is no child, so only the stored value changes.
        val childAt = getChildAt(0) ?: return
        childAt.findViewById<TextView>(R.id.tvFreePeriod).setText(premiumText)
    }

    fun setSlide(slide: Int) {
        val slideView = createSlideView(slide)
        setSlide(slideView)
        slideView.findViewById<TextView>(R.id.tvFreePeriod).setText(premiumText)
    }
}
