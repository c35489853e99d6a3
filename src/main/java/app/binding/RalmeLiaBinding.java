/*
 * Keeps typed references to the views of one RalmeLia layout so callers can reach them without
 * lookups. A concrete data-binding subclass locates the eighteen views and passes them to the
 * protected constructor. That constructor forwards the binding component, root and observable
 * field count to ViewDataBinding and then assigns each view to its final field. No listener, state
 * or behaviour is added here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.landador.level.ui.LandadorAnimationView;

/**
 * View holder for a landador level screen with a Lottie animation, a LandadorAnimationView, a
 * CircularProgressIndicator, previous, next and close buttons, two check boxes and six text views.
 */
public abstract class RalmeLiaBinding extends ViewDataBinding {

    /**
     * animation is a LottieAnimationView and landadorAnimation is a separate
     * LandadorAnimationView. They are distinct views, and neither is driven from this class.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Guideline guideline;

    /**
     * previousButton, nextButton and closeButton share the ImageButton type, so only their
     * constructor position links each name to its view.
     */
    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton closeButton;

    /**
     * These fields keep no checked state of their own; the current state is read from each check
     * box view itself.
     */
    @NonNull
    public final AppCompatCheckBox firstCheckBox;

    @NonNull
    public final AppCompatCheckBox secondCheckBox;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LandadorAnimationView landadorAnimation;

    @NonNull
    public final LinearLayout buttonsLayout;

    /**
     * Whether this Material CircularProgressIndicator is determinate is decided by the layout or
     * by callers, not here.
     */
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView counterText;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView descriptionText;

    /**
     * Eighteen view parameters follow the three ViewDataBinding ones. The six trailing
     * MaterialTextView arguments must stay in the same order as the fields they fill.
     */
    protected RalmeLiaBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animation, ConstraintLayout container, Guideline guideline, ImageButton previousButton, ImageButton nextButton, ImageButton closeButton, AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, ImageView imageView, LandadorAnimationView landadorAnimation, LinearLayout buttonsLayout, CircularProgressIndicator progressIndicator, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView counterText, MaterialTextView hintText, MaterialTextView valueText, MaterialTextView descriptionText) {
        super (bindingComponent, root, localFieldCount);
        this.animation = animation;
        this.container = container;
        this.guideline = guideline;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.imageView = imageView;
        this.landadorAnimation = landadorAnimation;
        this.buttonsLayout = buttonsLayout;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.descriptionText = descriptionText;
    }
}
