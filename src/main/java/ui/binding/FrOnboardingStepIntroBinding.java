/*
 * Exposes 21 views of the onboarding intro screen as fields. mapBindings walks the inflated tree
 * and puts each view whose id is in sViewsWithIds at its slot, and the private constructor casts
 * slots 1 to 21 into the fields in the same order. The root takes slot 0 and gets no field of its
 * own. The only mutable state is a dirty flag, read and written under the instance lock:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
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
 * Views of fr_onboarding_step_intro with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepIntroBinding extends ViewDataBinding {

    /**
     * Slot 1. Each field here is assigned once, in the private constructor.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;
    /**
     * Slot 2; the other two guidelines take slots 19 and 20.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHorizontalMiddle;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivLaurelLeft;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvUserNumber;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvRating;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivLaurelRight;
    /**
     * clMap takes slot 7 and ivMap slot 8. The constructor reads the same indices as the table
     * below, so the two must change together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMap;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivMap;
    /**
     * Slots 9 to 18 hold the ten girl, shadow and small images, each cast to ShapeableImageView in
     * the constructor.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivGirlSmall1;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivGirlShadow1;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivGirl1;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivGirlShadow2;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivGirl2;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivGirlShadow3;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivGirl3;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivGirlSmall4;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivGirlSmall3;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivGirlSmall5;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHorizontalCenter;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHorizontal40;
    /**
     * Slot 21 is the highest slot, so mapBindings is given an array of 22.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The static block fills this id-to-slot table once. Each id in it has a cast at the same
     * index in the private constructor, so adding a view means adding both an entry and a cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnNext, 1);
        sViewsWithIds.put(R.id.guidelineHorizontalMiddle, 2);
        sViewsWithIds.put(R.id.ivLaurelLeft, 3);
        sViewsWithIds.put(R.id.tvUserNumber, 4);
        sViewsWithIds.put(R.id.tvRating, 5);
        sViewsWithIds.put(R.id.ivLaurelRight, 6);
        sViewsWithIds.put(R.id.clMap, 7);
        sViewsWithIds.put(R.id.ivMap, 8);
        sViewsWithIds.put(R.id.ivGirlSmall1, 9);
        sViewsWithIds.put(R.id.ivGirlShadow1, 10);
        sViewsWithIds.put(R.id.ivGirl1, 11);
        sViewsWithIds.put(R.id.ivGirlShadow2, 12);
        sViewsWithIds.put(R.id.ivGirl2, 13);
        sViewsWithIds.put(R.id.ivGirlShadow3, 14);
        sViewsWithIds.put(R.id.ivGirl3, 15);
        sViewsWithIds.put(R.id.ivGirlSmall4, 16);
        sViewsWithIds.put(R.id.ivGirlSmall3, 17);
        sViewsWithIds.put(R.id.ivGirlSmall5, 18);
        sViewsWithIds.put(R.id.guidelineHorizontalCenter, 19);
        sViewsWithIds.put(R.id.guidelineHorizontal40, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
    }

    /**
     * All 64 bits are set until the constructor's invalidateAll narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrOnboardingStepIntroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is slot 21 plus one, and the root fills slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrOnboardingStepIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the number of observed local fields, since this binding observes none.
        super(bindingComponent, root, 0);
        this.btnNext = (com.google.android.material.button.MaterialButton) bindings[1];
        this.guidelineHorizontalMiddle = (androidx.constraintlayout.widget.Guideline) bindings[2];
        this.ivLaurelLeft = (com.google.android.material.imageview.ShapeableImageView) bindings[3];
        this.tvUserNumber = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.tvRating = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.ivLaurelRight = (com.google.android.material.imageview.ShapeableImageView) bindings[6];
        this.clMap = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.ivMap = (com.google.android.material.imageview.ShapeableImageView) bindings[8];
        this.ivGirlSmall1 = (com.google.android.material.imageview.ShapeableImageView) bindings[9];
        this.ivGirlShadow1 = (com.google.android.material.imageview.ShapeableImageView) bindings[10];
        this.ivGirl1 = (com.google.android.material.imageview.ShapeableImageView) bindings[11];
        this.ivGirlShadow2 = (com.google.android.material.imageview.ShapeableImageView) bindings[12];
        this.ivGirl2 = (com.google.android.material.imageview.ShapeableImageView) bindings[13];
        this.ivGirlShadow3 = (com.google.android.material.imageview.ShapeableImageView) bindings[14];
        this.ivGirl3 = (com.google.android.material.imageview.ShapeableImageView) bindings[15];
        this.ivGirlSmall4 = (com.google.android.material.imageview.ShapeableImageView) bindings[16];
        this.ivGirlSmall3 = (com.google.android.material.imageview.ShapeableImageView) bindings[17];
        this.ivGirlSmall5 = (com.google.android.material.imageview.ShapeableImageView) bindings[18];
        this.guidelineHorizontalCenter = (androidx.constraintlayout.widget.Guideline) bindings[19];
        this.guidelineHorizontal40 = (androidx.constraintlayout.widget.Guideline) bindings[20];
        this.viewPager = (androidx.viewpager2.widget.ViewPager2) bindings[21];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets bit 0 and schedules a rebind. The rebind runs executeBindings, which only clears
        // the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as hasPendingBindings and invalidateAll, so writes from another
        // thread are seen.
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
