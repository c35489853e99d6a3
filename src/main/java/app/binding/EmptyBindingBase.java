/*
 * Holds no views and only forwards the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

// view binder
public abstract class EmptyBindingBase extends androidx.databinding.ViewDataBinding {

    protected EmptyBindingBase(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
