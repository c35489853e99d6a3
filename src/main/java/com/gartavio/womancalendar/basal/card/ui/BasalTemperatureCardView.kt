/*
 * Card showing the selected day's basal temperature, or an add-measurement prompt, which passes
 * taps and host calls to BasalTemperatureCardPresenter. The host calls initMvpDelegate to nest the
 * presenter under its own delegate. It calls setEditRequestCallbacks to supply the paywall
 * launcher and the action that opens the editor. It then drives the card with setSelectedDate,
 * reloadData and onPayWallClosed, while the presenter answers through the BasalTemperatureMvpView
 * methods.
 */
package com.gartavio.womancalendar.basal.card.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import app.util.MvpDelegateUtil as MvpDelegateHelper
import app.util.MvpDelegateUtil.createChildDelegate
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.basal.card.mvp.BasalTemperatureCardPresenter
import com.gartavio.womancalendar.basal.list.ui.ZalvoTiaListActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import ec.AppModule
import ec.Injector
import ee.BasalTemperatureCardBinding
import app.di2.Injector as AppComponentProvider
import fc.BasalTemperatureMvpView
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import ui.basaltemp.TemperatureFormatter
import app.ui.helpers.getColorAttr
import onboarding7.AppTheme

class BasalTemperatureCardView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), BasalTemperatureMvpView {
    @Inject
    lateinit var theme: AppTheme

    @Inject
    @InjectPresenter
    lateinit var presenter: BasalTemperatureCardPresenter

    private var mvpDelegate: MvpDelegate<out BasalTemperatureCardView>? = null
    private var editLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The default does nothing, so edit requests are dropped until setEditRequestCallbacks
     * replaces it.
     */
    private var onEditRequestedAction: (Int?, LocalDate) -> Unit = { _, _ -> }

    private val binding: BasalTemperatureCardBinding

    init {
        // Injection runs before the layout is inflated, so presenter and theme are set before the
        // click listeners below are wired to the presenter.
        injectDependencies()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_basal_temperature_card, this, true
        )
        with(binding) {
            root.setOnClickListener { presenter.onCardClicked() }
            btnHistory.setOnClickListener { presenter.onHistoryClicked() }
        }
    }

    private fun injectDependencies() {
        Injector.builder()
            .appComponent(AppComponentProvider.getInstance().getAppComponent())
            .appModule(AppModule())
            .build()
            .inject(this)
    }

    private fun setMvpDelegate(mvpDelegate: MvpDelegate<out BasalTemperatureCardView>?) {
        this.mvpDelegate = mvpDelegate
        MvpDelegateHelper.attach(this.mvpDelegate)
    }

    fun initMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        // The child delegate is keyed by this class's simple name under the parent delegate.
        setMvpDelegate(parentMvpDelegate.createChildDelegate(this, "${BasalTemperatureCardView::class.java.simpleName}"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MvpDelegateHelper.detach(mvpDelegate)
    }

    override fun launchEditTemperature(measurementId: Int?, selectedDate: LocalDate) {
        onEditRequestedAction.invoke(measurementId, selectedDate)
    }

    override fun setCardVisible(enabled: Boolean) {
        // GONE, so a hidden card takes no layout space.
        binding.root.visibility = if (enabled) View.VISIBLE else GONE
    }

    fun setSelectedDate(date: LocalDate) = presenter.onDateSelected(date)

    fun reloadData() = presenter.reloadTemperature()

    fun onPayWallClosed() {
        presenter.onPayWallClosed()
    }

    @ProvidePresenter
    fun providePresenter(): BasalTemperatureCardPresenter = presenter

    fun setEditRequestCallbacks(
        editLauncher: ActivityResultLauncher<Intent>?,
        onEditRequestedAction: (measurementId: Int?, date: LocalDate) -> Unit
    ) {
        this.editLauncher = editLauncher
        this.onEditRequestedAction = onEditRequestedAction
    }

    /**
     * Nothing is launched while the launcher is null; onPayWallClosed is the entry the presenter
     * offers for after the paywall closes.
     */
    override fun launchPayWall(payWallType: String) {
        val intent = ReviewPayWallActivity.createIntent(context, null, payWallType)
        editLauncher?.launch(intent)
    }

    override fun updateTemperature(temperature: Float?, isMetricSystem: Boolean) {
        // A null temperature shows the add-measurement prompt in the accent colour at 16sp; a
        // value is formatted for the unit and shown in the primary text colour at 32sp.
        binding.tvTemperature.text = temperature?.let {
            TemperatureFormatter.formatTemperature(context, it, isMetricSystem)
        } ?: context.getString(R.string.basal_temperature_add_measurement)
        binding.tvTemperature.setTextColor(
            context.getColorAttr(
                if (temperature == null) R.attr.colorAccent
                else android.R.attr.textColorPrimary
            )
        )
        binding.tvTemperature.textSize = if (temperature == null) 16f else 32f
    }

    override fun launchTemperatureList() {
        context.startActivity(ZalvoTiaListActivity.createIntent(context))
    }
}
