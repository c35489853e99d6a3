/*
 * Lets the user pick a score from one to five for a self-care feature and submit it. The feature
 * travels in the fragment arguments as its enum name. onViewCreated turns that name back into the
 * enum, passes it to the presenter and wires the five score buttons to presenter.setScore. The
 * presenter answers through selectScore, which highlights the choice and enables the submit button
 * that starts disabled. When the dialog is dismissed, it posts an empty fragment result under the
 * class's simple name so the parent can react.
 */
package com.gartavio.womancalendar.selfcare.score.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.selfcare.score.mvp.ScoreFeaturePresenter
import selfcare.ScoreFeature
import databinding.ScoreFeatureBinding
import base.BaseDialogFragment
import scoreview.ScoreFeatureView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import utils.DimensionUtils
import mp.ThemeUtils
import java.util.Locale

class ScoreFeatureDialog : BaseDialogFragment(), ScoreFeatureView {

    companion object Factory {
        /**
         * This list drives both button setup and highlighting; each value must have a case in
         * getScoreButton.
         */
        private val scores = listOf(1, 2, 3, 4, 5)

        fun newInstance(feature: ScoreFeature): ScoreFeatureDialog {
            val args = Bundle()
            // Only the enum name is stored, and it is rebuilt with valueOf when the view is
            // created.
            args.putString("param_feature", feature.name)

            val dialog = ScoreFeatureDialog()
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding: ScoreFeatureBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: ScoreFeaturePresenter

    @ColorInt
    private var textColor: Int = Color.BLACK

    @ColorInt
    private var dimmedTextColor: Int = Color.BLACK

    override fun onAttach(context: Context) {
        // Dependency injection
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.WomanCalendar_Theme_ScoreFeatureDialogBase)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_score_feature_dialog, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result bundle is empty, so listeners registered under this key get only a signal
        // that the dialog closed.
        parentFragmentManager.setFragmentResult(ScoreFeatureDialog::class.java.simpleName, Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle == null || !bundle.containsKey("param_feature")) {
            dismissAllowingStateLoss()
            return
        }
        val featureName = bundle.getString("param_feature", null)
        // A null string falls back to YOGA, but a name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        val feature = ScoreFeature.valueOf(featureName ?: ScoreFeature.YOGA.name)
        presenter.setFeature(feature)

        val context = requireContext()
        textColor = ThemeUtils.getThemeColor(context, android.R.attr.textColorPrimary)
        // An alpha of 127 gives roughly half opacity for buttons that are not selected.
        dimmedTextColor = ColorUtils.setAlphaComponent(textColor, 127)

        // Submit stays disabled until selectScore runs for the first time.
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.setOnClickListener { presenter.submit() }

        for (score in scores) {
            val button = getScoreButton(score)
            button.text = formatScore(score)
            button.setOnClickListener { presenter.setScore(score) }
        }
    }

    override fun selectScore(score: Int) {
        // For example, with score 3, buttons 1, 2, 4 and 5 lose their stroke and are dimmed, and
        // button 3 gets a 2dp stroke and full text color.
        for (otherScore in scores) {
            if (otherScore != score) {
                val button = getScoreButton(otherScore)
                button.strokeWidth = 0
                button.setTextColor(dimmedTextColor)
            }
        }
        val button = getScoreButton(score)
        button.strokeWidth = DimensionUtils.dpToPx(2)
        button.setTextColor(textColor)
        binding.btnSubmit.isEnabled = true
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    @ProvidePresenter
    fun createPresenter(): ScoreFeaturePresenter = presenter

    private fun getScoreButton(score: Int): MaterialButton {
        // Any value outside one to five resolves to the fifth button.
        return when (score) {
            1 -> binding.btnScore1
            2 -> binding.btnScore2
            3 -> binding.btnScore3
            4 -> binding.btnScore4
            5 -> binding.btnScore5
            else -> binding.btnScore5
        }
    }

    private fun formatScore(score: Int): String {
        // The score is formatted with the default locale.
        return String.format(Locale.getDefault(), "%s", score)
    }
}
