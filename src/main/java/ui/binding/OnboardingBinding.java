/*
 * Holds twenty-one views of a ConstraintLayout screen as public final fields: a button, six
 * guidelines, nine icons, a spacer, two text views and a ViewPager2. A subclass passes all of
 * them, in declaration order, to the protected constructor. That constructor hands the binding
 * component, root and local field count to ViewDataBinding first and then stores each view. The
 * fields never change afterwards, so every reference held by callers stays valid for the binding's
 * lifetime.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so only a subclass that locates the views can create an instance.
 */
public abstract class OnboardingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * The six guidelines share one type, so the compiler cannot catch them being passed in swapped
     * order.
     */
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
    /**
     * The nine icons are likewise interchangeable by type and are told apart only by their
     * position in the constructor call.
     */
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
    /**
     * The spacer and the pager are the only views of their types here, so a misplaced argument for
     * either fails to compile.
     */
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    protected OnboardingBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.google.android.material.button.MaterialButton button, @NonNull androidx.constraintlayout.widget.ConstraintLayout root
        , @NonNull androidx.constraintlayout.widget.Guideline guidelineStart, @NonNull androidx.constraintlayout.widget.Guideline guidelineEnd
        , @NonNull androidx.constraintlayout.widget.Guideline guidelineTop, @NonNull androidx.constraintlayout.widget.Guideline guidelineBottom
        , @NonNull androidx.constraintlayout.widget.Guideline guidelineCenter, @NonNull androidx.constraintlayout.widget.Guideline guidelineMiddle
        , @NonNull android.widget.ImageView iconOne, @NonNull android.widget.ImageView iconTwo
        , @NonNull android.widget.ImageView iconThree, @NonNull android.widget.ImageView iconFour
        , @NonNull android.widget.ImageView iconFive, @NonNull android.widget.ImageView iconSix
        , @NonNull android.widget.ImageView iconSeven, @NonNull android.widget.ImageView iconEight
        , @NonNull android.widget.ImageView iconNine, @NonNull android.widget.Space spacer
        , @NonNull com.google.android.material.textview.MaterialTextView titleText, @NonNull com.google.android.material.textview.MaterialTextView subtitleText
        , @NonNull androidx.viewpager2.widget.ViewPager2 pager
    ) {
        // ViewDataBinding must be set up before the fields, as Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.root = root;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineMiddle = guidelineMiddle;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

}
