/*
 * Holds final references to the animation, layout and text views of one data-binding layout so
 * callers reach them directly. The class is abstract and its constructor protected, so a subclass
 * must supply the views; the constructor first gives ViewDataBinding the binding component, the
 * root view and the count of observed local fields, then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AnimationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final MaterialTextView message;

    protected AnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animation, ConstraintLayout root, LinearLayout layout,
        MaterialTextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.root = root;
        this.layout = layout;
        this.message = message;
    }

}
