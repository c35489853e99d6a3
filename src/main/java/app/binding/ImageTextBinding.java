/*
 * Binds an image-with-text layout to typed view fields and shifts its action button and spacer by
 * window insets. mapBindings fills six slots, 0 to 2 from binding tags and 3 to 5 from the id
 * table. The private constructor hands all six to the superclass in the superclass's own order.
 * Setting bit 0 in invalidateAll and scheduling a rebind is what leads executeBindings to apply
 * the margins.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class ImageTextBinding extends ButtonSpaceBinding {

	////////////////////////////////////////////////////////////////////////////////////////////////
	// View Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	private static final IncludedLayouts includes = null;

	/**
	 * Slot 4 holds the title and slot 5 the subtitle, yet the superclass receives slot 5 before
	 * slot 4.
	 */
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.ivImage, 3);
		viewIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
		viewIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 5);
	}

	private long dirtyFlags = -1L;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
	}

	private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialButton) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (Space) bindings[1], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4]);
		this.actionButton.setTag(null);
		this.container.setTag(null);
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
		// Bit 0 is the only flag, so a pass without a prior invalidateAll skips both calls.
		if ((dirtyFlags & 0x1L) != 0) {

				// The two calls pass different flag patterns: the fourth flag is set for the
				// button and the second for the spacer.
				InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);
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
