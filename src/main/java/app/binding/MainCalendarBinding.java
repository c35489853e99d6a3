/*
 * Binds the main calendar screen layout to CycleDayScreenBaseBinding. mapBindings fills 18 slots.
 * Sixteen come by id through the static table, and slots 0 and 1 (the CoordinatorLayout root and
 * the AppBarLayout) come by binding tag. The constructor passes the views to the base, keeps the
 * root privately, clears the two tag-located views' tags and calls invalidateAll. The flag that
 * call sets makes the next executeBindings apply padding insets to the app bar and the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.torroNix.day.CycleDayView;
import com.gartavio.womancalendar.prediction.center.UpdatingPredictionsCenterView;
import com.gartavio.womancalendar.story.list.ui.StoryListView;

import app.util.InsetsUtils;

public class MainCalendarBinding extends CycleDayScreenBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final CoordinatorLayout rootLayout4;

    static {
        // Ids come from two R classes: scrollView from ru.evtatia.sdk.auth.R and the rest from the
        // app's R. Each id must match a view in this layout, or its slot stays null in the array
        // that mapBindings returns.
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.btnToday, 3);
        sViewsWithIds.put(R.id.tvSelectedDate, 4);
        sViewsWithIds.put(R.id.ibCalendar, 5);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.scrollView, 6);
        sViewsWithIds.put(R.id.clRoot, 7);
        sViewsWithIds.put(R.id.cycleDay, 8);
        sViewsWithIds.put(R.id.vUpdatingPredictions, 9);
        sViewsWithIds.put(R.id.weekCalendar, 10);
        sViewsWithIds.put(R.id.llDailyContent, 11);
        sViewsWithIds.put(R.id.tvDailyInsights, 12);
        sViewsWithIds.put(R.id.storyList, 13);
        sViewsWithIds.put(R.id.slotDCompose, 14);
        sViewsWithIds.put(R.id.llCards, 15);
        sViewsWithIds.put(R.id.fabEdit, 16);
        sViewsWithIds.put(R.id.slotJCompose, 17);
    }

    public MainCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 18 must exceed the highest slot used, 17 for slotJCompose, or storing that
        // view would overrun the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the first argument is the AppBarLayout from slot 1 and the second is the btnToday button
        // from slot 3.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (CycleDayView) bindings[8]
            , (FloatingActionButton) bindings[16]
            , (ImageButton) bindings[5]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[11]
            , (NestedScrollView) bindings[6]
            , (ComposeView) bindings[14]
            , (ComposeView) bindings[17]
            , (StoryListView) bindings[13]
            , (MaterialToolbar) bindings[2]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[4]
            , (UpdatingPredictionsCenterView) bindings[9]
            , (ViewPager2) bindings[10]
            );
        this.appBar.setTag(null);
        // The root CoordinatorLayout is held only here, and it is the target of the root padding
        // inset in executeBindings.
        this.rootLayout4 = (CoordinatorLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under the lock means an invalidateAll that runs
            // concurrently leaves its bit for the following pass.
            mDirtyFlags = 0;
        }
        if((dirtyFlags & 0x1L) != 0) {
            // Both views get padding rather than margin insets: the app bar with only the second
            // flag true, the root with only the fourth.
            InsetsUtils.applyPaddingInsets(this.appBar, false, true, false, false);
            InsetsUtils.applyPaddingInsets(this.rootLayout4, false, false, false, true);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
