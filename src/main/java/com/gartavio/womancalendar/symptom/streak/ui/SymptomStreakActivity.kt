package com.gartavio.womancalendar.symptom.streak.ui

import android.os.Bundle
import android.view.View
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.streak.mvp.SymptomStreakPresenter
import com.gartavio.womancalendar.symptom.streak.mvp.SymptomStreakView
import dagger.android.AndroidInjection
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

/**
 * Shown over the current screen when a symptom streak event is posted (see StreakLifecycleTracker).
 */
class SymptomStreakActivity : MvpAppCompatActivity(), SymptomStreakView {

    @Inject
    lateinit var presenterProvider: Provider<SymptomStreakPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, because Moxy creates the presenter there from
        // presenterProvider.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_symptom_streak)
        findViewById<View>(R.id.btnClose).setOnClickListener { presenter.onCloseClicked() }
    }

    override fun close() {
        finish()
    }
}
