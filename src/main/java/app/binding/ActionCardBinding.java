/*
 * Holds typed references to the views of an action card: a button, an image button, a spacer and
 * three text views inside a ConstraintLayout. A concrete subclass passes each view once to the
 * protected constructor, which stores it in a public final field, while ViewDataBinding keeps the
 * root view and the binding component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActionCardBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout constraintLayout;
    public final ImageButton imageButton;
    public final Space space;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;

    /**
     * The seven views are taken by position. A subclass must pass them in exactly this order,
     * because the three MaterialTextView arguments share a type and a swap would still compile.
     */
    protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , ConstraintLayout constraintLayout
        , ImageButton imageButton
        , Space space
        , MaterialTextView subtitleView
        , MaterialTextView titleView
        , MaterialTextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.imageButton = imageButton;
        this.space = space;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

}
