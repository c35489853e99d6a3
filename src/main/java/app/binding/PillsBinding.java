/*
 * Binds a layout with a pill image, a pill list layout, today and yesterday groups (each a
 * container, a card, an image and a name text) and a save button. mapBindings fills a twelve-slot
 * array with the root at slot 0 and slots 1 to 11 found by id, and the constructor reorders them
 * into the base class. No expressions are bound, so executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PillsBinding extends TaskCardBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent;

    private static final SparseIntArray viewIds;
    private final ConstraintLayout root;
    private long dirtyFlags;

    public PillsBinding(
            final DataBindingComponent component,
            final View view
    ) {
        // Twelve slots: 0 for the root and 1 to 11 from viewIds, so a new id needs this raised.
        this(component, view, mapBindings(component, view, 12, bindingComponent, viewIds));
    }

    private PillsBinding(
            final DataBindingComponent component,
            final View view,
            final Object[] bindings
    ) {
        // Slots are passed as 11, 3, 7, 4, 8, 1, 5, 9, 2, 6, 10 to match the base order: the
        // button, both containers, both cards, three images, the linear layout, then both texts.
        // The today and yesterday containers, cards and texts share types, so swapping a today
        // slot with its yesterday slot would still run.
        super(component, view, 0,
                (MaterialButton) bindings[11],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[7],
                (MaterialCardView) bindings[4],
                (MaterialCardView) bindings[8],
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (ImageView) bindings[9],
                (LinearLayout) bindings[2],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[10]
        );
        this.dirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        bindingComponent = null;

        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivPill, 1);
        viewIds.put(R.id.llPills, 2);
        viewIds.put(R.id.clTodayPill, 3);
        viewIds.put(R.id.cvTodayTag, 4);
        viewIds.put(R.id.ivTodayTag, 5);
        viewIds.put(R.id.tvTodayTagName, 6);
        viewIds.put(R.id.clYesterdayPill, 7);
        viewIds.put(R.id.cvYesterdayTag, 8);
        viewIds.put(R.id.ivYesterdayTag, 9);
        viewIds.put(R.id.tvYesterdayTagName, 10);
        viewIds.put(R.id.btnSave, 11);
    }
}
