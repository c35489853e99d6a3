/*
 * Base binding that exposes fourteen views of a screen layout as public final fields: an app bar
 * and toolbar, a chip group, a flexbox, a card, a list, a scroll view, a progress indicator, a
 * floating button and four text views. A concrete binding maps the layout and calls the
 * constructor once. The component, root and local field count go to ViewDataBinding, and each view
 * is stored as given.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ChipGroup tagGroup;

    public final CoordinatorLayout coordinator;

    public final MaterialCardView summaryCard;

    public final ExtendedFloatingActionButton floatingButton;

    public final FlexboxLayout flexLayout;

    public final CircularProgressIndicator progressIndicator;

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public final MaterialToolbar toolbar;

    /**
     * titleText, subtitleText, labelText and hintText share one type, so nothing but argument
     * position separates them.
     */
    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView labelText;

    public final MaterialTextView hintText;

    /**
     * The order of the last four arguments decides which text view each field names. A subclass
     * that passes them in another order still compiles but shows text in the wrong place. The
     * other ten parameters all have distinct types, so a swap among them fails at compile time or,
     * when the subclass casts from Object, with a ClassCastException at construction.
     */
    protected MainScreenBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final AppBarLayout appBar,
            final ChipGroup tagGroup,
            final CoordinatorLayout coordinator,
            final MaterialCardView summaryCard,
            final ExtendedFloatingActionButton floatingButton,
            final FlexboxLayout flexLayout,
            final CircularProgressIndicator progressIndicator,
            final RecyclerView recyclerView,
            final NestedScrollView scrollView,
            final MaterialToolbar toolbar,
            final MaterialTextView titleText,
            final MaterialTextView subtitleText,
            final MaterialTextView labelText,
            final MaterialTextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.tagGroup = tagGroup;
        this.coordinator = coordinator;
        this.summaryCard = summaryCard;
        this.floatingButton = floatingButton;
        this.flexLayout = flexLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.hintText = hintText;
    }
}
