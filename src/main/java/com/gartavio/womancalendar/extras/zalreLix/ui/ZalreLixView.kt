/*
 * A self-contained view that inflates the not-medical-device layout and shows or hides itself when
 * its presenter calls setCanShow. The constructor injects the presenter through a
 * NotMedicalDeviceComponent built on the app component. Moxy then gets that same instance through
 * createPresenter. The view has its own MvpDelegate chained under a parent delegate given by
 * attachToParentDelegate. Window attach and detach then drive that delegate's create, attach, save
 * and detach calls.
 */
package com.gartavio.womancalendar.extras.zalreLix.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.zalreLix.mvp.NotMedicalDevicePresenter
import app.di2.Injector
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import zalrelix.NotMedicalDeviceComponent
import zalrelix.NotMedicalDeviceModule
import app.visibility.VisibilityView

class ZalreLixView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), VisibilityView {
    /**
     * Filled by injectDependencies in init; createPresenter hands this instance to Moxy instead of
     * letting Moxy build one.
     */
    @InjectPresenter
    lateinit var presenter: NotMedicalDevicePresenter
    private var parentDelegate: MvpDelegate<*>? = null
    private var ownDelegate: MvpDelegate<ZalreLixView>? = null

    private fun injectDependencies() {
        NotMedicalDeviceComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .notMedicalDeviceModule(NotMedicalDeviceModule())
            .build()
            .inject(this)
    }

    /**
     * Built once, using whatever parentDelegate holds at first access. attachToParentDelegate
     * therefore has to run before anything else reads this property, or the delegate keeps a null
     * parent.
     */
    private val mvpDelegate: MvpDelegate<ZalreLixView>
        get() {
            if (ownDelegate == null) {
                ownDelegate = MvpDelegate(this)
                ownDelegate?.setParentDelegate(parentDelegate, ZalreLixView::class.java.simpleName)
            }
            return ownDelegate!!
        }

    /**
     * Entry point for the host screen: it stores the parent, then creates and attaches the
     * delegate, which lets the presenter run onFirstViewAttach and call setCanShow.
     */
    fun attachToParentDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    @ProvidePresenter
    fun createPresenter(): NotMedicalDevicePresenter {
        return presenter
    }

    override fun setCanShow(canShow: Boolean) {
        visibility = if (canShow) VISIBLE else GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When the view is attached again after a detach, the delegate is restarted only if a
        // parent was already provided.
        if (parentDelegate != null) {
            mvpDelegate.onCreate()
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // State is saved before onDetach so the presenter can be restored under the parent
        // delegate.
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    init {
        // Injection runs before any delegate lifecycle call, so createPresenter never returns an
        // uninitialized lateinit field.
        injectDependencies()
        inflate(context, R.layout.view_not_medical_device, this)
    }
}
