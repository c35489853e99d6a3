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
 * Views of fr_onboarding_step_security_pin with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepSecurityPinBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivPin;
    @NonNull
    public final android.widget.ImageView ivPinType;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSubtitle;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineCenterVertical;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivPin, 1);
        sViewsWithIds.put(R.id.ivPinType, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubtitle, 4);
        sViewsWithIds.put(R.id.guidelineCenterVertical, 5);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrOnboardingStepSecurityPinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrOnboardingStepSecurityPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivPin = (android.widget.ImageView) bindings[1];
        this.ivPinType = (android.widget.ImageView) bindings[2];
        this.tvTitle = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.tvSubtitle = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.guidelineCenterVertical = (androidx.constraintlayout.widget.Guideline) bindings[5];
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
