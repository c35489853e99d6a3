/*
 * Base binding with six final view fields, each set once from the constructor. Callers get typed
 * references to the view-more button, the root, the image, a spacer and two text views.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by ImageTextBindingImpl, as public final fields.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    public final MaterialButton buttonViewMore;
    public final ConstraintLayout rootLayout;
    public final ImageView ivImage;
    public final Space spacer;
    public final MaterialTextView tvSubtitle;
    public final MaterialTextView tvTitle;

    /**
     * Parameters are read by position. tvSubtitle and tvTitle share a type, so swapping them
     * compiles but gives each field the other's view.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buttonViewMore,
            ConstraintLayout rootLayout,
            ImageView ivImage,
            Space spacer,
            MaterialTextView tvSubtitle,
            MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonViewMore = buttonViewMore;
        this.rootLayout = rootLayout;
        this.ivImage = ivImage;
        this.spacer = spacer;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
