/*
 * Holds the views of a reminder settings screen. These are an app bar with a toolbar above a
 * nested scroll area, a time field in a TextInputLayout, a name input hosted in a ComposeView, a
 * steps list, and a periodicity settings item with a constraint Group. There are also a weekday
 * list with its title and an error view. The abstract class only stores the references a subclass
 * passes in.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.reminder.days.DayOfWeekListView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

public abstract class ReminderSettingsBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatEditText etTime;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together.
     */
    public final Group groupPeriodicity;
    public final ComposeView nameInput;
    public final RecyclerView rvSteps;
    public final NestedScrollView scrollContent;
    public final SettingsItemView setPeriodicity;
    public final TextInputLayout tilTime;
    public final MaterialToolbar toolbar;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View tvError;
    public final DayOfWeekListView weekList;
    public final MaterialTextView weekTitle;

    /**
     * The parameter order differs from the field order: weekTitle comes before weekList, and
     * tvError is last. A subclass must follow this signature, not the field list.
     */
    protected ReminderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinatorLayout
        , AppCompatEditText etTime
        , Group groupPeriodicity
        , ComposeView nameInput
        , RecyclerView rvSteps
        , NestedScrollView scrollContent
        , SettingsItemView setPeriodicity
        , TextInputLayout tilTime
        , MaterialToolbar toolbar
        , MaterialTextView weekTitle
        , DayOfWeekListView weekList
        , View tvError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.etTime = etTime;
        this.groupPeriodicity = groupPeriodicity;
        this.nameInput = nameInput;
        this.rvSteps = rvSteps;
        this.scrollContent = scrollContent;
        this.setPeriodicity = setPeriodicity;
        this.tilTime = tilTime;
        this.toolbar = toolbar;
        this.tvError = tvError;
        this.weekList = weekList;
        this.weekTitle = weekTitle;
    }

}
