/*
 * Holds typed references to the views of a form screen: an app bar with a toolbar, a coordinator,
 * a scroll view, two text input layouts, an edit field, a custom auto-complete field and positive
 * and negative buttons. A concrete subclass passes every view into the protected constructor. The
 * constructor hands the binding component, root view and local field count to ViewDataBinding and
 * stores each view in a final field.
 */
package ui.binding;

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

public abstract class AppBarFormBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final CoordinatorLayout coordinator;
    public final AppCompatEditText input;
    public final NestedScrollView scrollView;
    public final TextInputLayout inputLayout;
    public final TextInputLayout secondInputLayout;
    public final MaterialToolbar toolbar;
    public final CustomAutoCompleteTextView autoComplete;

    /**
     * Several parameters share a type (the two buttons and the two input layouts), so swapped
     * arguments still compile but wire the wrong view to a field.
     */
    protected AppBarFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, MaterialButton positiveButton, MaterialButton negativeButton,
            CoordinatorLayout coordinator, AppCompatEditText input, NestedScrollView scrollView,
            TextInputLayout inputLayout, TextInputLayout secondInputLayout,
            MaterialToolbar toolbar, CustomAutoCompleteTextView autoComplete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.coordinator = coordinator;
        this.input = input;
        this.scrollView = scrollView;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
        this.toolbar = toolbar;
        this.autoComplete = autoComplete;
    }

}
