/*
 * Holds final references to a root constraint layout and the FragmentContainerView inside it. Both
 * are assigned once in the protected constructor after ViewDataBinding receives the root view and
 * local field count.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FragmentContainerView fragmentContainer;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

}
