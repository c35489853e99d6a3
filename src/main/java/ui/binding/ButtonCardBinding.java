/*
 * Holds final references to a card row with an icon, title and subtitle texts, a spacer and an
 * action button inside a constraint layout. A subclass passes them to the protected constructor,
 * which sets up ViewDataBinding with the root view and local field count before storing each view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonCardBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final Space spacer;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    /**
     * titleText and subtitleText share a type and sit next to each other, so swapping them
     * compiles without error.
     */
    protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton, ConstraintLayout contentLayout, ImageView iconView,
            Space spacer, MaterialTextView titleText, MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
