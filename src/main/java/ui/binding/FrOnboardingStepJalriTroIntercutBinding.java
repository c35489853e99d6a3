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
 * Views of fr_onboarding_step_sex_block_intercut with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepJalriTroIntercutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnContinue;
    @NonNull
    public final com.gartavio.womancalendar.extras.MaterialLinkedTextView tvTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSubtitle;
    @NonNull
    public final android.widget.ImageView ivImage;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clRoot, 0);
        sViewsWithIds.put(R.id.btnContinue, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrOnboardingStepJalriTroIntercutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrOnboardingStepJalriTroIntercutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.btnContinue = (com.google.android.material.button.MaterialButton) bindings[1];
        this.tvTitle = (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindings[2];
        this.tvSubtitle = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.ivImage = (android.widget.ImageView) bindings[4];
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
