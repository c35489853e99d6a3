/*
 * Holds final references to four views, namely an app bar, a coordinator, a recycler list and a
 * toolbar, so code can reach them without looking them up by ID. A subclass supplies the views
 * along with the count of observed fields, and the constructor stores each view once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar ;
    @NonNull
    public final CoordinatorLayout coordinator ;
    @NonNull
    public final RecyclerView recyclerView ;
    @NonNull
    public final MaterialToolbar toolbar ;
    protected AppBarRecyclerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinator
        , RecyclerView recyclerView
        , MaterialToolbar toolbar
    ) {
        // The base constructor records the root view and the binding component and sizes its
        // tracking of observable fields by localFieldCount, so it runs before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
