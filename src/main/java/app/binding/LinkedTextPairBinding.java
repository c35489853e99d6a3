/*
 * Holds a button, an image, a spacer and two MaterialLinkedTextView lines for title and subtitle
 * inside a ConstraintLayout. A subclass stores each reference once through the protected
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

public abstract class LinkedTextPairBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final Space space;
    public final MaterialLinkedTextView subtitleView;
    public final MaterialLinkedTextView titleView;

    /**
     * The title and subtitle views share a type and are passed subtitle first, so a subclass must
     * follow this order to avoid swapping them.
     */
    protected LinkedTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , ConstraintLayout constraintLayout
        , ImageView imageView
        , Space space
        , MaterialLinkedTextView subtitleView
        , MaterialLinkedTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.space = space;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}
