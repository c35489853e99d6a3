/*
 * Abstract base holding public final references to a screen's app bar, toolbar, scroll view, text
 * field, input layout, two buttons and a divider. The constructor forwards component, rootView and
 * dummy to ViewDataBinding and stores each view once, so the references stay fixed for the
 * binding's life. Nothing is bound here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ToolbarScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final MaterialButton negativeButton;

    public final MaterialButton positiveButton;

    public final CoordinatorLayout coordinatorLayout;

    public final AppCompatEditText editText;

    public final NestedScrollView scrollView;

    public final TextInputLayout inputLayout;

    public final MaterialToolbar toolbar;

    /**
     * Typed as plain View, so any view type can serve as the divider.
     */
    public final View divider;

    /**
     * The parameter order differs from ToolbarFormBinding's: negativeButton comes before
     * positiveButton here. Both are MaterialButtons, so a caller that swaps them compiles and runs
     * with the buttons exchanged.
     */
    protected ToolbarScreenBinding(Object component, View rootView,
                                   int dummy,
                                   AppBarLayout appBar,
                                   MaterialButton negativeButton,
                                   MaterialButton positiveButton,
                                   CoordinatorLayout coordinatorLayout,
                                   AppCompatEditText editText,
                                   NestedScrollView scrollView,
                                   TextInputLayout inputLayout,
                                   MaterialToolbar toolbar,
                                   View divider) {
        // dummy goes to ViewDataBinding as its third argument, the count of observed local fields.
        super(component, rootView, dummy);
        this.appBar = appBar;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.coordinatorLayout = coordinatorLayout;
        this.editText = editText;
        this.scrollView = scrollView;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.divider = divider;
    }

}
