/*
 * Binds a chart layout, with a gradient image, line views, chart images, percent text and two
 * guidelines, to typed view fields, and offsets its action button and spacer by window insets.
 * mapBindings builds fifteen slots, 0 to 2 from binding tags and 3 to 14 from the id table. The
 * private constructor passes all fifteen to the superclass. invalidateAll sets bit 0 and requests
 * a rebind, and executeBindings consumes the bit after taking it under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class PercentChartBinding extends ContentLayoutBinding {

	////////////////////////////////////////////////////////////////////////////////////////////////
	// View Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	private static final IncludedLayouts includes = null;

	/**
	 * These twelve entries cover slots 3 to 14. Slot 3 is a second ConstraintLayout, distinct from
	 * the root in slot 0.
	 */
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.clMain, 3);
		viewIds.put(R.id.ivBackgroundGradient, 4);
		viewIds.put(R.id.vPinkLine, 5);
		viewIds.put(R.id.vWithoutCloverLine, 6);
		viewIds.put(R.id.vLine, 7);
		viewIds.put(R.id.ivWithoutCloverChart, 8);
		viewIds.put(R.id.ivZalbeRixChart, 9);
		viewIds.put(R.id.tvPercent, 10);
		viewIds.put(R.id.guidelineHorizontal, 11);
		viewIds.put(R.id.guidelineVerticalEnd, 12);
		viewIds.put(R.id.tvWithoutClover, 13);
		viewIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 14);
	}

	private long dirtyFlags = -1L;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public PercentChartBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
	}

	private PercentChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Superclass order scatters the slots: the three plain views arrive last as 7, 5 and 6,
		// and the two chart images as 9 then 8.
		super(bindingComponent, root, 0, (MaterialButton) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0], (Guideline) bindings[11], (Guideline) bindings[12], (ImageView) bindings[4], (ImageView) bindings[9], (ImageView) bindings[8], (Space) bindings[1], (MaterialTextView) bindings[10], (MaterialTextView) bindings[14], (AppCompatTextView) bindings[13], (View) 	bindings[7], (View) 	bindings[5], (View) 	bindings[6]);
		this.actionButton.setTag(null);
		this.bottomContainer.setTag(null);
		this.spacer.setTag(null);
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
		// Only the button and spacer get insets here. The root layout and slot 3 receive no inset
		// call.
		if ((dirtyFlags & 0x1L) != 0) {

				InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);
				InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
		}
	}

	/**
	 * Reading under the lock matters because Java does not guarantee atomic reads and writes of a
	 * long without it, so an unlocked read could see a torn value.
	 */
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
