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
 * Views of view_cycle_phase_chart with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class ViewCyclePhaseChartBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final android.widget.ImageView firstImageView;
    @NonNull
    public final android.widget.ImageView fifthImageView;
    @NonNull
    public final android.widget.ImageView fourthImageView;
    @NonNull
    public final android.widget.ImageView secondImageView;
    @NonNull
    public final android.widget.ImageView thirdImageView;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView eighthTextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView fifthTextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView firstTextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView fourthTextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView secondTextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView seventhTextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView sixthTextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView thirdTextView;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dividerView, 1);
        sViewsWithIds.put(R.id.bottomGuideline, 2);
        sViewsWithIds.put(R.id.middleGuideline, 3);
        sViewsWithIds.put(R.id.topGuideline, 4);
        sViewsWithIds.put(R.id.firstImageView, 5);
        sViewsWithIds.put(R.id.fifthImageView, 6);
        sViewsWithIds.put(R.id.fourthImageView, 7);
        sViewsWithIds.put(R.id.secondImageView, 8);
        sViewsWithIds.put(R.id.thirdImageView, 9);
        sViewsWithIds.put(R.id.firstLayout, 10);
        sViewsWithIds.put(R.id.secondLayout, 11);
        sViewsWithIds.put(R.id.eighthTextView, 12);
        sViewsWithIds.put(R.id.fifthTextView, 13);
        sViewsWithIds.put(R.id.firstTextView, 14);
        sViewsWithIds.put(R.id.fourthTextView, 15);
        sViewsWithIds.put(R.id.secondTextView, 16);
        sViewsWithIds.put(R.id.seventhTextView, 17);
        sViewsWithIds.put(R.id.sixthTextView, 18);
        sViewsWithIds.put(R.id.thirdTextView, 19);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ViewCyclePhaseChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ViewCyclePhaseChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dividerView = (android.view.View) bindings[1];
        this.bottomGuideline = (androidx.constraintlayout.widget.Guideline) bindings[2];
        this.middleGuideline = (androidx.constraintlayout.widget.Guideline) bindings[3];
        this.topGuideline = (androidx.constraintlayout.widget.Guideline) bindings[4];
        this.firstImageView = (android.widget.ImageView) bindings[5];
        this.fifthImageView = (android.widget.ImageView) bindings[6];
        this.fourthImageView = (android.widget.ImageView) bindings[7];
        this.secondImageView = (android.widget.ImageView) bindings[8];
        this.thirdImageView = (android.widget.ImageView) bindings[9];
        this.firstLayout = (android.widget.LinearLayout) bindings[10];
        this.secondLayout = (android.widget.LinearLayout) bindings[11];
        this.eighthTextView = (com.google.android.material.textview.MaterialTextView) bindings[12];
        this.fifthTextView = (com.google.android.material.textview.MaterialTextView) bindings[13];
        this.firstTextView = (com.google.android.material.textview.MaterialTextView) bindings[14];
        this.fourthTextView = (com.google.android.material.textview.MaterialTextView) bindings[15];
        this.secondTextView = (com.google.android.material.textview.MaterialTextView) bindings[16];
        this.seventhTextView = (com.google.android.material.textview.MaterialTextView) bindings[17];
        this.sixthTextView = (com.google.android.material.textview.MaterialTextView) bindings[18];
        this.thirdTextView = (com.google.android.material.textview.MaterialTextView) bindings[19];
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
