/*
 * Abstract base that holds public final references to the views of a screen with an app bar,
 * toolbar, scroll view, text fields and two buttons. A subclass finds the views and passes them to
 * the constructor. The constructor forwards component, rootView and dummy to ViewDataBinding and
 * stores each view once. The class itself binds nothing and keeps no other state.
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
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;

public abstract class ToolbarFormBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    public final CoordinatorLayout coordinatorLayout;

    public final AppCompatEditText editText;

    public final NestedScrollView scrollView;

    public final TextInputLayout inputLayout;

    public final TextInputLayout secondInputLayout;

    public final MaterialToolbar toolbar;

    public final CustomAutoCompleteTextView autoCompleteView;

    /**
     * Each view is assigned as passed, so a null argument becomes a null field. Because the fields
     * are final, the set of views cannot change after construction.
     */
    protected ToolbarFormBinding(Object component, View rootView,
                                 int dummy,
                                 AppBarLayout appBar,
                                 MaterialButton positiveButton,
                                 MaterialButton negativeButton,
                                 CoordinatorLayout coordinatorLayout,
                                 AppCompatEditText editText,
                                 NestedScrollView scrollView,
                                 TextInputLayout inputLayout,
                                 TextInputLayout secondInputLayout,
                                 MaterialToolbar toolbar,
                                 CustomAutoCompleteTextView autoCompleteView) {
        // dummy is forwarded as ViewDataBinding's third argument, its count of observed local
        // fields.
        super(component, rootView, dummy);
        this.appBar = appBar;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.coordinatorLayout = coordinatorLayout;
        this.editText = editText;
        this.scrollView = scrollView;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
        this.toolbar = toolbar;
        this.autoCompleteView = autoCompleteView;
    }

}
