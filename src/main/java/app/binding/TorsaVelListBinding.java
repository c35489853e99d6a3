/*
 * Stores the views of a list screen so callers can reach them by name. A concrete data-binding
 * subclass passes eight views to the protected constructor. That constructor calls ViewDataBinding
 * first and then assigns each final field once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.story.list.uuids.ui.TorsaVelListView;

/**
 * View holder for a screen listing story UUIDs: a toolbar in an AppBarLayout, a TorsaVelListView
 * inside a NestedScrollView, an emptyText view and an action button.
 */
public abstract class TorsaVelListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * This class only holds the TorsaVelListView and puts no data into it.
     */
    @NonNull
    public final TorsaVelListView uuidsList;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView emptyText;

    /**
     * Eight view parameters follow the three ViewDataBinding ones, in the same order as the
     * fields.
     */
    protected TorsaVelListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, MaterialButton actionButton, CoordinatorLayout coordinator, LinearLayout content, NestedScrollView scrollView, TorsaVelListView uuidsList, MaterialToolbar toolbar, MaterialTextView emptyText) {
        super (bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.coordinator = coordinator;
        this.content = content;
        this.scrollView = scrollView;
        this.uuidsList = uuidsList;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
}
