package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by ProgressBindingImpl, as public final fields.
 */
public abstract class ProgressBinding extends ViewDataBinding {

    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
