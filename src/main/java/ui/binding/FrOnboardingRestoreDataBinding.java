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
 * Views of fr_onboarding_restore_data with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingRestoreDataBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivFiles;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSubtitle;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivFiles, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrOnboardingRestoreDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrOnboardingRestoreDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivFiles = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvSubtitle = (android.widget.TextView) bindings[3];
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
