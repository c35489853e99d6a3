/*
 * A paywall feature row that inflates a fixed layout and, when XML attributes exist, fills in one
 * feature's icon and description. The integer attribute is read as an ordinal of PaywallFeature,
 * and that value picks both drawable and string, so a bad ordinal fails construction.
 */
package com.gartavio.womancalendar.paywall.extras

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.gartavio.womancalendar.R
import paywall.PaywallFeature

class FeatureView constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

	init {
		inflate(context, R.layout.view_paywall_trial_feature, this)

		if (attrs != null) {
			applyAttributes(attrs)
		}
	}

	private fun applyAttributes(attrs: AttributeSet) {
		val a = context.theme.obtainStyledAttributes(attrs, R.styleable.FeatureView, 0, 0)
		try {
			// Index 0 is the styleable's first attribute; when it is absent the default 0 selects
			// ANALYSIS.
			val feature = toFeature(a.getInt(0, 0))

			val imageView = findViewById<ImageView>(R.id.ivFeature)
			imageView.setImageResource(getFeatureIcon(feature))

			// Line breaks in the string resource become spaces.
			val description = context.getString(getFeatureDescription(feature)).replace("\n", " ")
			findViewById<AppCompatTextView>(R.id.tvFeatureDesc).text = description
		} finally {
			a.recycle()
		}
	}

	private fun toFeature(index: Int): PaywallFeature {
		try {

			return PaywallFeature.values()[index]
		} catch (e: Exception) {
			// An out-of-range ordinal, such as 3 with three constants, ends up here.
			throw RuntimeException("Invalid Feature")
		}
	}

	@StringRes
	private fun getFeatureDescription(feature: PaywallFeature) : Int {
		// The when has no else branch, so a new enum constant must be mapped here and in
		// getFeatureIcon before the code compiles.
		return when (feature) {
			PaywallFeature.ANALYSIS -> R.string.paywall_feature_symptom_analysis
			PaywallFeature.REPORTS -> R.string.paywall_feature_report
			PaywallFeature.THEMES -> R.string.paywall_feature_themes
		}
	}

	@DrawableRes
	private fun getFeatureIcon(feature: PaywallFeature) : Int {
		return when (feature) {
			PaywallFeature.ANALYSIS -> R.drawable.ic_paywall_analysis
			PaywallFeature.REPORTS -> R.drawable.ic_paywall_health_report
			PaywallFeature.THEMES -> R.drawable.ic_paywall_themes
		}
	}
}
