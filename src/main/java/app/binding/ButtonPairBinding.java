/*
 * Holds final references to the two buttons, the icon, the container and three text views of one
 * data-binding layout. A subclass supplies the views through the protected constructor, which
 * initialises ViewDataBinding with the component, root view and local field count before storing
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonPairBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView message;

    /**
     * Arguments are matched only by position, so swapping positiveButton with negativeButton, or
     * any of the three MaterialTextView arguments, still compiles but wires the wrong view to the
     * field.
     */
    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton positiveButton, MaterialButton negativeButton, ImageView icon,
        LinearLayout container, MaterialTextView title, MaterialTextView subtitle,
        MaterialTextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
    }

}
