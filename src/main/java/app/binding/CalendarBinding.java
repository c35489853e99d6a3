/*
 * Wraps the calendar screen's inflated view tree in typed fields and applies window insets to four
 * of its views. The public constructor lets mapBindings fill an 11-slot array from tagged views
 * and the id table, then the private one casts each slot for the superclass. invalidateAll sets a
 * dirty bit and requests a rebind, and executeBindings later consumes that bit. After
 * construction, dirtyFlags is read and written only under the instance lock and is the state these
 * methods share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartavio.calendar.CalendarView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.dayinfo.ui.DayInfoView;
import com.gartavio.womancalendar.prediction.top.UpdatingPredictionsTopView;

import app.util.InsetsUtils;

public class CalendarBinding extends CalendarScreenBinding {

	////////////////////////////////////////////////////////////////////////////////////////////////
	// View Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	private static final IncludedLayouts includes = null;

	/**
	 * Maps view ids to array slots 5 to 10. Slots 0 to 4 are filled from the layout's binding tags
	 * instead, so they never appear here.
	 */
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.topAppBar, 5);
		viewIds.put(R.id.calendar, 6);
		viewIds.put(R.id.animUpdatePredictions, 7);
		viewIds.put(R.id.chipMonth, 8);
		viewIds.put(R.id.dayInfoTopShadow, 9);
		viewIds.put(R.id.dayInfoView, 10);
	}

	private final View background;
	/**
	 * Begins with all bits set. The constructor's invalidateAll then narrows it to bit 0, the only
	 * bit any method here sets.
	 */
	private long dirtyFlags = -1L;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public CalendarBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
	}

	private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass's parameter order, not slot order: slot 7 comes first
		// and the coordinator in slot 0 comes fifth. A view of another type in a slot throws
		// ClassCastException here.
		super(bindingComponent, root, 0, (UpdatingPredictionsTopView) bindings[7], (AppBarLayout) bindings[1], (CalendarView) bindings[6], (MaterialButton) bindings[8], (CoordinatorLayout) bindings[0], (View) 	bindings[9], (DayInfoView) bindings[10], (FloatingActionButton) bindings[4], (ExtendedFloatingActionButton) bindings[3], (MaterialToolbar) bindings[5]);
		this.appBar.setTag(null);
		this.coordinator.setTag(null);
		this.addButton.setTag(null);
		this.extendedButton.setTag(null);
		this.background = (View) bindings[2];
		this.background.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override protected void executeBindings() {
		long dirtyFlags = 0;
		// Copy and clear the flags under the lock, so an invalidateAll arriving during the inset
		// calls stays set for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {

				InsetsUtils.applyPaddingInsets(this.appBar, false, true, false, false);
				InsetsUtils.applyInsetsAsMargin(this.addButton, false, false, false, true);
				InsetsUtils.applyInsetsAsMargin(this.extendedButton, false, false, false, true);
				InsetsUtils.applyPaddingInsets(this.background, false, false, false, true);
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
		requestRebind();
	}
}
