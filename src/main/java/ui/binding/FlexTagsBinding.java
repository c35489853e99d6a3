/*
 * Holds final references to a card section with two buttons, a flexbox tag area, a RecyclerView
 * and five text views for title, subtitle, value, hint and footer. A subclass supplies all ten
 * views to the protected constructor. The constructor sets up ViewDataBinding with the root view
 * and local field count, then assigns each field once.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FlexTagsBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialCardView card;
    public final FlexboxLayout tagsLayout;
    public final RecyclerView recycler;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView valueText;
    public final MaterialTextView hintText;
    public final MaterialTextView footerText;

    /**
     * The two buttons and the five MaterialTextView parameters are told apart only by position, so
     * the call order must match the assignments below or texts land in the wrong fields.
     */
    protected FlexTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton firstButton, MaterialButton secondButton, MaterialCardView card,
            FlexboxLayout tagsLayout, RecyclerView recycler, MaterialTextView titleText,
            MaterialTextView subtitleText, MaterialTextView valueText, MaterialTextView hintText,
            MaterialTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.card = card;
        this.tagsLayout = tagsLayout;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

}
