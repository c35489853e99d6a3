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
 * Views of fr_selfcare_initial with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrSelfcareInitialBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineCenter;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineMiddle;
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final android.widget.ImageView iconThree;
    @NonNull
    public final android.widget.ImageView iconFour;
    @NonNull
    public final android.widget.ImageView iconFive;
    @NonNull
    public final android.widget.ImageView iconSix;
    @NonNull
    public final android.widget.ImageView iconSeven;
    @NonNull
    public final android.widget.ImageView iconEight;
    @NonNull
    public final android.widget.ImageView iconNine;
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;
    @NonNull
    public final android.widget.FrameLayout thirdLayout;
    @NonNull
    public final android.widget.FrameLayout firstLayout;
    @NonNull
    public final android.widget.FrameLayout fourthLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView footerText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView secondText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView fourthText;
    @NonNull
    public final com.google.android.material.button.MaterialButton closeButton;
    @NonNull
    public final android.view.View goalItem;
    @NonNull
    public final android.view.View cycleLengthItem;
    @NonNull
    public final android.view.View yearOfBirthItem;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView yearOfBirthValue;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView cycleLengthValue;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView goalValue;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.guidelineBottom, 6);
        sViewsWithIds.put(R.id.guidelineCenter, 7);
        sViewsWithIds.put(R.id.guidelineMiddle, 8);
        sViewsWithIds.put(R.id.iconOne, 9);
        sViewsWithIds.put(R.id.iconTwo, 10);
        sViewsWithIds.put(R.id.iconThree, 11);
        sViewsWithIds.put(R.id.iconFour, 12);
        sViewsWithIds.put(R.id.iconFive, 13);
        sViewsWithIds.put(R.id.iconSix, 14);
        sViewsWithIds.put(R.id.iconSeven, 15);
        sViewsWithIds.put(R.id.iconEight, 16);
        sViewsWithIds.put(R.id.iconNine, 17);
        sViewsWithIds.put(R.id.spacer, 18);
        sViewsWithIds.put(R.id.titleText, 19);
        sViewsWithIds.put(R.id.subtitleText, 20);
        sViewsWithIds.put(R.id.pager, 21);
        sViewsWithIds.put(R.id.nextButton, 22);
        sViewsWithIds.put(R.id.thirdLayout, 23);
        sViewsWithIds.put(R.id.firstLayout, 24);
        sViewsWithIds.put(R.id.fourthLayout, 25);
        sViewsWithIds.put(R.id.footerText, 26);
        sViewsWithIds.put(R.id.secondText, 27);
        sViewsWithIds.put(R.id.fourthText, 28);
        sViewsWithIds.put(R.id.closeButton, 29);
        sViewsWithIds.put(R.id.goalItem, 30);
        sViewsWithIds.put(R.id.cycleLengthItem, 31);
        sViewsWithIds.put(R.id.yearOfBirthItem, 32);
        sViewsWithIds.put(R.id.yearOfBirthValue, 33);
        sViewsWithIds.put(R.id.cycleLengthValue, 34);
        sViewsWithIds.put(R.id.goalValue, 35);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrSelfcareInitialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrSelfcareInitialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.button = (com.google.android.material.button.MaterialButton) bindings[1];
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.guidelineStart = (androidx.constraintlayout.widget.Guideline) bindings[3];
        this.guidelineEnd = (androidx.constraintlayout.widget.Guideline) bindings[4];
        this.guidelineTop = (androidx.constraintlayout.widget.Guideline) bindings[5];
        this.guidelineBottom = (androidx.constraintlayout.widget.Guideline) bindings[6];
        this.guidelineCenter = (androidx.constraintlayout.widget.Guideline) bindings[7];
        this.guidelineMiddle = (androidx.constraintlayout.widget.Guideline) bindings[8];
        this.iconOne = (android.widget.ImageView) bindings[9];
        this.iconTwo = (android.widget.ImageView) bindings[10];
        this.iconThree = (android.widget.ImageView) bindings[11];
        this.iconFour = (android.widget.ImageView) bindings[12];
        this.iconFive = (android.widget.ImageView) bindings[13];
        this.iconSix = (android.widget.ImageView) bindings[14];
        this.iconSeven = (android.widget.ImageView) bindings[15];
        this.iconEight = (android.widget.ImageView) bindings[16];
        this.iconNine = (android.widget.ImageView) bindings[17];
        this.spacer = (android.widget.Space) bindings[18];
        this.titleText = (com.google.android.material.textview.MaterialTextView) bindings[19];
        this.subtitleText = (com.google.android.material.textview.MaterialTextView) bindings[20];
        this.pager = (androidx.viewpager2.widget.ViewPager2) bindings[21];
        this.nextButton = (com.google.android.material.button.MaterialButton) bindings[22];
        this.thirdLayout = (android.widget.FrameLayout) bindings[23];
        this.firstLayout = (android.widget.FrameLayout) bindings[24];
        this.fourthLayout = (android.widget.FrameLayout) bindings[25];
        this.footerText = (com.google.android.material.textview.MaterialTextView) bindings[26];
        this.secondText = (com.google.android.material.textview.MaterialTextView) bindings[27];
        this.fourthText = (com.google.android.material.textview.MaterialTextView) bindings[28];
        this.closeButton = (com.google.android.material.button.MaterialButton) bindings[29];
        this.goalItem = (android.view.View) bindings[30];
        this.cycleLengthItem = (android.view.View) bindings[31];
        this.yearOfBirthItem = (android.view.View) bindings[32];
        this.yearOfBirthValue = (com.google.android.material.textview.MaterialTextView) bindings[33];
        this.cycleLengthValue = (com.google.android.material.textview.MaterialTextView) bindings[34];
        this.goalValue = (com.google.android.material.textview.MaterialTextView) bindings[35];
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
