/*
 * Holds a ConstraintLayout root and the FragmentContainerView inside it that hosts fragments.
 * FragmentContainerBindingImpl supplies both through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding2 extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout constraintRoot;
    public final FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintRoot
        , FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.fragmentContainer = fragmentContainer;
    }

}
