/*
 * Exposes the views of a layout built from five LinearLayout rows, a Lottie animation, an image,
 * an action button, five text views and a MaterialLinkedTextView. The protected constructor
 * receives these views from a concrete data-binding subclass. It passes the binding component,
 * root and observable field count to ViewDataBinding and keeps each view in a final public field
 * for callers to read.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

public abstract class LinearItemsBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    /**
     * The five rows share one type and differ only by their position in the constructor, so that
     * order decides which layout each name refers to.
     */
    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutFour;

    @NonNull
    public final LinearLayout layoutFive;

    /**
     * Space is an invisible view that only reserves room in the layout.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView unitText;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialLinkedTextView linkedText;

    /**
     * Sixteen view parameters follow the three ViewDataBinding ones, and each is assigned once and
     * never replaced.
     */
    protected LinearItemsBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animation, MaterialButton actionButton, ConstraintLayout container, ImageView imageView, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour, LinearLayout layoutFive, Space spacer, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText, MaterialTextView unitText, MaterialTextView hintText, MaterialLinkedTextView linkedText) {
        super (bindingComponent, root, localFieldCount);
        this.animation = animation;
        this.actionButton = actionButton;
        this.container = container;
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.linkedText = linkedText;
    }
}
