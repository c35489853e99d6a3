/*
 * Holds final references to a button, the constraint root, an icon, a spacer and a linked text
 * view for one data-binding layout. A subclass supplies them through the protected constructor,
 * which initialises ViewDataBinding with the component, root view and local field count first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

public abstract class LinkedTextBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    /**
     * Distinct from the _root argument handed to ViewDataBinding; this class does not require the
     * two to be the same view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Space spacer;

    @NonNull
    public final MaterialLinkedTextView linkedText;

    protected LinkedTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, ConstraintLayout root, ImageView icon, Space spacer,
        MaterialLinkedTextView linkedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.root = root;
        this.icon = icon;
        this.spacer = spacer;
        this.linkedText = linkedText;
    }

}
