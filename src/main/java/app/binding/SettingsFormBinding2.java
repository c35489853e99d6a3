/*
 * Holds eleven views: an app bar, a coordinator, a scroll container, one SettingsItemView, three
 * text input layouts, a toolbar and three text fields of different classes. A subclass supplies
 * them to the protected constructor in field order. The constructor copies each one into its
 * public final field once ViewDataBinding has been set up with the root and localFieldCount.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

public abstract class SettingsFormBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar ;
    @NonNull
    public final CoordinatorLayout coordinator ;
    @NonNull
    public final NestedScrollView scrollContainer ;
    @NonNull
    public final SettingsItemView settingsItem ;
    /**
     * The three input layouts share a type, so their argument order alone decides which field gets
     * which view.
     */
    @NonNull
    public final TextInputLayout inputLayout1 ;
    @NonNull
    public final TextInputLayout inputLayout2 ;
    @NonNull
    public final TextInputLayout inputLayout3 ;
    @NonNull
    public final MaterialToolbar toolbar ;
    /**
     * Each of the three text fields is declared with its own class, so code reading the field gets
     * that class's methods without a cast.
     */
    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteField ;
    @NonNull
    public final AppCompatEditText editText ;
    @NonNull
    public final CustomAutoCompleteTextView customAutoComplete ;
    protected SettingsFormBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinator
        , NestedScrollView scrollContainer
        , SettingsItemView settingsItem
        , TextInputLayout inputLayout1
        , TextInputLayout inputLayout2
        , TextInputLayout inputLayout3
        , MaterialToolbar toolbar
        , MaterialAutoCompleteTextView autoCompleteField
        , AppCompatEditText editText
        , CustomAutoCompleteTextView customAutoComplete
    ) {
        // Java runs the base constructor first; the view references are stored only after it
        // returns, and @NonNull does not stop a null argument from being stored.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.scrollContainer = scrollContainer;
        this.settingsItem = settingsItem;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.toolbar = toolbar;
        this.autoCompleteField = autoCompleteField;
        this.editText = editText;
        this.customAutoComplete = customAutoComplete;
    }
}
