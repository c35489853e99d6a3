/*
 * Declares public final fields for the views of a layout with three ConstraintLayouts, three
 * guidelines, two images, a spacer, an action button and nine text views. ProsConsBinding2
 * resolves these views from the inflated hierarchy and passes them to the protected constructor.
 * Its executeBindings() then applies window insets to actionButton and spacer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProsConsBaseBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout bottomLayout;
    public final Guideline endGuideline;
    public final MaterialTextView eighthText;
    public final MaterialTextView fifthText;
    public final MaterialTextView firstText;
    public final MaterialTextView fourthText;
    public final ConstraintLayout middleLayout;
    public final Guideline middleGuideline;
    public final Space spacer;
    public final MaterialTextView seventhText;
    public final MaterialTextView sixthText;
    public final Guideline startGuideline;
    public final ImageView startImage;
    public final ConstraintLayout topLayout;
    public final MaterialTextView thirdText;
    public final MaterialTextView titleText;
    public final ImageView endImage;
    public final MaterialTextView secondText;

    /**
     * Parameter names do not follow the fields. The bottomLayout argument is stored as
     * middleLayout and constraintLayout3 as bottomLayout, while guideline, guideline2 and
     * guideline3 become endGuideline, middleGuideline and startGuideline. materialTextView is
     * titleText, and materialTextView2 to materialTextView9 fill firstText to eighthText in order.
     */
    protected ProsConsBaseBinding(Object localFieldCount, View obj, int i, MaterialButton view, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ConstraintLayout constraintLayout3, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView imageView, ImageView endImage, Space space, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9) {
        super(localFieldCount, obj, i);
        this.actionButton = view;
        this.topLayout = topLayout;
        this.middleLayout = bottomLayout;
        // ProsConsBinding2 passes bindings[0], the root view, as this argument, so bottomLayout
        // refers to the layout root.
        this.bottomLayout = constraintLayout3;
        this.endGuideline = guideline;
        this.middleGuideline = guideline2;
        this.startGuideline = guideline3;
        this.startImage = imageView;
        this.endImage = endImage;
        this.spacer = space;
        this.titleText = materialTextView;
        this.firstText = materialTextView2;
        this.secondText = materialTextView3;
        this.thirdText = materialTextView4;
        this.fourthText = materialTextView5;
        this.fifthText = materialTextView6;
        this.sixthText = materialTextView7;
        this.seventhText = materialTextView8;
        this.eighthText = materialTextView9;
    }
}
