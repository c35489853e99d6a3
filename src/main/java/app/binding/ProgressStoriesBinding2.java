/*
 * Maps a stories header layout, with back and close buttons, a skip button, a progress background
 * and a segmented progress bar, to typed view fields without binding any values. Slot 0 comes from
 * its binding tag and slots 1 to 5 from the id table. The dirty-flag methods keep the usual
 * contract, so hasPendingBindings turns false once a scheduled pass has run, even though
 * executeBindings touches no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.progress.SegmentedProgressView;

public class ProgressStoriesBinding2 extends ProgressStoriesBinding {

	////////////////////////////////////////////////////////////////////////////////////////////
	// View Binding
	////////////////////////////////////////////////////////////////////////////////////////////

	private static final IncludedLayouts includes = null;

	/**
	 * Every slot except the root is found by id, so only the container has a binding tag to clear.
	 */
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.ibBack, 1);
		viewIds.put(R.id.ibClose, 2);
		viewIds.put(R.id.btnSkip, 3);
		viewIds.put(R.id.vSegmentedProgressBackground, 4);
		viewIds.put(R.id.segmentedProgress, 5);
	}

	private long dirtyFlags = -1L;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	public ProgressStoriesBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
	}

	private ProgressStoriesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialButton) bindings[3], (ConstraintLayout) bindings[0], (ImageButton) bindings[1], (ImageButton) bindings[2], (SegmentedProgressView) bindings[5], (View) 	bindings[4]);
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Binding
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override protected void executeBindings() {
		// With no view work to do, a pass only clears the flags, which ends the pending state
		// reported by hasPendingBindings.
		synchronized (this) {
			this.dirtyFlags = 0;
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
