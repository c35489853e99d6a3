/*
 * Holds final references to a panel with a title, a close image button, a spacer, an action button
 * and a fragment container for embedded content. Each is assigned once in the protected
 * constructor after ViewDataBinding is set up with the root view and local field count.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentButtonBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final FragmentContainerView fragmentContainer;
    /**
     * An ImageButton rather than a MaterialButton, so it cannot be mixed up with actionButton by
     * type.
     */
    public final ImageButton closeButton;
    public final Space spacer;
    public final MaterialTextView titleText;

    protected FragmentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton, FragmentContainerView fragmentContainer,
            ImageButton closeButton, Space spacer, MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.fragmentContainer = fragmentContainer;
        this.closeButton = closeButton;
        this.spacer = spacer;
        this.titleText = titleText;
    }

}
