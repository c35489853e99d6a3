/*
 * Binds a bottom-sheet layout for a day's symptoms to typed view fields: drag handle, title block,
 * cycle-day text, mark-period button, a symptom log card with scrolling list, an add animation and
 * a story list. Slot 0 is the tagged container and slots 1 to 16 come from the id table, seventeen
 * in all. The only binding work pads the container by window insets. executeBindings does it after
 * invalidateAll has set bit 0 and requested a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.story.list.ui.StoryListView;

import app.util.InsetsUtils;

public class SymptomsBinding extends StoryListSheetBinding {

	////////////////////////////////////////////////////////////////////////////////////////////////
	// View Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	private static final IncludedLayouts includes = null;

	/**
	 * Sixteen keys, five of them from a library R class. SparseIntArray.put keeps only the last
	 * slot for a repeated key.
	 */
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.dragHandle, 1);
		viewIds.put(R.id.llTitleAndSubtitle, 2);
		viewIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 3);
		viewIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 4);
		viewIds.put(ru.evtatia.sdk.auth.R.id.divider, 5);
		viewIds.put(R.id.llDayInfo, 6);
		viewIds.put(R.id.tvCycleDayNumber, 7);
		viewIds.put(R.id.btnMarkPeriod, 8);
		viewIds.put(R.id.llLogSymptoms, 9);
		viewIds.put(R.id.tvLogTitle, 10);
		viewIds.put(R.id.cvLogSymptoms, 11);
		viewIds.put(ru.evtatia.sdk.auth.R.id.scrollView, 12);
		viewIds.put(R.id.llSelectedSymptoms, 13);
		viewIds.put(R.id.animSymptomAdd, 14);
		viewIds.put(R.id.tvDailyInsights, 15);
		viewIds.put(R.id.storyList, 16);
	}

	private long dirtyFlags = -1L;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public SymptomsBinding(DataBindingComponent bindingComponent, View root) {
		// Seventeen is the slot count, one more than the highest index 16 used in viewIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIds));
	}

	private SymptomsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Superclass order starts with slot 14, the animation, then the container in slot 0. The
		// five text views come last as 7, 15, 10, 4 and 3.
		super(bindingComponent, root, 0, (LottieAnimationView) bindings[14], (ConstraintLayout) bindings[0], (MaterialButton) bindings[8], (MaterialCardView) bindings[11], (MaterialDivider) bindings[5], (BottomSheetDragHandleView) bindings[1], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[13], (LinearLayout) bindings[2], (HorizontalScrollView) bindings[12], (StoryListView) bindings[16], (MaterialTextView) bindings[7], (MaterialTextView) bindings[15], (MaterialTextView) bindings[10], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3]);
		// Only the container carried a binding tag, so it alone is cleared.
		this.container.setTag(null);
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
		// Bit 0 is set only by invalidateAll since the last pass. Without it the padding call is
		// skipped.
		if ((dirtyFlags & 0x1L) != 0) {

				InsetsUtils.applyPaddingInsets(this.container, false, false, false, true);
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
