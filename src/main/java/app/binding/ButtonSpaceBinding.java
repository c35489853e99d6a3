/*
 * Base binding that holds six views of one layout as public final fields, set once by the
 * constructor that concrete bindings call. The first three arguments go straight to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonSpaceBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final ConstraintLayout container;

    public final ImageView imageView;

    public final Space spacer;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    /**
     * Arguments are positional: titleText and subtitleText share a type, so passing them swapped
     * still compiles but binds each field to the other view.
     */
    protected ButtonSpaceBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final MaterialButton actionButton,
            final ConstraintLayout container,
            final ImageView imageView,
            final Space spacer,
            final MaterialTextView titleText,
            final MaterialTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.imageView = imageView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
