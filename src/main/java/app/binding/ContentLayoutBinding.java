/*
 * Base binding that exposes fifteen views of one layout as public final fields: two containers,
 * two guidelines, three icons, a spacer, three plain-View dividers, three text views and an action
 * button. The constructor forwards the component, root and local field count to ViewDataBinding
 * and stores the rest once, so the references never change for the binding's life.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final ConstraintLayout topContainer;

    public final ConstraintLayout bottomContainer;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    /**
     * The three icons share one type, as do the three dividers, so only argument order tells them
     * apart.
     */
    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final Space spacer;

    public final MaterialTextView primaryText;

    public final MaterialTextView secondaryText;

    public final AppCompatTextView captionText;

    public final View dividerOne;

    public final View dividerTwo;

    public final View dividerThree;

    /**
     * Subclasses must pass views in exactly this order. captionText is an AppCompatTextView, while
     * primaryText and secondaryText are MaterialTextViews, which extend it. A MaterialTextView
     * could therefore land in the caption slot without a compile error.
     */
    protected ContentLayoutBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final MaterialButton actionButton,
            final ConstraintLayout topContainer,
            final ConstraintLayout bottomContainer,
            final Guideline startGuideline,
            final Guideline endGuideline,
            final ImageView firstIcon,
            final ImageView secondIcon,
            final ImageView thirdIcon,
            final Space spacer,
            final MaterialTextView primaryText,
            final MaterialTextView secondaryText,
            final AppCompatTextView captionText,
            final View dividerOne,
            final View dividerTwo,
            final View dividerThree
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.spacer = spacer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.captionText = captionText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }
}
