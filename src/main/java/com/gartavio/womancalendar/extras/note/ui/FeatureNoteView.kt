/*
 * A FrameLayout that shows or hides itself as its FeatureNotePresenter decides. Dependencies are
 * injected before the layout is inflated. The presenter is bound through a lazily built
 * MvpDelegate placed under the parent given to setParentDelegate, which creates and attaches it at
 * once and again on each window attach, then saves and detaches it on detach.
 */
package com.gartavio.womancalendar.extras.note.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.note.mvp.FeatureNotePresenter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import featurenotedi.FeatureNoteComponent
import featurenotedi.FeatureNoteModule
import featurenote.FeatureNoteMvpView
import app.di2.Injector

class FeatureNoteView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), FeatureNoteMvpView {

    @InjectPresenter
    lateinit var presenter: FeatureNotePresenter

    private var parentDelegate: MvpDelegate<*>? = null
    private var mvpDelegate: MvpDelegate<FeatureNoteView>? = null

    /**
     * The getter builds the delegate on first access and keys it by the class's simple name. Any
     * two FeatureNoteViews under one parent therefore share a key, unlike TextNoteViewNew's
     * per-instance key.
     */
    private val delegate: MvpDelegate<FeatureNoteView>
        get() {
            if (mvpDelegate == null) {
                mvpDelegate = MvpDelegate(this)
                mvpDelegate!!.setParentDelegate(parentDelegate, FeatureNoteView::class.java.simpleName)
            }

            return mvpDelegate!!
        }

    init {
        injectDependencies()

        View.inflate(context, R.layout.view_feature_note, this)
    }

    private fun injectDependencies() {
        val appComponent = Injector.getInstance().getAppComponent()
        FeatureNoteComponent.builder()
                .appComponent(appComponent)
                .featureNoteModule(FeatureNoteModule())
                .build()
                .inject(this)
    }

    /**
     * GONE takes the view out of layout entirely instead of just hiding it.
     */
    override fun setVisible(isVisible: Boolean) {
        setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only revives the delegate once a parent has been set through setParentDelegate.
        if (parentDelegate != null) {
            delegate.onCreate()
            delegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        delegate.onSaveInstanceState()
        delegate.onDetach()
    }

    /**
     * Records the parent, then creates and attaches the delegate at once so the presenter binds
     * without waiting for a window attach.
     */
    fun setParentDelegate(delegate: MvpDelegate<*>) {
        this.parentDelegate = delegate

        this.delegate.onCreate()
        this.delegate.onAttach()
    }

    @ProvidePresenter
    fun providePresenter(): FeatureNotePresenter {
        return presenter
    }
}
