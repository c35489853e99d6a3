/*
 * Hosts a question-symptoms flow inside a single fragment container. onCreate injects
 * dependencies, applies the theme, passes the launch source to the presenter and shows
 * QuestionSymptomsFragment on a fresh start. Fragment results flow back by request key: answers go
 * to presenter.onQuestionResult, and results from the support screen go to
 * presenter.finishWithResult. The presenter then calls back into showSupportFragment, which pushes
 * NotAloneFragment under the same tag, or into finishWithResult, which sets the activity result
 * and closes. The close button is shown only while the tagged fragment is a
 * QuestionSymptomsFragment.
 */
package com.gartavio.womancalendar.symptom.question.viewer.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.question.ui.QuestionSymptomsFragment
import com.gartavio.womancalendar.symptom.question.viewer.mvp.QuestionSymptomsViewerPresenter
import analytics.questions.QuestionSymptomsShownEvent
import app.ui.setStatusBarLight
import symptoms.EntryPoint as QuestionSymptomsMode
import symptoms.SyteRenResult
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import beldelor.NotAloneFragment
import viewerstate.QuestionSymptomsView
import support.SupportType
import bindings.QuestionSymptomsViewerBinding
import injection.Injector
import javax.inject.Inject

class SyteRenViewerActivity : MvpAppCompatActivity(), QuestionSymptomsView {

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: QuestionSymptomsViewerBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: QuestionSymptomsViewerPresenter

    companion object {
        /**
         * The source is stored by enum name, and onCreate turns it back into the enum with
         * valueOf.
         */
        fun createIntent(context: Context, source: QuestionSymptomsShownEvent.Source): Intent {
            val intent = Intent(context, SyteRenViewerActivity::class.java)
            intent.putExtra("param_source", source.name)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first, because `theme` is lateinit and is read on the next line.
        Injector.inject(this);

        val themeId = resolveThemeStyle(theme)
        // The theme is set before super.onCreate so it applies to the views inflated afterwards.
        setTheme(themeId)

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.ac_question_symptoms_viewer
        )

        // A missing extra falls back to "DAY_INFO". valueOf throws IllegalArgumentException for
        // any string that isn't a constant name.
        val sourceName = intent?.getStringExtra("param_source") ?: "DAY_INFO"
        val source = QuestionSymptomsShownEvent.Source.valueOf(sourceName)
        presenter.setSource(source)

        binding.ibClose.setOnClickListener { view ->
            onCloseClicked(view)
        }

        // Pushing or popping NotAloneFragment changes the back stack, so visibility is re-checked
        // here. The initial creation is committed without the back stack, so it does not trigger
        // this listener.
        val supportListener = FragmentManager.OnBackStackChangedListener {
            updateCloseButtonVisibility(supportFragmentManager)
        }
        supportFragmentManager.addOnBackStackChangedListener(supportListener)

        // After recreation, the FragmentManager restores the existing fragment, so replacing it
        // again would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    QuestionSymptomsFragment.newInstance(QuestionSymptomsMode.LAUNCH),
                    "tag.question_symptom"
                )
                .commit()
        }

        registerResultListeners()
    }

    private fun resolveThemeStyle(theme: AppTheme): Int {
        return if (!theme.isDark) R.style.WomanCalendar_Theme_RootLight else R.style.WomanCalendar_Theme_RootDark
    }

    private fun setCloseButtonVisible(visible: Boolean) {
        binding.ibClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onCloseClicked(view: View) {
        presenter.onQuestionResult(SyteRenResult.Cancelled)
    }

    private fun updateCloseButtonVisibility(supportFragmentManager: FragmentManager) {
        val currentFragment = supportFragmentManager
            .findFragmentByTag("tag.question_symptom")
        // Both fragments share one tag, so the type check decides visibility.
        // QuestionSymptomsFragment shows the button, and NotAloneFragment hides it.
        setCloseButtonVisible(currentFragment is QuestionSymptomsFragment)
    }

    private fun registerResultListeners() {
        val listener = FragmentResultListener { requestKey: String, result: Bundle ->
            onSymptomsResultRequest(requestKey, result)
        }
        // Passing the activity as LifecycleOwner means results are delivered only while it is at
        // least started, and the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            "question_symptoms_request_key", this
        , listener)

        val notAloneListener = FragmentResultListener { requestKey: String, result: Bundle ->
            onNotAloneResultRequest(requestKey, result)
        }
        supportFragmentManager.setFragmentResultListener(
            "not_alone_request_key", this
            , notAloneListener)
    }

    private fun onSymptomsResultRequest(requestKey: String, result: Bundle) {

        // On API 33+ the typed getSerializable is used, and older versions cast the untyped
        // result. If the key is absent, the `!!` below throws NullPointerException.
        val questionResult: SyteRenResult? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializable(
                "question_symptoms_result_key",
                SyteRenResult::class.java
            )
        } else {
                result.getSerializable("question_symptoms_result_key") as SyteRenResult?
        }

        presenter.onQuestionResult(questionResult!!)
    }

    private fun onNotAloneResultRequest(requestKey: String, result: Bundle) {

        // This reads the same result key as the question fragment, but sends the result straight
        // to finishing instead of back through question handling.
        val questionResult: SyteRenResult? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializable(
                "question_symptoms_result_key",
                SyteRenResult::class.java
            )
        } else {
            result.getSerializable("question_symptoms_result_key") as SyteRenResult?
        }

        presenter.finishWithResult(questionResult!!)
    }

    //region QuestionSymptomsView impl
    fun setBackgroundRes(backgroundRes: Int) {
        binding.container.setBackgroundResource(backgroundRes)
    }

    override fun showSupportFragment(supportType: SupportType, questionResult: SyteRenResult) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right_long,
                R.anim.slide_out_left_long,
                R.anim.slide_in_right_long,
                R.anim.slide_out_right_long
            )
            .replace(
                R.id.fragmentContainer,
                NotAloneFragment.newInstance(supportType, questionResult),
                "tag.question_symptom"
            )
            .addToBackStack(null)
            .commit()
    }

    override fun finishWithResult(questionResult: SyteRenResult) {
        val data = Intent()
        data.putExtra("question_symptoms_result_key", questionResult)
        // Cancelled maps to RESULT_CANCELED and anything else to RESULT_OK. The result object is
        // attached in both cases.
        setResult(if(questionResult is SyteRenResult.Cancelled) RESULT_CANCELED else RESULT_OK, data)
        finish()
    }
    //endregion

    @ProvidePresenter
    fun createPresenter(): QuestionSymptomsViewerPresenter {
        // Returns the injected instance, so Moxy uses the same presenter that injection supplied
        // rather than building a new one.
        return presenter
    }
}
