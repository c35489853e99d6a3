/*
 * Holds two views, a FragmentContainerView and a ConstraintLayout, which a subclass hands in; each
 * is stored in a public final field after ViewDataBinding has taken the root view and
 * localFieldCount.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding3 extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer ;
    @NonNull
    public final ConstraintLayout rootLayout ;
    protected FragmentContainerBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , FragmentContainerView fragmentContainer
        , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }
}
