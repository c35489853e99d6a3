/*
 * Holds eight views in public final fields: a start button, a ConstraintLayout, a guideline, two
 * images, a spacer, and title and description texts. A subclass passes them to the protected
 * constructor in field order, and the constructor stores them after ViewDataBinding has taken the
 * root view and localFieldCount.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class GuidelineCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton startButton ;
    @NonNull
    public final ConstraintLayout rootLayout ;
    /**
     * A ConstraintLayout Guideline is never drawn; it only gives other views a line to constrain
     * against.
     */
    @NonNull
    public final Guideline guideline ;
    @NonNull
    public final ImageView imageOne ;
    @NonNull
    public final ImageView imageTwo ;
    @NonNull
    public final Space spacer ;
    @NonNull
    public final MaterialTextView titleText ;
    @NonNull
    public final MaterialTextView descriptionText ;
    /**
     * imageOne and imageTwo share a type, as do the two text views, so swapping either pair at the
     * call still compiles and swaps the stored views.
     */
    protected GuidelineCardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , MaterialButton startButton
        , ConstraintLayout rootLayout
        , Guideline guideline
        , ImageView imageOne
        , ImageView imageTwo
        , Space spacer
        , MaterialTextView titleText
        , MaterialTextView descriptionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startButton = startButton;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.spacer = spacer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
