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
 * Views of fr_story_productivity_calendar with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrStoryLannoZoBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.composeView, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrStoryLannoZoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrStoryLannoZoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.composeView = (androidx.compose.ui.platform.ComposeView) bindings[2];
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[3];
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
