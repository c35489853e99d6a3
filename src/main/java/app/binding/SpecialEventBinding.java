/*
 * Binds a layout of 13 views. VIEW_INDEXES maps ten IDs to slots 3 to 12, while slots 0 to 2, cast
 * to a ConstraintLayout, a Space and a MaterialButton, are found by their binding tags. The
 * constructor passes the typed slots to the superclass, clears the tags on the action button,
 * content layout and spacer, stores itself on the root and invalidates. On the rebind, bit 0 of
 * the dirty flags makes executeBindings pass the action button to
 * WindowInsetsHelper.applyInsetsAsMargin with its fourth flag set, and the spacer with its second.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.ui.WindowInsetsHelper;

public class SpecialEventBinding extends AbstractProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets the flags to 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // Each slot must stay below the 13 passed to mapBindings; the tvTitle ID comes from
        // another package's R class.
        VIEW_INDEXES.put(R.id.tvDescription, 3);
        VIEW_INDEXES.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        VIEW_INDEXES.put(R.id.ivImage, 5);
        VIEW_INDEXES.put(R.id.clSpecialEvent, 6);
        VIEW_INDEXES.put(R.id.ivLaurelLeft, 7);
        VIEW_INDEXES.put(R.id.tvSpecialEventTitle, 8);
        VIEW_INDEXES.put(R.id.llSpecialEvent, 9);
        VIEW_INDEXES.put(R.id.tvSpecialEvent, 10);
        VIEW_INDEXES.put(R.id.tvTypeEmoji, 11);
        VIEW_INDEXES.put(R.id.ivLaurelRight, 12);
    }

    public SpecialEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_INDEXES));
    }

    private SpecialEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ShapeableImageView slots, 7 and 12, sit next to each other in the argument list,
        // so swapping them still compiles and swaps the views.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[5]
            , (ShapeableImageView) bindings[7]
            , (ShapeableImageView) bindings[12]
            , (LinearLayout) bindings[9]
            , (Space) bindings[1]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[11]
            );
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen under one lock, so an invalidateAll racing with this
        // pass is either seen now or left for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long dirtyFlagsOrSnapshot = dirtyFlags;
        // A snapshot of 0x1 after invalidateAll runs both insets calls once; a later pass with no
        // new invalidation sees 0 and runs neither.
        if ((dirtyFlagsOrSnapshot & 0x1L) != 0) {
            MaterialButton actionButton = this.actionButton;
                WindowInsetsHelper.applyInsetsAsMargin(actionButton, false, false, false, true);
            View spacer = this.spacer;
                WindowInsetsHelper.applyInsetsAsMargin(spacer, false, true, false, false);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
