/*
 * Binds a prompt layout with an image, title, subtitle and two buttons, and applies window insets
 * to its positive button and root layout. Slots 0 and 1 come from binding tags and slots 2 to 5
 * from the id table. The private constructor casts them for the superclass and keeps the root
 * layout itself. Inset work waits for executeBindings, which acts only after invalidateAll has set
 * bit 0 and requested a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class FilesPromptBinding extends SelectionBaseBinding {

	////////////////////////////////////////////////////////////////////////////////////////////////
	// View Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	private static final IncludedLayouts includes = null;

	/**
	 * Two keys come from a library's R class. SparseIntArray.put overwrites, so equal id values
	 * would keep only the later slot.
	 */
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.ivFiles, 2);
		viewIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 3);
		viewIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 4);
		viewIds.put(R.id.btnLater, 5);
	}

	private long dirtyFlags = -1L;
	/**
	 * Slot 0 is not among the views passed to the superclass, so it is held here for
	 * executeBindings to pad.
	 */
	private final ConstraintLayout rootLayout;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public FilesPromptBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
	}

	private FilesPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialButton) bindings[1], (MaterialButton) bindings[5], (ImageView) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3]);
		this.positiveButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override protected void executeBindings() {
		// This local copy shadows the field, and the bit test below reads only this snapshot, not
		// the live value.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {

				InsetsUtils.applyInsetsAsMargin(this.positiveButton, false, false, false, true);
				InsetsUtils.applyPaddingInsets(this.rootLayout, false, true, false, false);
		}
	}

	/**
	 * Pending exactly while a flag bit is set, that is, from invalidateAll until the next
	 * executeBindings takes its snapshot.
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
