/*
 * Declares the abstract data-binding base for a layout whose views include an app bar, a toolbar,
 * two buttons, a coordinator root, a scroll view, two text input layouts, an edit text and a
 * custom auto-complete view. With only a protected constructor, it is created through a subclass
 * that finds these views and passes them up. Callers then reach each view through the matching
 * public final field.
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

public abstract class AppBarBinding extends ViewDataBinding {

    /**
     * Forwards the component, root view and local field count to ViewDataBinding, then stores each
     * view exactly as given. No argument is checked, so a null passed here stays null in its field
     * for the binding's lifetime.
     */
    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, MaterialButton primaryButton, MaterialButton secondaryButton, CoordinatorLayout rootView, AppCompatEditText editText, NestedScrollView scrollView, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, MaterialToolbar toolbar, CustomAutoCompleteTextView autoCompleteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootView = rootView;
        this.editText = editText;
        this.scrollView = scrollView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.toolbar = toolbar;
        this.autoCompleteView = autoCompleteView;
    }

    public final AppBarLayout appBarLayout;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final CoordinatorLayout rootView;

    public final AppCompatEditText editText;

    public final NestedScrollView scrollView;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final MaterialToolbar toolbar;

    public final CustomAutoCompleteTextView autoCompleteView;

}
