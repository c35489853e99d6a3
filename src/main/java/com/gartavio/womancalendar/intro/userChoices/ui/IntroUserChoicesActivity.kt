/*
 * Shows the intro user-choices screen and hands its continue button to the injected presenter,
 * which calls back openNextScreen when the flow should move on. openNextScreen starts the
 * onboarding entry screen in main launch mode and finishes this activity, so going back does not
 * return here.
 */
package com.gartavio.womancalendar.intro.userChoices.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import binding.AcIntroUserChoicesBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.intro.userChoices.mvp.IntroUserChoicesPresenter
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import app.launch.LaunchMode
import injection.Injector
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import userchoices.IntroUserChoicesView
import javax.inject.Inject

class IntroUserChoicesActivity : MvpAppCompatActivity(), IntroUserChoicesView {

    @Inject
    @InjectPresenter
    lateinit var presenter: IntroUserChoicesPresenter

    @ProvidePresenter
    fun providePresenter(): IntroUserChoicesPresenter {
        return presenter
    }

    private lateinit var binding: AcIntroUserChoicesBinding

    override fun openNextScreen() {
        startActivity(OnBoardingEntryActivity.createIntent(this, LaunchMode.MAIN))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because the presenter set-up done there reads the lateinit
        // presenter field through providePresenter.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_intro_user_choices)
        binding.btnContinue.setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun onNextClicked(view: View) {
        presenter.onContinue()
    }

}
