/*
 * Holds final references to eight views of a card-style layout: an image, an action button, a
 * container, a spacer and four text views. A concrete data-binding subclass locates them and
 * passes them to the protected constructor, which calls ViewDataBinding first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SpaceCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Space only reserves room in the layout and draws nothing.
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
    public final MaterialTextView footerText;

    /**
     * The four MaterialTextView parameters are positional and share a type, so reordering them
     * swaps the texts without a compile error.
     */
    protected SpaceCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, MaterialButton actionButton, ConstraintLayout container, Space spacer, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText, MaterialTextView footerText) {
        super (bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.container = container;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }
}
