package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the eight views of a statistics screen as public final fields: an AppBarLayout and
 * toolbar, a CoordinatorLayout, the app's EmptyDataView and EventAnalysisCardView, a
 * CustomHorizontalScrollView, a divider and a RecyclerView. A subclass finds the views and passes
 * them to the protected constructor. That constructor sets up the ViewDataBinding base with the
 * root, then stores each reference.
 */
public abstract class StatisticsBinding2 extends androidx.databinding.ViewDataBinding {
    @UiThread
    protected StatisticsBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
        com.gartavio.womancalendar.extras.empty.EmptyDataView emptyView,
        com.gartavio.womancalendar.statistics.analysis.card.EventAnalysisCardView analysisCard,
        com.gartavio.womancalendar.extras.CustomHorizontalScrollView scrollView,
        android.view.View divider,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.google.android.material.appbar.MaterialToolbar toolbar) {
        // The parameter types all differ, so most misordered arguments fail to compile. The
        // divider slot is typed plain View, however, and would accept any view.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyView = emptyView;
        this.analysisCard = analysisCard;
        this.scrollView = scrollView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.gartavio.womancalendar.extras.empty.EmptyDataView emptyView;
    @NonNull
    public final com.gartavio.womancalendar.statistics.analysis.card.EventAnalysisCardView analysisCard;
    @NonNull
    public final com.gartavio.womancalendar.extras.CustomHorizontalScrollView scrollView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
}
