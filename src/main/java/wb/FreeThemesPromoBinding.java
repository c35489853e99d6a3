/*
 * Holds the two buttons of the free themes promo layout so screen code can set their listeners.
 * The public constructor has mapBindings walk the root view once and fill a three-slot array from
 * the sViewsWithIds table. The private constructor then casts each slot into its field. The only
 * binding state is a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package wb;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of ac_free_themes_promo with an id, as public final fields. The root is slot 0; the others
 * are found by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FreeThemesPromoBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton dismissButton;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the array slot the view lands in, and every slot must stay below the 3
        // passed to mapBindings.
        sViewsWithIds.put(R.id.confirmButton, 1);
        sViewsWithIds.put(R.id.dismissButton, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FreeThemesPromoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FreeThemesPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the number of observed local fields, because no observable data is tracked.
        super(bindingComponent, root, 0);
        this.confirmButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.dismissButton = (com.google.android.material.button.MaterialButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
