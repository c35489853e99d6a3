/*
 * Shows the symptom tags of a finished questionnaire as a row of rounded icons and reports the
 * user's choice to the parent fragment manager. The result arrives as a serializable argument and
 * is handed to the presenter in onViewCreated. The presenter then shows it through showTags on
 * first attach. Submit makes the presenter send the stored result, and the back button makes it
 * send Empty; both end in publishResult under one request key.
 */
package com.gartavio.womancalendar.symptom.question.result.ui

import databinding.ResultQuestionSymptomsBinding
import app.analytics2.SymptomType as SymptomTag
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.imageview.ShapeableImageView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.question.result.mvp.ResultQuestionSymptomsPresenter
import com.gartavio.womancalendar.symptom.question.viewer.ui.SyteRenViewerActivity
import symptomresult.QuestionSymptomResult
import symptomresult.QuestionSymptomResultMapper
import app.cycle.mode.PredictionMode as SymptomSource
import symptom.SymptomIcons as SymptomIconProvider
import onboarding7.AppTheme
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import resultview.ResultQuestionSymptomsView
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import utils.DimensionUtils
import injection.Injector
import javax.inject.Inject

class ResultQuestionSymptomsFragment : MvpAppCompatFragment(), ResultQuestionSymptomsView {

    companion object Factory {
        /**
         * The argument key here must match the one read in onViewCreated; a fragment built without
         * this factory reports Empty as soon as its view is created.
         */
        fun newInstance(result: QuestionSymptomResult.Result): ResultQuestionSymptomsFragment {
            val fragment = ResultQuestionSymptomsFragment()
            val bundle = Bundle()
            bundle.putSerializable("param_question_symptom_result", result)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled by Dagger in onAttach and handed to Moxy through createPresenter, so Moxy keeps the
     * injected instance rather than building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ResultQuestionSymptomsPresenter

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: ResultQuestionSymptomsBinding

    @ProvidePresenter
    fun createPresenter(): ResultQuestionSymptomsPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injection runs first so presenter and theme are set before any later lifecycle step
        // reads them.
        Injector.inject(this)
        super.onAttach(context)
        registerBackCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.result_question_symptoms,
            container,
            false
        )
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From Android 13 the typed getSerializable is used; older releases use the deprecated
        // untyped call with a nullable cast, so a missing argument gives null on both paths.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "param_question_symptom_result", QuestionSymptomResult.Result::class.java
            )
        } else {
            arguments?.getSerializable("param_question_symptom_result") as QuestionSymptomResult.Result?
        }
        // Without a result there is nothing to show, so the fragment reports Empty at once and
        // wires no submit action.
        if (result == null) {
            publishResult(QuestionSymptomResult.Empty)
            return
        }
        presenter.setResult(result)
        binding.submitButton.setOnClickListener { presenter.sendResult() }
        // The gradient follows the current theme and is ignored unless the host is
        // SyteRenViewerActivity.
        applyBackground(if (theme.isDark) R.drawable.theme_dark_bg_gradient_start else R.drawable.theme_light_bg_gradient_start)
    }

    override fun showTags(tags: List<SymptomTag>) {
        // Returns without drawing when the fragment is detached, since building the tiles needs a
        // context.
        val context = context ?: return

        // Each tile is 48 dp square with 2 dp on both sides, so neighbours sit 4 dp apart, and its
        // corners are rounded by 8 dp.
        val forgeSelectedSize = DimensionUtils.dpToPx(48)
        val symptomMarginTop = DimensionUtils.dpToPx(2)
        val radiusOffset = DimensionUtils.dpToPxFloat(8f)
        val strokeColor = ContextCompat.getColor(context, R.color.toolbar_overlay)

        // Old tiles are removed first, so calling showTags again replaces the row instead of
        // appending to it.
        binding.tagsContainer.removeAllViews()
        for (tag in tags) {
            // Icons are looked up for the PREDICTED source, whatever produced the tag.
            val symptomIcon = SymptomIconProvider.get(tag, SymptomSource.PREDICTED)
            binding.tagsContainer.addView(ShapeableImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(forgeSelectedSize, forgeSelectedSize)
                    .apply {
                        marginStart = symptomMarginTop
                        marginEnd = symptomMarginTop
                    }
                setImageResource(symptomIcon.getIconRes(tag))
                setBackgroundColor(strokeColor)
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
                shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(RoundedCornerTreatment())
                    .setAllCornerSizes(radiusOffset)
                    .build()
            })
        }
    }

    override fun showResult(result: QuestionSymptomResult) {
        publishResult(result)
    }

    private fun registerBackCallback() {
        // The callback is tied to this fragment's lifecycle, so it stops handling back presses
        // once the fragment is destroyed; while registered it replaces the default back action
        // with presenter.dismiss.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.dismiss()
                }
            })
    }

    private fun applyBackground(@DrawableRes backgroundRes: Int) {
        (activity as? SyteRenViewerActivity)?.setBackgroundRes(backgroundRes)
    }

    private fun publishResult(result: QuestionSymptomResult) {
        // Listeners on the parent fragment manager receive the result under
        // "question_symptoms_request_key", in the bundle QuestionSymptomResultMapper builds;
        // QuestionSymptomsFragment posts its own result under the same key.
        parentFragmentManager.setFragmentResult(
            "question_symptoms_request_key",
            QuestionSymptomResultMapper.toBundle(result)
        )
    }

}
