/*
 * Binds a layout that holds a PinInputView. mapBindings fills a five-slot array from the root
 * view, using VIEW_INDEXES for slots 2 to 4 and binding tags for slot 0, the RelativeLayout root,
 * and slot 1, the Space. The constructor passes the typed views to the superclass, clears those
 * two tags, stores itself on the root and invalidates. As a result, the first executeBindings
 * hands the spacer to WindowInsetsHelper.applyInsetsAsMargin with only its second flag set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.pin.extras.PinInputView;

import app.ui.WindowInsetsHelper;

public class PinBinding extends AbstractPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * -1 sets every bit, so the binding is pending until invalidateAll narrows the flags to 0x1.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        VIEW_INDEXES.put(R.id.ivLogo, 2);
        VIEW_INDEXES.put(R.id.tvPinTitle, 3);
        VIEW_INDEXES.put(R.id.pinInputView, 4);
    }

    public PinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_INDEXES));
    }

    private PinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: slot 2, then 4, 1 and 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (PinInputView) bindings[4]
            , (Space) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so an invalidateAll on another thread
        // either lands before the snapshot or leaves bit 0 set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long dirtyFlagsOrSnapshot = dirtyFlags;
        // For example, after invalidateAll the snapshot is 0x1, so the test passes and the call
        // runs once; a second pass without invalidating sees 0 and skips it.
        if ((dirtyFlagsOrSnapshot & 0x1L) != 0) {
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
