/*
 * Holds seven views in public final fields: an app bar, a coordinator, a nested scroll container,
 * three SettingsItemView instances and a toolbar. A subclass passes them in field order, and the
 * constructor stores them after ViewDataBinding has taken the root view and localFieldCount;
 * nothing is looked up or checked here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

public abstract class SettingsBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar ;
    @NonNull
    public final CoordinatorLayout coordinator ;
    @NonNull
    public final NestedScrollView scrollContainer ;
    /**
     * The three settings items share one type, so the constructor cannot tell them apart; their
     * order at the call alone decides which field holds which view.
     */
    @NonNull
    public final SettingsItemView settingsItem1 ;
    @NonNull
    public final SettingsItemView settingsItem2 ;
    @NonNull
    public final SettingsItemView settingsItem3 ;
    @NonNull
    public final MaterialToolbar toolbar ;
    protected SettingsBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinator
        , NestedScrollView scrollContainer
        , SettingsItemView settingsItem1
        , SettingsItemView settingsItem2
        , SettingsItemView settingsItem3
        , MaterialToolbar toolbar
    ) {
        // Java runs the base constructor first; the view references are stored only after it
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.scrollContainer = scrollContainer;
        this.settingsItem1 = settingsItem1;
        this.settingsItem2 = settingsItem2;
        this.settingsItem3 = settingsItem3;
        this.toolbar = toolbar;
    }
}
