package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;

/**
 * Views of fr_fragment_container with an id, passed to ContainerBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by binding_ tag or id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrFragmentContainerBinding extends ContainerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrFragmentContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrFragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.fragment.app.FragmentContainerView) bindings[2]);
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
