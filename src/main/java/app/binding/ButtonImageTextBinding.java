/*
 * Keeps final references to an action button, an icon and a title/subtitle pair of text views, set
 * once by a subclass through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonImageTextBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;
    public final ImageView icon;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    /**
     * subtitleText comes before titleText, and both have the same type, so the argument order must
     * match this signature.
     */
    protected ButtonImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton
        , ImageView icon
        , MaterialTextView subtitleText
        , MaterialTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
