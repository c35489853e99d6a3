/*
 * Exposes one LinearLayout as a public final field, for a subclass that supplies it after mapping
 * the layout's views.
 */
package app.binding;

import android.view.View;

public abstract class LinearContentBindingBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout container;

    protected LinearContentBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
