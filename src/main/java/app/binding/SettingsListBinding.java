/*
 * Holds ten views in public final fields: an app bar, an action button, a coordinator, an edit
 * text, a recycler view, a scroll container, a SettingsItemView, a text input layout, a toolbar
 * and a title text. A subclass passes them to the protected constructor in field order. Each view
 * is stored once after ViewDataBinding has taken the root view and localFieldCount.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

public abstract class SettingsListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar ;
    @NonNull
    public final MaterialButton actionButton ;
    @NonNull
    public final CoordinatorLayout coordinator ;
    @NonNull
    public final AppCompatEditText editText ;
    @NonNull
    public final RecyclerView recyclerView ;
    @NonNull
    public final NestedScrollView scrollContainer ;
    @NonNull
    public final SettingsItemView settingsItem ;
    @NonNull
    public final TextInputLayout inputLayout ;
    @NonNull
    public final MaterialToolbar toolbar ;
    @NonNull
    public final MaterialTextView titleText ;
    protected SettingsListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , AppBarLayout appBar
        , MaterialButton actionButton
        , CoordinatorLayout coordinator
        , AppCompatEditText editText
        , RecyclerView recyclerView
        , NestedScrollView scrollContainer
        , SettingsItemView settingsItem
        , TextInputLayout inputLayout
        , MaterialToolbar toolbar
        , MaterialTextView titleText
    ) {
        // @NonNull on the fields is only an annotation; a null argument is stored and fails later,
        // wherever the field is used.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        // The views are stored in the same order as the parameters, so adding a view means adding
        // a field, a parameter and an assignment at matching places.
        this.actionButton = actionButton;
        this.coordinator = coordinator;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.scrollContainer = scrollContainer;
        this.settingsItem = settingsItem;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
