/*
 * Holds final references to the four views of a card layout (container, card, image and title),
 * which a concrete data-binding subclass locates and passes to the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * ViewDataBinding's constructor runs first, as Java requires, and then each view is stored
     * exactly as passed.
     */
    protected CardItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, MaterialCardView card, ImageView imageView, MaterialTextView titleText) {
        super (bindingComponent, root, localFieldCount);
        this.container = container;
        this.card = card;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
