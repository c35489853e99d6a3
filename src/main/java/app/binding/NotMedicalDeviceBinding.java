/*
 * Stores the views of a settings-style screen so that code can reach them by field name. The
 * constructor receives them from a concrete subclass: an app bar with a toolbar, a coordinator, a
 * scroll view holding a linear content layout, a ZalreLixView and a ComposeView, plus an input
 * layout with an auto-complete text. It first gives ViewDataBinding the binding component, root
 * and field count, then records each view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

/**
 * View holder for a screen that combines a toolbar in an AppBarLayout, a NestedScrollView with a
 * ZalreLixView, a ComposeView, and a settings row with a text input. Every field is final
 * and set only by the constructor.
 */
public abstract class NotMedicalDeviceBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ZalreLixView zalreLix;

    /**
     * A ComposeView hosts Jetpack Compose content inside this View-based layout; what it shows is
     * set elsewhere through setContent.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SettingsItemView settingsItem;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteText;

    /**
     * Ten view parameters follow the three ViewDataBinding ones. Java requires the super call to
     * come before any field assignment.
     */
    protected NotMedicalDeviceBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, LinearLayout content, ZalreLixView zalreLix, ComposeView composeView, NestedScrollView scrollView, SettingsItemView settingsItem, TextInputLayout inputLayout, MaterialToolbar toolbar, MaterialAutoCompleteTextView autoCompleteText) {
        super (bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.content = content;
        this.zalreLix = zalreLix;
        this.composeView = composeView;
        this.scrollView = scrollView;
        this.settingsItem = settingsItem;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.autoCompleteText = autoCompleteText;
    }
}
