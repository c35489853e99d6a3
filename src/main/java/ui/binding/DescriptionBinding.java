/*
 * Holds the root layout, title and description text of a description block as final fields, set
 * once by a subclass.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by DescriptionBindingImpl, as public final fields.
 */
public abstract class DescriptionBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialTextView tvDescription;
    public final MaterialTextView tvTitle;

    /**
     * tvDescription and tvTitle share a type, so their argument order must match the subclass's
     * call.
     */
    protected DescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            MaterialTextView tvDescription,
            MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
}
