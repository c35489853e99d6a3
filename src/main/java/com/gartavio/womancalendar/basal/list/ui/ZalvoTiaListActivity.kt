/*
 * Shows a list of basal temperature entries in a RecyclerView and acts as the Moxy MVP view for
 * BasalTemperatureListPresenter. In onCreate the activity injects its dependencies, applies the
 * theme, and routes button clicks to the presenter. It also registers a listener for results from
 * the edit dialog and passes any action from the launching intent to the presenter. The presenter
 * then calls the view methods back to switch visibility, fill the adapter, open the edit dialog or
 * start another activity. The adapter is created only in showMetricSystem, so the presenter must
 * call it before showChartItem or showTemperatures.
 */
package com.gartavio.womancalendar.basal.list.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import onboarding7.AppTheme
import ui.basaltemp.BasalTemperatureAdapter
import ui.basaltemp.ItemAction
import weight.list.mvp.WeightView as BasalTemperatureListView
import zalvotia.BasalTemperatureChartItem
import zalvotia.BasalTemperatureEntity
import zalvotia.ScreenType
import com.google.android.material.snackbar.Snackbar
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.basal.edit.ui.BasalTemperatureEditDialog
import com.gartavio.womancalendar.basal.list.mvp.BasalTemperatureListPresenter
import com.gartavio.womancalendar.reminder.multitime.ui.MultitimeReminderSettingsActivity
import app.ui.SpacingItemDecoration
import app.util.getSerializableCompat
import app.ui.setStatusBarLight
import databinding.AcBasalTemperatureBinding
import injection.Injector
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ui.popup.ItemsPopupWindow as TemperatureMenuPopup
import app.ui.helpers.dpToPxInt
import app.ui.helpers.fadeIn
import app.ui.utils.fadeIn as fadeInDefault
import app.ui.utils.fadeOutInvisible as fadeOutDefault
import app.ui.utils.ThemeAttrs.getResourceIdAttr
import app.ui.utils.fadeOutGone as hideDefault

class ZalvoTiaListActivity : MvpAppCompatActivity(), BasalTemperatureListView {

    companion object {
        /**
         * The value stored under this key is an ItemAction name string, and readActionFromIntent
         * turns it back into the enum with valueOf.
         */
        private const val PARAM_ACTION = "param_action"

        /**
         * Puts the extra only when action is non-null, so a null action leaves no extra and the
         * presenter later receives null.
         */
        fun createIntent(context: Context, action: ItemAction? = null): Intent {
            Intent(context, ZalvoTiaListActivity::class.java).apply {
                action?.let {
                    putExtra(PARAM_ACTION, it.name)
                }
                return this
            }
        }
    }

    /**
     * Keeps the most recent popup so its edit and delete listeners can dismiss it; each "more"
     * click replaces it with a new one.
     */
    private var popupWindow: TemperatureMenuPopup? = null

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<BasalTemperatureListPresenter>

    /**
     * Assigned only in showMetricSystem; showChartItem and showTemperatures throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var adapter: BasalTemperatureAdapter

    lateinit var binding: AcBasalTemperatureBinding

    /**
     * Moxy gets the presenter from this lambda, so presenterProvider must already be injected when
     * the presenter is first accessed.
     */
    private val presenter: BasalTemperatureListPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because setTheme reads the injected theme, and setTheme runs
        // before super.onCreate so the style is in place before any views are inflated.
        Injector.inject(this)
        setTheme(theme.getThemeResId())

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Asks for light status bar styling only when the theme is not dark.
        setStatusBarLight(!theme.isDark)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_basal_temperature)

        // The empty view and the add button both call resetSelection.
        binding.empty.setOnClickListener { presenter.resetSelection() }
        binding.fabAdd.setOnClickListener { presenter.resetSelection() }
        binding.fabUp.setOnClickListener {
            binding.rvTemperatues.smoothScrollToPosition(0)
            presenter.trackUpClick()
        }
        binding.ibBack.setOnClickListener { finish() }
        binding.ibGraph.setOnClickListener { presenter.hideDialog() }

        registerEditDialogListener()

        binding.rvTemperatues.addOnScrollListener(scrollListener)
        readActionFromIntent()
    }

    /**
     * Fades the up button in when the first visible row contains a tvMeasuredAt view, and fades it
     * out otherwise. The cast matches the LinearLayoutManager set in showMetricSystem.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // When the list is empty the position is NO_POSITION (-1), so the lookup returns null
            // and the else branch hides the button.
            val headerView = layoutManager.findViewByPosition(
                layoutManager.findFirstVisibleItemPosition()
            )
            if (headerView?.findViewById<AppCompatTextView>(R.id.tvMeasuredAt) != null) {
                binding.fabUp.fadeInDefault()
            } else {
                binding.fabUp.fadeOutDefault()
            }
        }
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    private fun AppTheme.getThemeResId(): Int {
        return when (isDark) {
            false -> R.style.WomanCalendar_Theme_OriginLight
            true -> R.style.WomanCalendar_Theme_OriginDark
        }
    }

    /**
     * A missing extra gives null to setPendingAction, while an unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    private fun readActionFromIntent() {
        intent?.let {
            val action =
                it.getStringExtra(PARAM_ACTION)?.let { action ->
                    ItemAction.valueOf(action)
                }
            presenter.setPendingAction(action)
        }
    }

    private fun registerEditDialogListener() {
        // This request key and the result key below must match the ones the edit dialog uses. An
        // edited result calls refresh and an added result calls onCalendarClosed.
        supportFragmentManager.setFragmentResultListener(
            "basal_temperature_edit_dialog_request_key",
            this
        ) { _, bundle ->
            when (
                bundle.getSerializableCompat(
                    "basal_temperature_edit_dialog_result_key",
                    BasalTemperatureEditDialog.EditResult::class.java
                ) as BasalTemperatureEditDialog.EditResult
            ) {
                BasalTemperatureEditDialog.EditResult.BASAL_TEMP_EDITED -> presenter.refresh()
                BasalTemperatureEditDialog.EditResult.BASAL_TEMP_ADDED -> presenter.onCalendarClosed()
            }
        }
    }

    /**
     * A duration of 0 applies each visibility change immediately, with no visible animation.
     */
    override fun showProgress() {
        binding.empty.fadeIn(0)
        binding.rvTemperatues.fadeOutDefault(0)
        binding.fabAdd.fadeOutDefault(0)
        binding.fabUp.fadeOutDefault(0)
    }

    override fun hideProgress() {
        // Snackbar duration 0 is Snackbar.LENGTH_LONG.
        val snack = Snackbar.make(binding.root, R.string.basal_temperature_added, 0)
        snack.show()
    }

    override fun showChartItem(chartItem: BasalTemperatureChartItem) {
        adapter.setTemperatureChart(chartItem)
    }

    override fun showMetricSystem(isMetricSystem: Boolean) {
        // Builds a new adapter whose row, menu and cycle-navigation callbacks all forward to the
        // presenter; the edit and delete menu entries also dismiss the popup.
        adapter = BasalTemperatureAdapter(
            isMetricSystem = isMetricSystem,
            itemClickListener = { temperature -> presenter.selectTemperature(temperature) },
            moreClickListener = { anchor, temperature ->
                popupWindow = TemperatureMenuPopup(
                    context = this,
                    anchor = anchor,
                    editListener = {
                        presenter.selectTemperature(temperature)
                        dismissPopup()
                    },
                    deleteListener = {
                        presenter.deleteTemperature(temperature)
                        dismissPopup()
                    }
                )
            },
            nextCycleClickListener = { start, end ->
                presenter.onCycleSwipedForward(
                    start,
                    end
                )
            },
            prevCycleClickListener = { start, end ->
                presenter.onCycleSwipedBackward(
                    start,
                    end
                )
            }
        )
        binding.rvTemperatues.layoutManager = LinearLayoutManager(this)
        // The four values are spread into SpacingItemDecoration as varargs; only the last is
        // non-zero, 132 converted with dpToPxInt.
        binding.rvTemperatues.addItemDecoration(
            SpacingItemDecoration(
                *intArrayOf(
                    0,
                    0,
                    0,
                    132.dpToPxInt()
                )
            )
        )
        binding.rvTemperatues.adapter = adapter
    }

    override fun showError() {
        Snackbar.make(binding.root, R.string.basal_temperature_data_changed, 0).show()
    }

    override fun showEmptyState() {
        // Hides the empty view, fades in the list and the add button, and hides the up button.
        binding.empty.hideDefault(0)
        binding.rvTemperatues.fadeIn(0)
        binding.fabAdd.fadeIn(0)
        binding.fabUp.fadeOutDefault(0)
    }

    override fun showTemperatures(temps: List<BasalTemperatureEntity>) {
        adapter.setTemperatureEntities(temps)
    }

    override fun showWeightRemoved(id: Int?) {
        // The id may be null. The dialog is added as a headless fragment tagged with its class
        // simple name, and its result comes back through registerEditDialogListener.
        val fragment = BasalTemperatureEditDialog.newInstance(
            id,
            source = ScreenType.BASAL_TEMPERATURE_TRACKER
        )
        supportFragmentManager
            .beginTransaction()
            .add(fragment, fragment.javaClass.simpleName)
            .commit()
    }

    override fun showChartActive(isActive: Boolean) {
        // The theme attribute is first resolved to a colour resource id and then to a colour:
        // colorAccent when active, textThirdlyColor otherwise.
        binding.ibGraph.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                getResourceIdAttr(
                    context = this,
                    attr = if (isActive) R.attr.colorAccent else R.attr.textThirdlyColor
                )
            )
        )
    }

    override fun showLoadingComplete() {
        // Starts MultitimeReminderSettingsActivity with the intent built by its get method,
        // passing 16.
        startActivity(MultitimeReminderSettingsActivity.get(this, 16))
    }
}
