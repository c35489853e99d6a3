/*
 * A screen that shows one chart row per cycle in a horizontally scrolling list under a pager of
 * statistic cards, driven by CycleStatisticsPresenter. onCreate injects dependencies, sets the
 * theme, registers the paywall launcher, inflates the layout and builds the card pager. The
 * presenter calls showLoadingPlaceholder and then showCharts, which creates chartAdapter.
 * showCycles and showFilters use that adapter, so they need showCharts first. Back and home go to
 * onCloseRequested, which is called again with true after an interstitial ad, and close finishes
 * the screen; card buttons open the paywall or finish with an action for the caller.
 */
package com.gartavio.womancalendar.statistics.cycles.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.womancalendar.R;
import ads.AdInitializer;
import base.BaseActivity;
import app.analytics2.Tag;
import app.analytics2.TagCategory;
import app.cycle3.TagPeriods;
import onboarding7.ThemeProvider;
import com.gartavio.womancalendar.databinding.CycleStatisticsBinding;
import com.gartavio.womancalendar.domain.note.NoteFilter;
import com.gartavio.womancalendar.paywall.ui.PayWallActivity;
import com.gartavio.womancalendar.statistics.cycles.mvp.CycleStatisticsPresenter;
import com.gartavio.womancalendar.statistics.cycles.mvp.CycleStatisticsView;
import cycle.chart.DalnoVikAdapter;
import cycle.chart.DalnoVikView;
import com.gartavio.womancalendar.statistics.summary.ui.SummaryStatisticsDialog;
import com.gartavio.womancalendar.util.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class CycleStatisticsActivity extends BaseActivity implements CycleStatisticsView {

	@Inject
	@InjectPresenter
	CycleStatisticsPresenter presenter;
	@Inject
	ThemeProvider themeProvider;
	@Inject
	AdInitializer adService;

	private CycleStatisticsBinding binding;
	private CycleStatisticsAdapter adapter;
	private DalnoVikAdapter chartAdapter;
	private ActivityResultLauncher<Intent> payWallLauncher;
	private LoadingView loadingView;

	/**
	 * onEmptyClick does nothing. The analytics and PDF cards open the paywall with their own code
	 * and source name, and the notes card ends the screen with edit_notes.
	 */
	private final com.gartavio.womancalendar.statistics.cycles.ui.CycleStatisticsAdapter.CycleStatisticsAdapterListener adapterListener = new com.gartavio.womancalendar.statistics.cycles.ui.CycleStatisticsAdapter.CycleStatisticsAdapterListener() {
		@Override
		public void onEmptyClick() {
		}

		@Override
		public void onAnalyticsClick() {
			openPayWall(2, "Analytics");
		}


		@Override
		public void onPdfClick() {
			openPayWall(1, "PDF");
		}

		@Override
		public void onEditNotesClick() {
			finishWithResult("edit_notes");
		}
	};

	private final CycleStatisticsAdapter.HealthReportListener healthReportListener = new CycleStatisticsAdapter.HealthReportListener() {
		@Override
		public void onEditCyclesClick() {
			finishWithResult("edit_cycles");
		}

		@Override
		public void onSharePdfClick(Uri fileUri) {
			sharePdf(fileUri);
		}
	};
	/**
	 * Kept so that onPause can dismiss the summary dialog that is open.
	 */
	private DialogFragment currentDialog;

	private void onAdFinished() {
		// true marks a close request that follows the ad; back and home pass false.
		presenter.onCloseRequested(true);
	}

	private void registerResultLauncher() {
		// Registered in onCreate because the Activity Result API only accepts registration before
		// the activity is started.
		payWallLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPayWallResult);
	}

	private void showSummaryDialog(@NonNull DialogFragment dialog) {
		getSupportFragmentManager().beginTransaction().add(dialog, "").commit();
	}

	private void sharePdf(final Uri fileUri) {
		new ShareCompat.IntentBuilder(this)
						.setType("application/pdf")
						.addStream(fileUri)
						.startChooser();
	}

	private void finishWithResult(String intentAction) {
		// The result intent's action names what the caller should open next, such as edit_cycles
		// or edit_notes.
		setResult(RESULT_OK, new Intent(intentAction));
		finish();
	}

	@StyleRes
	private int getThemeRes(@NonNull ThemeProvider themeProvider) {
		return themeProvider.isDarkTheme() ? R.style.WomanCalendar_Theme_StatisticsCycleDark : R.style.WomanCalendar_Theme_StatisticsCycleLight;
	}

	private void initViews() {
		// Card filter changes come back through onFiltersChanged and go on to the presenter.
		adapter = new CycleStatisticsAdapter(getMvpDelegate(), adapterListener, healthReportListener,
						this::onFiltersChanged);
		binding.cardsPager.setLayoutManagerScaleValue(0.9f);
		binding.cardsPager.setAdapter(adapter);
		binding.cardsPager.setOnPageChangeListener(this::onPageSelected);
		// The indicator count is read once here, so it matches the adapter's item count at
		// creation only.
		binding.pageIndicator.setPageIndicators(adapter.getItemCount());
	}

	private void showSummary(@NonNull TagPeriods chartInfo) {
		DialogFragment dialog = SummaryStatisticsDialog.newInstance(chartInfo);
		currentDialog = dialog;
		showSummaryDialog(dialog);
	}

	// Keeps the horizontal offset of all visible chart rows in sync
	private void onChartScrolled(@NonNull LinearLayoutManager layoutManager, int left, int top, int oldLeft, int oldTop) {
		// With visible positions 3 to 7, all five rows are scrolled to left, and the adapter keeps
		// the same offset for rows bound later. With no rows, both positions are -1 and the loop
		// finds no view.
		int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
		int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();

		for (int i = firstVisibleItemPos; i <= lastVisibleItemPos; i++) {
			View view = layoutManager.findViewByPosition(i);
			// The instanceof check also skips positions that have no view.
			if (view instanceof DalnoVikView) {
				DalnoVikView itemView = (DalnoVikView) view;
				itemView.scrollChart(left);
				chartAdapter.setScrollOffset(left);
			}
		}
	}

	private void onFiltersChanged(NoteFilter oldFilter, NoteFilter newFilter) {
		presenter.onFiltersChanged(oldFilter, newFilter);
	}

	private void onPageSelected(int position) {
		binding.pageIndicator.setSelectedPage(position);
	}

	private void openPayWall(int requestCodeAnalyticsAction, String source) {
		if (payWallLauncher != null) {
			// The paywall gets an intent back to this activity as its target, together with the
			// code and source.
			Intent intent = PayWallActivity.Companion.createIntentWithTarget(this, new Intent(this, CycleStatisticsActivity.class), requestCodeAnalyticsAction, source);
			payWallLauncher.launch(intent);
		}
	}

	private void onPayWallResult(ActivityResult result) {
		// The result itself is ignored; the presenter is only told that the paywall closed.
		presenter.onPayWallClosed();
	}

	@Override
	public void updateChartRange(int start, int length) {
		adapter.updateChartRange(start, length);
	}

	@ProvidePresenter
	CycleStatisticsPresenter providePresenter() {
		return presenter;
	}

	@Override
	public void setAdapterEnabled(boolean enabled) {
		adapter.setEnabled(enabled);
	}

	@Override
	public void showLoadingPlaceholder() {
		// Hidden here and faded back in by showCharts.
		binding.chartHeader.setVisibility(View.GONE);
		binding.chartScrollView.setVisibility(View.GONE);

		// Added at zero alpha so it fades in rather than popping up. It is not removed here;
		// showCharts removes it and fades the hidden chart views back in.
		loadingView = new LoadingView(this);
		loadingView.setAlpha(0f);
		binding.chartContainer.addView(loadingView);

		ViewAnimator.fadeIn(loadingView);
	}

	@Override
	public void showCharts(int maxValue) {
		binding.chartScale.setMaxValue(maxValue);

		// Tapping a chart row opens its summary dialog; the Kotlin callback has to return Unit.
		chartAdapter = new DalnoVikAdapter(this, maxValue, themeProvider.isDarkTheme(), chartInfo -> {
			showSummary(chartInfo);
			return kotlin.Unit.INSTANCE;
		});

		final LinearLayoutManager chartLayoutManager = new LinearLayoutManager(this);
		binding.chartList.setLayoutManager(chartLayoutManager);
		binding.chartList.setAdapter(chartAdapter);

		// Horizontal scrolling of the shared scroll view moves every visible row together.
		binding.chartScrollView.setOnScrollChangedListener((left, top, oldLeft, oldTop) -> onChartScrolled(chartLayoutManager, left, top, oldLeft, oldTop));
		binding.chartList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// On any scroll state change with the last row on screen, the presenter gets that
				// row's index, for example 11 for 12 cycles. An empty list gives -1 for both
				// values, so -1 is reported.
				final int lastVisibleItemPosition = chartLayoutManager.findLastVisibleItemPosition();
				final int finalChartPos = chartAdapter.getItemCount() - 1;
				if (lastVisibleItemPosition == finalChartPos) {
					presenter.onLastCycleVisible(finalChartPos);
				}
			}
		});
		// Keeps at most one recycled view of view type 0.
		binding.chartList.getRecycledViewPool().setMaxRecycledViews(0, 1);

		// Removes the placeholder only if one was shown, and clears the field so a second call
		// finds nothing to remove.
		if (loadingView != null) {
			binding.chartContainer.removeView(loadingView);
			loadingView = null;
		}

		ViewAnimator.fadeIn(binding.chartHeader);
		ViewAnimator.fadeIn(binding.chartScrollView);
	}

	@Override
	public void close() {
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back only forwards to the presenter; the screen finishes when close is called.
		presenter.onCloseRequested(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection must come first because the theme depends on themeProvider.
		AndroidInjection.inject(this);

		// The theme is set before super.onCreate so that the inflated views use it.
		setTheme(getThemeRes(themeProvider));
		super.onCreate(savedInstanceState);

		registerResultLauncher();

		binding = DataBindingUtil.setContentView(this, R.layout.ac_cycle_statistics);

		initViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			presenter.onCloseRequested(false);
			// Returns false even though home was handled, after asking the presenter to close.
			return false;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (currentDialog != null) {
			currentDialog.dismissAllowingStateLoss();
			// Clearing the field means a later pause does not dismiss the same dialog again.
			currentDialog = null;
		}
	}

	@Override
	public void showInterstitialAd() {
		// When the ad ends, the presenter is asked to close again, this time with true.
		adService.showAd("Exit Analytics", this, () -> {
			onAdFinished();
			return kotlin.Unit.INSTANCE;
		});
	}

	@Override
	public void showFilters(NoteFilter[] noteFilters) {
		// The first filter is compared with the second, each as the tag its note type and subtype name.
		List<Tag> compareWhat = new ArrayList<>();
		List<Tag> compareWith = new ArrayList<>();
		// Example: three filters put the first into compareWhat and the other two into
		// compareWith; an empty array leaves both lists empty.
		for (int i = 0; i < noteFilters.length; i++) {
			TagCategory category = TagCategory.Companion.parseCategory(noteFilters[i].noteType);
			(i == 0 ? compareWhat : compareWith).add(TagCategory.Companion.parseTag(category, noteFilters[i].subType));
		}
		// chartAdapter exists only after showCharts, so showCharts must come first.
		chartAdapter.setComparison(compareWhat, compareWith);
	}

	@Override
	public void showCycles(List<TagPeriods> chartInfoList) {
		// Adds the given cycles to the chart list that showCharts created.
		chartAdapter.addCycles(chartInfoList);
	}
}
