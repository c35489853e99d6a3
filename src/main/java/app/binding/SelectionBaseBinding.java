/*
 * Base binding that holds two buttons, an icon and two text views of a selection layout as public
 * final fields. They are set once by the constructor, which hands the component, root and local
 * field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class SelectionBaseBinding extends ViewDataBinding {

    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    public final ImageView iconView;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    /**
     * positiveButton and negativeButton share a type, as do titleView and subtitleView, so swapped
     * arguments compile and run with the roles exchanged.
     */
    protected SelectionBaseBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final MaterialButton positiveButton,
            final MaterialButton negativeButton,
            final ImageView iconView,
            final MaterialTextView titleView,
            final MaterialTextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
