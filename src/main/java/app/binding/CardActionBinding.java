/*
 * Holds final references to a card, its button and its title and subtitle texts for one
 * data-binding layout; a subclass supplies them through the protected constructor, which
 * initialises ViewDataBinding with the component, root view and local field count and then stores
 * each view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardActionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    protected CardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, MaterialCardView card, MaterialTextView title,
        MaterialTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
    }

}
