/*
 * Wraps an inflated layout root and exposes its pin input and title views. The public constructor
 * has mapBindings walk the view tree into a three-slot array. The private constructor then casts
 * slots 1 and 2 into the fields, tags the root and marks itself dirty. The three flag methods
 * share mDirtyFlags under the instance lock.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of ac_auth with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class AcAuthBinding extends ViewDataBinding {

    @NonNull
    public final com.gartavio.womancalendar.pin.extras.PinInputView pinInputView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;

    /**
     * Keys are view ids and values are slots in the array mapBindings fills; R.id.tvTitle maps to
     * 2, so bindings[2] becomes tvTitle.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pinInputView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    /**
     * Any non-zero value means a pass is pending; the constructor's invalidateAll replaces this -1
     * with 1.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public AcAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private AcAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pinInputView = (com.gartavio.womancalendar.pin.extras.PinInputView) bindings[1];
        this.tvTitle = (com.google.android.material.textview.MaterialTextView) bindings[2];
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
