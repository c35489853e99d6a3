/*
 * Serves as a base for question steps whose presenter comes from a subclass. The fragment builds
 * its views in code, reads the question that buildArguments stored in its arguments and attaches
 * it to that presenter in onViewCreated. The overrides below then draw the question, mirror the
 * selection and set the confirm button's visibility and enabled state. The lateinit views are
 * assigned in onCreateView, so none of these overrides may run before it.
 */
package question

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import base.BaseToolbarFragment
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.question.extras.QuestionnaireView
import com.gartavio.womancalendar.onboarding.common.question.mvp.AbstractQuestionPresenter
import com.google.android.material.button.MaterialButton
import flow.ToolbarConfig
import scope.ScopeResult
import questionmodel.OnboardingQuestion as Questionnaire

/**
 * Base of the steps that ask one [OnboardingQuestion] (from the arguments built by [buildArguments]):
 * its title and subtitle, then its answers in a [QuestionnaireView]. Selections and the confirm
 * button go to the presenter the subclass gives in [getQuestionPresenter].
 */
abstract class OnboardingQuestionFragment : BaseToolbarFragment(), a10.QuestionView {

    private lateinit var rootLayout: FrameLayout
    private lateinit var contentLayout: LinearLayout
    private lateinit var questionnaireView: QuestionnaireView
    private lateinit var confirmButton: MaterialButton

    /**
     * Not cached here: attaching, confirm taps and selections each go to whatever this returns at
     * that moment.
     */
    abstract fun getQuestionPresenter(): AbstractQuestionPresenter<*>

    override fun getRootLayout(): ViewGroup = rootLayout

    /**
     * The title, answers and confirm button are added to contentLayout only by showQuestionnaire,
     * so until it runs the scroll view is empty.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        contentLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        questionnaireView = QuestionnaireView(context, null)
        confirmButton = MaterialButton(context).apply { setText(android.R.string.ok) }
        rootLayout = FrameLayout(context).apply {
            addView(ScrollView(context).apply { addView(contentLayout) })
        }
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key ends in the RuntimeException below, so this fragment only works
        // with arguments from buildArguments. API 33 and later use the typed getSerializable;
        // older versions use the deprecated call with a cast.
        val questionnaire = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PARAM_QUESTIONNAIRE, OnboardingQuestion::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(PARAM_QUESTIONNAIRE) as OnboardingQuestion?
            }
        } ?: throw RuntimeException("Questionnaire can't be null")
        // The presenter needs the question before its first view attach (onStart).
        getQuestionPresenter().attachQuestionnaire(questionnaire)
        confirmButton.setOnClickListener { getQuestionPresenter().submitAnswers() }
    }

    override fun showQuestionnaire(questionnaire: Questionnaire) {
        // Only this package's OnboardingQuestion class is handled; any other implementation of the
        // interface fails this cast with a ClassCastException.
        val question = questionnaire as OnboardingQuestion
        val context = requireContext()
        // Clearing first lets the question be shown again, for example when it is replayed to a
        // recreated view, without a second title stacking up.
        contentLayout.removeAllViews()

        contentLayout.addView(TextView(context).apply { setText(question.title) })
        question.subTitle?.let { res -> contentLayout.addView(TextView(context).apply { setText(res) }) }

        // QuestionnaireView appends buttons on every call, so it gets a fresh one for each question.
        questionnaireView = QuestionnaireView(context, null)
        questionnaireView.setQuestionnaire(question)
        questionnaireView.setOnItemsSelected { getQuestionPresenter().onAnswersSelected(it) }
        contentLayout.addView(questionnaireView)
        // The same confirmButton is re-added after removeAllViews detached it, so its click
        // listener and its visible and enabled state carry over.
        contentLayout.addView(confirmButton)
    }

    override fun showAnswers(answers: List<Answer>) {
        // Goes to the current questionnaireView. Before showQuestionnaire, that is the unattached
        // one from onCreateView, so nothing appears.
        questionnaireView.setSelectedAnswers(answers)
    }

    override fun setVisible(visible: Boolean) {
        confirmButton.isVisible = visible
    }

    override fun setAvailable(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    override fun completeStep(result: ScopeResult) {
        showResult(result)
    }

    companion object {
        private const val PARAM_QUESTIONNAIRE = "param_questionnaire"

        fun buildArguments(questionnaire: OnboardingQuestion, toolbarConfig: ToolbarConfig?): Bundle {
            // createArguments seeds the bundle with the toolbar config, so both values share one
            // bundle, which the caller sets as the fragment's arguments.
            val bundle = createArguments(toolbarConfig)
            bundle.putSerializable(PARAM_QUESTIONNAIRE, questionnaire)
            return bundle
        }
    }
}
