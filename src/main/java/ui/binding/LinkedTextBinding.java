/*
 * Holds final references to a row with an icon, a linked-text view, a spacer and an action button
 * inside a root constraint layout. The protected constructor sets up ViewDataBinding with the root
 * view and local field count, then stores each view once.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

public abstract class LinkedTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final MaterialButton actionButton;
    public final ConstraintLayout rootLayout;
    public final Space spacer;
    /**
     * A custom MaterialLinkedTextView from the app's extras package, not a stock widget.
     */
    public final MaterialLinkedTextView linkedText;

    protected LinkedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, MaterialButton actionButton, ConstraintLayout rootLayout,
            Space spacer, MaterialLinkedTextView linkedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.spacer = spacer;
        this.linkedText = linkedText;
    }

}
