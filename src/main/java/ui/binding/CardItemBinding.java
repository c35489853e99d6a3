/*
 * Holds final references to a list item: a Material card holding an icon and a label, inside a
 * root constraint layout. Each is assigned once in the protected constructor after ViewDataBinding
 * is set up with the root view and local field count.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialCardView card;
    public final ImageView iconView;
    public final MaterialTextView labelText;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, MaterialCardView card, ImageView iconView,
            MaterialTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.card = card;
        this.iconView = iconView;
        this.labelText = labelText;
    }

}
