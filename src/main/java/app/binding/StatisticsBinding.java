/*
 * Binds a statistics screen layout, with toolbar, chip group, legend, chart list, loading
 * indicator and a floating button, to typed view fields, and lifts the summary card by window
 * insets. mapBindings fills fourteen slots, 0 and 1 from binding tags and 2 to 13 from the id
 * table. invalidateAll sets bit 0 and schedules a rebind. executeBindings takes and clears the
 * flags under the instance lock, then makes its single margin call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class StatisticsBinding extends MainScreenBinding {

	////////////////////////////////////////////////////////////////////////////////////////////////
	// View Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	private static final IncludedLayouts includes = null;

	/**
	 * For example, key R.id.fabUp maps to slot 13, which the constructor casts to
	 * ExtendedFloatingActionButton and passes fifth.
	 */
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.appBarLayout, 2);
		viewIds.put(R.id.topAppBar, 3);
		viewIds.put(R.id.scrollableContent, 4);
		viewIds.put(R.id.chipGroup, 5);
		viewIds.put(R.id.llLegend, 6);
		viewIds.put(R.id.tvPeriodLegend, 7);
		viewIds.put(R.id.tvFertileLegend, 8);
		viewIds.put(R.id.tvOvulationLegend, 9);
		viewIds.put(R.id.tvLateLegend, 10);
		viewIds.put(R.id.rvCharts, 11);
		viewIds.put(R.id.pgLoading, 12);
		viewIds.put(R.id.fabUp, 13);
	}

	/**
	 * All ones from the end of the superclass constructor until the body's invalidateAll replaces
	 * it with 0x1.
	 */
	private long dirtyFlags = -1L;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public StatisticsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
	}

	private StatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The four legend text views arrive in slot order 8, 10, 9 and 7, so their argument
		// positions do not follow their order in viewIds.
		super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (ChipGroup) bindings[5], (CoordinatorLayout) bindings[0], (MaterialCardView) bindings[1], (ExtendedFloatingActionButton) bindings[13], (FlexboxLayout) bindings[6], (CircularProgressIndicator) bindings[12], (RecyclerView) bindings[11], (NestedScrollView) bindings[4], (MaterialToolbar) bindings[3], (MaterialTextView) bindings[8], (MaterialTextView) bindings[10], (MaterialTextView) bindings[9], (MaterialTextView) bindings[7]);
		this.coordinator.setTag(null);
		// Slots 0 and 1 are the tag-located views, and resetting their tags frees the tag property
		// for other use.
		this.summaryCard.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {

				InsetsUtils.applyInsetsAsMargin(this.summaryCard, false, false, false, true);
		}
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override public void invalidateAll() {
		synchronized (this) {
				this.dirtyFlags = 0x1L;
		}
		// requestRebind is called after the lock is released, so scheduling the pass never happens
		// while holding it.
		requestRebind();
	}
}
