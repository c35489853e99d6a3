/*
 * Holds the views of a list screen: an app bar, back and menu buttons, a RecyclerView, an
 * EmptyDataView, an empty text, and both a plain and an extended floating add button. A concrete
 * data-binding subclass locates the views and hands them to the protected constructor. That
 * constructor calls ViewDataBinding first and then fills the final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.extras.empty.EmptyDataView;

public abstract class EmptyListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final ExtendedFloatingActionButton extendedAddButton;

    /**
     * A Guideline is an invisible ConstraintLayout anchor used to position other views; it draws
     * nothing and takes no input.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView emptyText;

    /**
     * backButton and menuButton share the ImageButton type, so swapping them in a caller compiles
     * and only shows up at run time as the wrong view being wired.
     */
    protected EmptyListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, EmptyDataView emptyView, FloatingActionButton addButton, ExtendedFloatingActionButton extendedAddButton, Guideline guideline, ImageButton backButton, ImageButton menuButton, RecyclerView recyclerView, MaterialTextView emptyText) {
        super (bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.addButton = addButton;
        this.extendedAddButton = extendedAddButton;
        this.guideline = guideline;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
