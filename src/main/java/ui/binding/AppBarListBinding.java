/*
 * Holds final references to a list screen's app bar, coordinator, toolbar and RecyclerView. A
 * subclass sets them once through the protected constructor after ViewDataBinding receives the
 * root view and local field count.
 */
package ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Every view parameter has a distinct type, so the compiler catches a wrong argument order.
     */
    protected AppBarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, CoordinatorLayout coordinator, RecyclerView recyclerView,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
