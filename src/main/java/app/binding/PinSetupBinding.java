/*
 * Binds a PIN-setup layout, with back button, animated image, PIN input, spacer and caption, to
 * typed view fields, and moves three of them by window insets. Slots 0 to 3 come from binding tags
 * and 4 to 5 from the id table. The private constructor sends slots 1 to 5 to the superclass and
 * keeps the slot 0 RelativeLayout itself. invalidateAll sets bit 0 and requests a rebind, after
 * which executeBindings applies the insets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.onboarding.common.OnBoardingAnimatedImageView;
import com.gartavio.womancalendar.pin.extras.PinInputView;

import app.util.InsetsUtils;

public class PinSetupBinding extends PinInputBinding {

	////////////////////////////////////////////////////////////////////////////////////////////////
	// View Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.ivPinSetup, 4);
		viewIds.put(R.id.tvPinSetup, 5);
	}

	private long dirtyFlags = -1L;
	/**
	 * Slot 0 is not among the superclass arguments, so it is held here. It gets its tag cleared
	 * but no inset call.
	 */
	private final RelativeLayout rootLayout;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public PinSetupBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
	}

	private PinSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3, the back button, comes first and slot 5, the caption, comes last. A layout with
		// another view type in a slot throws ClassCastException.
		super(bindingComponent, root, 0, (ImageButton) bindings[3], (OnBoardingAnimatedImageView) bindings[4], (PinInputView) bindings[2], (Space) bindings[1], (AppCompatTextView) bindings[5]);
		this.backButton.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.pinInput.setTag(null);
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
		if ((dirtyFlags & 0x1L) != 0) {

				// The back button and spacer share one flag pattern applied as margin, while the
				// PIN input takes the fourth flag applied as padding.
				InsetsUtils.applyInsetsAsMargin(this.backButton, false, true, false, false);
				InsetsUtils.applyPaddingInsets(this.pinInput, false, false, false, true);
				InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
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
