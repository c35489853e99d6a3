/*
 * Holds typed references to the six views of one data-binding layout: an action button, a
 * container, an image, a Lottie animation, a spacer and a message text. A concrete subclass finds
 * these views and passes them to the protected constructor. That constructor hands the binding
 * component, root and observable field count to ViewDataBinding, then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AnimatedPlaceholderBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final Space spacer;

    @NonNull
    public final MaterialTextView messageText;

    protected AnimatedPlaceholderBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, ConstraintLayout container, ImageView imageView, LottieAnimationView animation, Space spacer, MaterialTextView messageText) {
        super (bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.imageView = imageView;
        this.animation = animation;
        this.spacer = spacer;
        this.messageText = messageText;
    }
}
