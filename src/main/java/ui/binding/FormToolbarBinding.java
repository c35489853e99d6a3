/*
 * Holds final references to a single-input form screen: app bar, toolbar, coordinator, scroll
 * view, one text input layout with its edit field, positive and negative buttons, and a divider.
 * Every field is assigned once in the protected constructor after ViewDataBinding receives the
 * root view and local field count.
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

public abstract class FormToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final CoordinatorLayout coordinator;
    public final AppCompatEditText input;
    public final NestedScrollView scrollView;
    public final TextInputLayout inputLayout;
    public final MaterialToolbar toolbar;
    /**
     * Typed as a plain View, so only generic View operations are available through this field
     * without a cast.
     */
    public final View divider;

    /**
     * positiveButton and negativeButton share a type, so swapping their arguments compiles but
     * reverses the two buttons.
     */
    protected FormToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, MaterialButton positiveButton, MaterialButton negativeButton,
            CoordinatorLayout coordinator, AppCompatEditText input, NestedScrollView scrollView,
            TextInputLayout inputLayout, MaterialToolbar toolbar, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.coordinator = coordinator;
        this.input = input;
        this.scrollView = scrollView;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.divider = divider;
    }

}
