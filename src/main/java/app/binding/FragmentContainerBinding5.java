/*
 * Holds the views of a layout that hosts a FragmentContainerView beside a title, close button,
 * action button and spacer. A subclass passes the views to the protected constructor, which stores
 * them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentContainerBinding5 extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageButton closeButton;
    public final FragmentContainerView fragmentContainer;
    public final MaterialTextView titleText;
    public final Space spacer;

    /**
     * The fragment container is the second view argument, between actionButton and closeButton.
     */
    protected FragmentContainerBinding5(Object localFieldCount, View obj, int i, MaterialButton actionButton, FragmentContainerView fragmentContainer, ImageButton closeButton, Space spacer, MaterialTextView titleText) {
        super(localFieldCount, obj, i);
        this.actionButton = actionButton;
        this.fragmentContainer = fragmentContainer;
        this.closeButton = closeButton;
        this.spacer = spacer;
        this.titleText = titleText;
    }
}
