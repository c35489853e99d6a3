/*
 * Stores the views of a settings form screen: an app bar with a toolbar inside a coordinator, a
 * scroll view, a SettingsItemView, two text input layouts, an edit text and a
 * CustomAutoCompleteTextView. A concrete data-binding subclass supplies them through the protected
 * constructor, which calls ViewDataBinding first and then fills each final field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

public abstract class SettingsFormBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SettingsItemView settingsItem;

    /**
     * firstInputLayout and secondInputLayout share one type, so their order in the constructor
     * alone decides which input layout each name refers to.
     */
    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final CustomAutoCompleteTextView autoCompleteText;

    /**
     * Nine view parameters follow the three ViewDataBinding ones, and each is assigned once.
     */
    protected SettingsFormBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, NestedScrollView scrollView, SettingsItemView settingsItem, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, MaterialToolbar toolbar, AppCompatEditText editText, CustomAutoCompleteTextView autoCompleteText) {
        super (bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.scrollView = scrollView;
        this.settingsItem = settingsItem;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.toolbar = toolbar;
        this.editText = editText;
        this.autoCompleteText = autoCompleteText;
    }
}
