/*
 * Base binding for fr_my_cycle with nineteen final view fields, each assigned once from the
 * constructor. Calling code reaches the app bar, the week pager, the cycle day view, the story
 * list, the two compose slots and the rest as typed references instead of id lookups. Because
 * every field is set by position from a long parameter list, the order the caller passes is the
 * only link between an argument and its field.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.prediction.center.UpdatingPredictionsCenterView;
import com.gartavio.womancalendar.story.list.ui.StoryListView;
import com.gartavio.womancalendar.torroNix.day.CycleDayView;
import com.gartavio.womancalendar.upgrade.ui.UpgradeButton;

/**
 * Holds direct references to the views of the fr_my_cycle layout, one field per view id plus the
 * app bar found by its binding tag. Every field is final and set once by the constructor.
 */
public abstract class HomeCalendarBindingBase extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order, but the constructor takes flSlotContainer,
     * ibCalendar and vUpgrade last, after weekCalendar, so field order is no guide to argument
     * order.
     */
    public final AppBarLayout appBar;
    public final MaterialButton btnToday;
    public final ConstraintLayout clRoot;
    public final CycleDayView cycleDay;
    public final FloatingActionButton fabEdit;
    public final FrameLayout flSlotContainer;
    public final ImageButton ibCalendar;
    public final LinearLayout llCards;
    public final LinearLayout llDailyContent;
    public final NestedScrollView scrollView;
    /**
     * slotDCompose and slotJCompose share a type, so nothing but their argument positions tells
     * them apart.
     */
    public final ComposeView slotDCompose;
    public final ComposeView slotJCompose;
    public final StoryListView storyList;
    public final MaterialToolbar topAppBar;
    public final MaterialTextView tvDailyInsights;
    public final MaterialTextView tvSelectedDate;
    public final UpdatingPredictionsCenterView vUpdatingPredictions;
    public final UpgradeButton vUpgrade;
    public final ViewPager2 weekCalendar;

    /**
     * Arguments are assigned by position, in the order HomeCalendarBinding passes them.
     */
    protected HomeCalendarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, MaterialButton btnToday, ConstraintLayout clRoot,
            CycleDayView cycleDay, FloatingActionButton fabEdit, LinearLayout llCards,
            LinearLayout llDailyContent, NestedScrollView scrollView, ComposeView slotDCompose,
            ComposeView slotJCompose, StoryListView storyList, MaterialToolbar topAppBar,
            MaterialTextView tvDailyInsights, MaterialTextView tvSelectedDate,
            UpdatingPredictionsCenterView vUpdatingPredictions, ViewPager2 weekCalendar,
            FrameLayout flSlotContainer, ImageButton ibCalendar, UpgradeButton vUpgrade) {
        // Same-typed pairs make position mistakes silent: llCards and llDailyContent, slotDCompose
        // and slotJCompose, and tvDailyInsights and tvSelectedDate each compile in either order
        // but would swap the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnToday = btnToday;
        this.clRoot = clRoot;
        this.cycleDay = cycleDay;
        this.fabEdit = fabEdit;
        this.llCards = llCards;
        this.llDailyContent = llDailyContent;
        this.scrollView = scrollView;
        this.slotDCompose = slotDCompose;
        this.slotJCompose = slotJCompose;
        this.storyList = storyList;
        this.topAppBar = topAppBar;
        this.tvDailyInsights = tvDailyInsights;
        this.tvSelectedDate = tvSelectedDate;
        this.vUpdatingPredictions = vUpdatingPredictions;
        this.weekCalendar = weekCalendar;
        // These three are the trailing arguments and are assigned last, matching their place in
        // the parameter list rather than their place among the fields.
        this.flSlotContainer = flSlotContainer;
        this.ibCalendar = ibCalendar;
        this.vUpgrade = vUpgrade;
    }

}
