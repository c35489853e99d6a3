/*
 * A frame layout that hosts the upgrade button and acts as the Moxy view for UpgradeViewPresenter.
 * The constructor injects through Dagger before inflating the layout. A parent must call
 * bindMvpDelegate to attach a child delegate, and leaving the window detaches it. Presenter
 * commands change visibility, reveal the title or launch the paywall.
 */
package com.gartavio.womancalendar.upgrade.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.upgrade.mvp.UpgradeViewPresenter
import ef.UpgradeType
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import nw.DaggerDiComponent
import nw.DiModule
import onboarding7.AppTheme
import ow.UpgradeContractView
import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate
import xb.ViewUpgradeBtnBinding
import app.di2.Injector

class UpgradeView : FrameLayout, UpgradeContractView, UpgradeButton {

    private var mvpDelegate: MvpDelegate<UpgradeView>? = null
    /**
     * Assigned by the host; while it is null, openPayWall builds the intent but launches nothing.
     */
    override var payWallLauncher: ActivityResultLauncher<Intent>? = null

    @Inject
    lateinit var theme: AppTheme

    @Inject
    @InjectPresenter
    lateinit var presenter: UpgradeViewPresenter

    private lateinit var binding: ViewUpgradeBtnBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Injection runs first so presenter is initialised before the click listener can reach it.
        initDependencies()

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_upgrade_btn,
            this,
            true
        )
        binding.root.setOnClickListener { view -> presenter.onUpgradeButtonClicked() }
    }

    private fun initDependencies() {
        DaggerDiComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .module(DiModule())
            .build()
            .inject(this)
    }

    private fun setMvpDelegate(mvpDelegate: MvpDelegate<UpgradeView>) {
        this.mvpDelegate = mvpDelegate
        MvpDelegateUtil.attach(mvpDelegate)
    }

    @ProvidePresenter
    fun providePresenter(): UpgradeViewPresenter {
        return presenter
    }

    override fun openPayWall(payWallType: String) {
        val intent = ReviewPayWallActivity.createIntent(context, payWallType = payWallType)
        payWallLauncher?.launch(intent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the attach in setMvpDelegate.
        MvpDelegateUtil.detach(mvpDelegate)
    }

    override fun setUpgradeButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        visibility = if (visible) VISIBLE else GONE
    }

    override fun showUpgradeType(upgradeType: UpgradeType) {
        // Only TEXT changes anything; every other type leaves the title as the layout set it.
        when (upgradeType) {
            UpgradeType.TEXT -> binding.txtTitle.visibility = VISIBLE
            else -> {

            }
        }
    }

    fun refreshUpgradeButton() {
        // Re-evaluates visibility from the premium flag, which can hide a button that attachView
        // showed.
        presenter.updateUpgradeButton()
    }

    override fun bindMvpDelegate(parentDelegate: MvpDelegate<*>) {
        val mvpDelegate = parentDelegate.createChildDelegate(
            this,
            UpgradeView::class.java.simpleName
        )
        setMvpDelegate(mvpDelegate)
    }
}
