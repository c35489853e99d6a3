/*
 * Shows weight measurements and a chart in a list, sending user input to a Moxy presenter and
 * drawing whatever the presenter pushes back through WeightView. onCreate injects dependencies,
 * picks the theme, inflates the layout, attaches click and scroll listeners, registers for
 * edit-dialog results and hands any launch action to the presenter. The adapter exists only after
 * the presenter calls setMetricSystem, so showChart and showWeights depend on that call coming
 * first. Adding and editing go through WeightEditDialog, whose outcome returns through a fragment
 * result listener and is routed back to the presenter.
 */
package com.gartavio.womancalendar.weight.list.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.SpacingItemDecoration
import app.util.getSerializableCompat
import app.ui.setStatusBarLight
import binding.WeightBinding
import com.google.android.material.snackbar.Snackbar
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.multitime.ui.MultitimeReminderSettingsActivity
import com.gartavio.womancalendar.weight.edit.ui.WeightEditDialog
import com.gartavio.womancalendar.weight.list.mvp.WeightPresenter
import injection.Injector
import javax.inject.Provider
import javax.inject.Inject
import ui.popup.ItemsPopupWindow as TemperatureMenuPopup
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import onboarding7.AppTheme
import org.threeten.bp.LocalDate
import ui.weight.WeightView
import app.ui.utils.dpToPxInt
import app.ui.helpers.fadeIn
import app.ui.utils.fadeOutInvisible
import app.ui.utils.ThemeAttrs.getResourceIdAttr
import app.ui.utils.fadeOutGone as hideAnimated
import app.ui.utils.fadeIn as showAnimated
import weight.WeightChartItem
import weight.WeightEntity
import weight.WeightItem
import app.weight.format.WeightAction
import weightlist.WeightAdapter

class WeightActivity : MvpAppCompatActivity(), WeightView {

    companion object {
        /**
         * The action travels as its enum name and is read back in handleIntentAction.
         */
        fun buildIntent(context: Context, action: WeightAction): Intent =
            Intent(context, WeightActivity::class.java).putExtra("param_action", action.name)
    }

    @Inject
    lateinit var theme: AppTheme

    lateinit var adapter: WeightAdapter

    @Inject
    lateinit var presenterProvider: Provider<WeightPresenter>
    /**
     * Moxy creates the presenter lazily through the injected provider, so presenterProvider must
     * be injected before first access; onCreate does this first.
     */
    private val presenter: WeightPresenter by moxyPresenter {
        presenterProvider.get()
    }

    lateinit var binding: WeightBinding

    /**
     * Holds the most recently opened item menu so the edit and delete handlers can close it;
     * dismissPopup does nothing while it is null.
     */
    private var popup: TemperatureMenuPopup? = null

    private fun dismissPopup() = popup?.dismiss()

    /**
     * Maps the injected AppTheme's isDark flag to a style resource; the result is applied in
     * onCreate before super.onCreate.
     */
    private fun getThemeStyleRes(theme: AppTheme): Int {
        return when (theme.isDark) {
            false -> R.style.WomanCalendar_Theme_OriginLight
            true -> R.style.WomanCalendar_Theme_OriginDark
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast assumes the LinearLayoutManager installed in setMetricSystem.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // With an empty list findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
            // (-1), findViewByPosition returns null, and the button is hidden.
            val firstItem = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
            // The up button appears only while the topmost visible row contains a tvMeasuredAt
            // view; any other row at the top hides it.
            if (firstItem?.findViewById<AppCompatTextView>(R.id.tvMeasuredAt) != null) {
                binding.fabUp.fadeIn()
            } else {
                binding.fabUp.fadeOutInvisible()
            }
        }

    }

    private fun onEmptyClick(view: View) {
        presenter.onAddWeightClick()
    }

    private fun onAddClick(view: View) {
        presenter.onAddWeightClick()
    }

    private fun onUpClick(view: View) {
        // Starts the animated scroll to the first row, then informs the presenter.
        binding.rvWeights.smoothScrollToPosition(0)
        presenter.onUpClick()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onCalendarClick(view: View) {
        presenter.onCalendarOpen()
    }

    /**
     * A missing extra leaves the presenter untouched, but a string that names no WeightAction
     * makes valueOf throw IllegalArgumentException.
     */
    private fun handleIntentAction() {
        intent
            ?.getStringExtra("param_action")
            ?.let { WeightAction.valueOf(it) }
            ?.run { presenter.setPendingAction(this) }
    }

    private fun onNextCycleClicked(start: LocalDate, end: LocalDate) {
        presenter.onNextCycle(start, end)
    }

    private fun onPreviousCycleClicked(start: LocalDate, end: LocalDate) {
        presenter.onPreviousCycle(start, end)
    }

    private fun onWeightClicked(weight: WeightEntity) {
        presenter.onWeightEdit(weight)
    }

    private fun showWeightPopup(anchor: View, weight: WeightEntity) {
        // Each long-pressed item gets a new menu that replaces the stored reference; both
        // callbacks capture that item's weight and close the menu after forwarding to the
        // presenter.
        popup = TemperatureMenuPopup(
            this,
            anchor,
            { view -> onPopupEditClick(weight, view) },
            { view -> onPopupDeleteClick(weight, view) },
        )
    }

    private fun onPopupEditClick(weight: WeightEntity, view: View?) {
        presenter.onWeightEdit(weight)
        dismissPopup()
    }

    private fun onPopupDeleteClick(weight: WeightEntity, view: View?) {
        presenter.deleteWeight(weight)
        dismissPopup()
    }

    private fun registerEditDialogResult() {
        supportFragmentManager.setFragmentResultListener("weight_edit_dialog_request_key", this) { _, bundle ->
            onWeightEditResult(bundle)
        }
    }

    /**
     * The result is read under the same key the dialog sets; if it is missing, the cast to a
     * non-null EditResult throws.
     */
    private fun onWeightEditResult(bundle: Bundle) {
        (bundle
            .getSerializableCompat("weight_edit_dialog_result_key", WeightEditDialog.EditResult::class.java)
                as WeightEditDialog.EditResult)
            .let {
                when (it) {
                    WeightEditDialog.EditResult.WEIGHT_EDITED -> {
                        presenter.onEditCancelled()
                    }

                    WeightEditDialog.EditResult.WEIGHT_ADDED -> {
                        presenter.onWeightAdded()
                    }
                }
            }
    }

    override fun selectWeight(weightId: Int?) {
        // The dialog is added by a fragment transaction tagged with its class's simple name, and
        // its result comes back through registerEditDialogResult.
        val dialog = WeightEditDialog.create(weightId)
        supportFragmentManager.beginTransaction().run {
            add(dialog, dialog::class.java.simpleName)
            commit()
        }
    }

    override fun setMetricSystem(isMetricSystem: Boolean) {
        // Builds a new adapter carrying the unit flag and the click, menu and cycle-navigation
        // callbacks, then attaches the layout manager, spacing decoration and adapter to the list.
        adapter = WeightAdapter(
            isMetricSystem,
            this::onWeightClicked,
            this::showWeightPopup,
            this::onNextCycleClicked,
            this::onPreviousCycleClicked
        )
        binding.rvWeights.layoutManager = LinearLayoutManager(this)
        binding.rvWeights.addItemDecoration(
            SpacingItemDecoration(
                *intArrayOf(0, 0, 0, 132.dpToPxInt())
            )
        )
        binding.rvWeights.adapter = adapter
    }

    override fun setActive(isActive: Boolean) {
        // The tint is resolved in two steps: the theme attribute gives a color resource id, which
        // ContextCompat turns into a color, so active and inactive states follow the current
        // theme.
        binding.secondActionButton.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                getResourceIdAttr(
                    this,
                    when (isActive) {
                        true -> R.attr.colorAccent
                        false -> R.attr.textThirdlyColor
                    }
                )
            )
        )
    }

    override fun showChart(chartItem: WeightChartItem) {
        adapter.updateChart(chartItem)
    }

    override fun showWeights(weights: List<WeightItem>) {
        adapter.updateWeights(weights)
    }

    /**
     * Switches instantly, with zero duration, to the emptyWeight view and hides the list and both
     * buttons.
     */
    override fun showLoading() {
        binding.emptyWeight.showAnimated(0L)
        binding.rvWeights.fadeOutInvisible(0L)
        binding.fabAdd.fadeOutInvisible(0L)
        binding.fabUp.fadeOutInvisible(0L)
    }

    /**
     * Reverses showLoading, but keeps the up button invisible; after that only the scroll listener
     * shows it.
     */
    override fun hideLoading() {
        binding.emptyWeight.hideAnimated(0L)
        binding.rvWeights.showAnimated(0L)
        binding.fabAdd.showAnimated(0L)
        binding.fabUp.fadeOutInvisible(0L)
    }

    override fun showContent() {
        val intent = MultitimeReminderSettingsActivity.get(this, 11)
        startActivity(intent)
    }

    override fun showEmpty() {
        Snackbar.make(binding.root, R.string.weight_measurement_edited, Snackbar.LENGTH_LONG).show()
    }

    override fun showError() {
        Snackbar.make(binding.root, R.string.weight_new_measurement_added, Snackbar.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        // setTheme must run before super.onCreate and before inflation to take effect, and it
        // reads the injected theme, so injection comes first.
        setTheme(getThemeStyleRes(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        // Every later binding access, including the scroll listener and the view callbacks, needs
        // this assignment to have run.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_weight)

        binding.emptyWeight.setOnClickListener(::onEmptyClick)
        binding.fabAdd.setOnClickListener(::onAddClick)
        binding.fabUp.setOnClickListener(::onUpClick)
        binding.actionButton.setOnClickListener(::onCloseClick)
        binding.secondActionButton.setOnClickListener(::onCalendarClick)

        registerEditDialogResult()

        binding.rvWeights.addOnScrollListener(scrollListener)

        // Runs last, after the listeners and the result listener are in place; because the launch
        // intent is kept, a recreated activity passes the same action again.
        handleIntentAction()
    }

}
