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
 * Views of fr_onboarding_step_comparison with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepComparisonBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCons;
    @NonNull
    public final android.widget.ImageView ivGirl;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVerticalCons;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvWithoutClover;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvConFirst;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvConSecond;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvConThird;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVerticalHalf;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVertical;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPros;
    @NonNull
    public final android.widget.ImageView ivClover;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvProFirst;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvProSecond;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvProThird;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvProFourth;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.clCons, 2);
        sViewsWithIds.put(R.id.ivGirl, 3);
        sViewsWithIds.put(R.id.guidelineVerticalCons, 4);
        sViewsWithIds.put(R.id.tvWithoutClover, 5);
        sViewsWithIds.put(R.id.tvConFirst, 6);
        sViewsWithIds.put(R.id.tvConSecond, 7);
        sViewsWithIds.put(R.id.tvConThird, 8);
        sViewsWithIds.put(R.id.guidelineVerticalHalf, 9);
        sViewsWithIds.put(R.id.guidelineVertical, 10);
        sViewsWithIds.put(R.id.clPros, 11);
        sViewsWithIds.put(R.id.ivClover, 12);
        sViewsWithIds.put(R.id.tvProFirst, 13);
        sViewsWithIds.put(R.id.tvProSecond, 14);
        sViewsWithIds.put(R.id.tvProThird, 15);
        sViewsWithIds.put(R.id.tvProFourth, 16);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrOnboardingStepComparisonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrOnboardingStepComparisonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.clCons = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.ivGirl = (android.widget.ImageView) bindings[3];
        this.guidelineVerticalCons = (androidx.constraintlayout.widget.Guideline) bindings[4];
        this.tvWithoutClover = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.tvConFirst = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.tvConSecond = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.tvConThird = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.guidelineVerticalHalf = (androidx.constraintlayout.widget.Guideline) bindings[9];
        this.guidelineVertical = (androidx.constraintlayout.widget.Guideline) bindings[10];
        this.clPros = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.ivClover = (android.widget.ImageView) bindings[12];
        this.tvProFirst = (com.google.android.material.textview.MaterialTextView) bindings[13];
        this.tvProSecond = (com.google.android.material.textview.MaterialTextView) bindings[14];
        this.tvProThird = (com.google.android.material.textview.MaterialTextView) bindings[15];
        this.tvProFourth = (com.google.android.material.textview.MaterialTextView) bindings[16];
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
