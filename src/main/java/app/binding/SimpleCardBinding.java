/*
 * Holds final references to a card layout's views: an action button, a CardView, a guideline, an
 * image and three text views. A concrete data-binding subclass passes them in through the
 * protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SimpleCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CardView card;

    /**
     * A Guideline is an invisible ConstraintLayout anchor; it positions other views and draws
     * nothing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * The three MaterialTextView parameters share a type, so their order here decides which text
     * each field names.
     */
    protected SimpleCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, CardView card, Guideline guideline, ImageView imageView, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText) {
        super (bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.card = card;
        this.guideline = guideline;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
