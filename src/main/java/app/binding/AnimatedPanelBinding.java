/*
 * Exposes the views of a panel made of a Lottie animation, a button, a title, a main image and
 * four numbered image/text pairs inside a ConstraintLayout. The abstract class only stores
 * references. A concrete subclass supplies each view once through the protected constructor, and
 * the base ViewDataBinding tracks the root and the binding component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is public and final, so each reference is fixed for the life of the binding and
 * callers read it directly.
 */
public abstract class AnimatedPanelBinding extends androidx.databinding.ViewDataBinding {

    public final LottieAnimationView animationView;
    public final MaterialButton button;
    public final ImageView imageView;
    public final MaterialTextView titleView;
    public final ImageView imgElement1;
    public final ImageView imgElement2;
    public final ImageView imgElement3;
    public final ImageView imgElement4;
    public final ConstraintLayout mainContent;
    public final MaterialTextView textElement1;
    public final MaterialTextView textElement2;
    public final MaterialTextView textElement3;
    public final MaterialTextView textElement4;

    /**
     * The four ImageView and four MaterialTextView arguments share types and are taken by
     * position. Passing them out of order would compile, yet attach the wrong view to an
     * imgElement or textElement field.
     */
    protected AnimatedPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView
        , MaterialButton button
        , ImageView imageView
        , MaterialTextView titleView
        , ImageView imgElement1
        , ImageView imgElement2
        , ImageView imgElement3
        , ImageView imgElement4
        , ConstraintLayout mainContent
        , MaterialTextView textElement1
        , MaterialTextView textElement2
        , MaterialTextView textElement3
        , MaterialTextView textElement4
    ) {
        // The base constructor must run before any field is assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
        this.imgElement1 = imgElement1;
        this.imgElement2 = imgElement2;
        this.imgElement3 = imgElement3;
        this.imgElement4 = imgElement4;
        this.mainContent = mainContent;
        this.textElement1 = textElement1;
        this.textElement2 = textElement2;
        this.textElement3 = textElement3;
        this.textElement4 = textElement4;
    }

}
