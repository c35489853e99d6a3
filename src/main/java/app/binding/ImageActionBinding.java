/*
 * Stores final references to an image, a button, a spacer and a title/subtitle pair inside a
 * ConstraintLayout, all assigned once by a subclass through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ImageActionBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final Space space;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * subtitleView comes before titleView, and both are MaterialTextView, so callers must keep
     * this order.
     */
    protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , ConstraintLayout constraintLayout
        , ImageView imageView
        , Space space
        , MaterialTextView subtitleView
        , MaterialTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.space = space;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}
