/*
 * Base binding that holds four views of a card layout as public final fields: a ConstraintLayout,
 * the card, an image and a text view. They are set once by the constructor, which forwards the
 * component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialCardView card;

    public final ImageView imageView;

    public final MaterialTextView textView;

    /**
     * Each view argument is stored as given, with no null check.
     */
    protected CardBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final ConstraintLayout rootLayout,
            final MaterialCardView card,
            final ImageView imageView,
            final MaterialTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.card = card;
        this.imageView = imageView;
        this.textView = textView;
    }
}
