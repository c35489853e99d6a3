/*
 * Wires a CoordinatorLayout-rooted layout of twenty slots, including a week pager, a story list,
 * ComposeViews and an upgrade button, to its superclass. It pads the app bar and the root for
 * window insets on each invalidated pass. The public constructor runs mapBindings. The private one
 * casts nineteen slots into the superclass, keeps the root, clears the tags of the two tag-matched
 * views and calls invalidateAll. executeBindings snapshots and clears the flags under a lock and
 * acts only when bit 0 was set.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavio.womancalendar.R;

/**
 * Binds a 20-slot layout. Slots 2..19 are found by id through sViewsWithIds. Slot 0 (the root) and
 * slot 1 (appBar) have no id entry and are matched by their binding tags.
 */
public class HomeCalendarBinding extends HomeCalendarBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // SparseIntArray.put replaces an existing key, so if the same id were listed twice the
        // earlier slot would be left unfilled.
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.btnToday, 3);
        sViewsWithIds.put(R.id.tvSelectedDate, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.clRoot, 6);
        sViewsWithIds.put(R.id.cycleDay, 7);
        sViewsWithIds.put(R.id.vUpdatingPredictions, 8);
        sViewsWithIds.put(R.id.weekCalendar, 9);
        sViewsWithIds.put(R.id.llDailyContent, 10);
        sViewsWithIds.put(R.id.tvDailyInsights, 11);
        sViewsWithIds.put(R.id.storyList, 12);
        sViewsWithIds.put(R.id.slotDCompose, 13);
        sViewsWithIds.put(R.id.llCards, 14);
        sViewsWithIds.put(R.id.fabEdit, 15);
        sViewsWithIds.put(R.id.slotJCompose, 16);
        sViewsWithIds.put(R.id.flSlotContainer, 17);
        sViewsWithIds.put(R.id.ibCalendar, 18);
        sViewsWithIds.put(R.id.vUpgrade, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public HomeCalendarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot used (19). A view given slot 20 would need this
        // raised to 21.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HomeCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot numbers: fabEdit (slot 15) is the
        // fifth view argument and vUpgrade (slot 19) the last. Slots 13 and 16 are both
        // ComposeView, so swapping them would compile and run with the two views crossed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.gartavio.womancalendar.torroNix.day.CycleDayView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (com.gartavio.womancalendar.story.list.ui.StoryListView) bindings[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.gartavio.womancalendar.prediction.center.UpdatingPredictionsCenterView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageButton) bindings[18]
            , (com.gartavio.womancalendar.upgrade.ui.UpgradeButton) bindings[19]
            );
        // appBar is a superclass field read right after super returns, so that constructor must
        // have stored slot 1 in it.
        this.appBar.setTag(null);
        // The root stays a local field because only executeBindings here needs it.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first pass, which applies both inset calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only bit executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot lets the inset calls run outside the lock while a concurrent
            // invalidateAll queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, flags of 1 give 1 & 1 = 1, so the insets are applied. A pass with flags of
        // 0 skips both calls.
        if ((dirtyFlags & 0x1L) != 0) {
            // The app bar and the root receive different constant flag sets in the same pass.
            app.ui.WindowInsetsHelper.applyInsetsAsPadding(this.appBar, false, true, false, false, false);

            app.ui.WindowInsetsHelper.applyInsetsAsPadding(this.coordinatorRoot, false, false, false, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
