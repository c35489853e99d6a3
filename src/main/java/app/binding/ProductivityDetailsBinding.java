/*
 * Groups the views of a productivity details layout into final public fields: a submit button, two
 * guidelines, a card with content and footer layouts, four linear progress indicators, eight
 * shapeable images and nine text views of mixed types. A concrete data-binding subclass finds
 * these views and passes them to the protected constructor. That constructor hands the binding
 * component, root and observable field count to ViewDataBinding before storing each view, and
 * nothing here reads or changes them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

public abstract class ProductivityDetailsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;

    /**
     * startGuideline and endGuideline are invisible ConstraintLayout anchors that other views
     * align to; they draw nothing and take no input.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The four indicators share one type and are told apart only by constructor position, so
     * reordering the arguments would swap which bar each name controls.
     */
    @NonNull
    public final LinearProgressIndicator progressOne;

    @NonNull
    public final LinearProgressIndicator progressTwo;

    @NonNull
    public final LinearProgressIndicator progressThree;

    @NonNull
    public final LinearProgressIndicator progressFour;

    /**
     * The same positional rule holds for these eight ShapeableImageView fields. This class sets no
     * shape or image on them.
     */
    @NonNull
    public final ShapeableImageView imageOne;

    @NonNull
    public final ShapeableImageView imageTwo;

    @NonNull
    public final ShapeableImageView imageThree;

    @NonNull
    public final ShapeableImageView imageFour;

    @NonNull
    public final ShapeableImageView imageFive;

    @NonNull
    public final ShapeableImageView imageSix;

    @NonNull
    public final ShapeableImageView imageSeven;

    @NonNull
    public final ShapeableImageView imageEight;

    /**
     * The text fields mix three types: titleText and captionText are AppCompatTextView, plainText
     * is a plain TextView, and the others are MaterialTextView. Code that handles them all through
     * one type must use TextView, their common ancestor.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView unitText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final TextView plainText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialLinkedTextView linkedText;

    /**
     * Twenty-seven view parameters follow the three ViewDataBinding ones. The super call must run
     * first, and each view is stored once in its final field.
     */
    protected ProductivityDetailsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton submitButton, Guideline startGuideline, Guideline endGuideline, MaterialCardView card, ConstraintLayout contentLayout, ConstraintLayout footerLayout, LinearProgressIndicator progressOne, LinearProgressIndicator progressTwo, LinearProgressIndicator progressThree, LinearProgressIndicator progressFour, ShapeableImageView imageOne, ShapeableImageView imageTwo, ShapeableImageView imageThree, ShapeableImageView imageFour, ShapeableImageView imageFive, ShapeableImageView imageSix, ShapeableImageView imageSeven, ShapeableImageView imageEight, AppCompatTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText, MaterialTextView unitText, AppCompatTextView captionText, TextView plainText, MaterialTextView footerText, MaterialTextView hintText, MaterialLinkedTextView linkedText) {
        super (bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.card = card;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.progressFour = progressFour;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.captionText = captionText;
        this.plainText = plainText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.linkedText = linkedText;
    }
}
