/*
 * Maps the settings screen into 29 view slots, hands the 28 in slots 1 to 28 to the parent class
 * and keeps the CoordinatorLayout root in its own field. The constructor clears the binding tags
 * on rootLayout, itemView5 and messageTopView, marks the root and calls invalidateAll(). Each
 * rebind that follows an invalidateAll() applies window insets, as padding to itemView5 and as a
 * margin to messageTopView. Before doing so, executeBindings() takes and clears dirtyFlags under
 * the instance lock. hasPendingBindings() reports any nonzero flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.settings.promoCode.ui.MessageTopView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

import app.util.InsetsUtils;

public class SettingsBinding extends SettingsScreenBinding
{

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    /**
     * Holds slot 0 of the lookup. It is not passed to the parent class, so this binding keeps it.
     */
    private final CoordinatorLayout rootLayout;

    static 
    {
        includedLayouts = null;
        // Slots 3 to 28 come from view ids. Slots 0 to 2 have no entry and are filled from binding
        // tags, matching the three views whose tags the constructor clears.
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        idMap.put(com.gartavio.womancalendar.R.id.appBarLayout, 3);
        idMap.put(com.gartavio.womancalendar.R.id.topAppBar, 4);
        idMap.put(com.gartavio.womancalendar.R.id.scrollableContent, 5);
        idMap.put(com.gartavio.womancalendar.R.id.slotCCompose, 6);
        idMap.put(com.gartavio.womancalendar.R.id.tvAppSettings, 7);
        idMap.put(com.gartavio.womancalendar.R.id.svTheme, 8);
        idMap.put(com.gartavio.womancalendar.R.id.svNotifications, 9);
        idMap.put(com.gartavio.womancalendar.R.id.svSymptomsOrder, 10);
        idMap.put(com.gartavio.womancalendar.R.id.svAccessCode, 11);
        idMap.put(com.gartavio.womancalendar.R.id.svMeasurementSystem, 12);
        idMap.put(com.gartavio.womancalendar.R.id.tvHealthSettings, 13);
        idMap.put(com.gartavio.womancalendar.R.id.svGoal, 14);
        idMap.put(com.gartavio.womancalendar.R.id.svCycle, 15);
        idMap.put(com.gartavio.womancalendar.R.id.tvOurApps, 16);
        idMap.put(com.gartavio.womancalendar.R.id.llApps, 17);
        idMap.put(com.gartavio.womancalendar.R.id.tvSubscription, 18);
        idMap.put(com.gartavio.womancalendar.R.id.svSubscriptions, 19);
        idMap.put(com.gartavio.womancalendar.R.id.svGooglePlay, 20);
        idMap.put(com.gartavio.womancalendar.R.id.svPromoCodes, 21);
        idMap.put(com.gartavio.womancalendar.R.id.tvOther, 22);
        idMap.put(com.gartavio.womancalendar.R.id.svRate, 23);
        idMap.put(com.gartavio.womancalendar.R.id.svFeedback, 24);
        idMap.put(com.gartavio.womancalendar.R.id.svTermsOfService, 25);
        idMap.put(com.gartavio.womancalendar.R.id.svPrivacyPolicy, 26);
        idMap.put(com.gartavio.womancalendar.R.id.tvData, 27);
        idMap.put(com.gartavio.womancalendar.R.id.svBackup, 28);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view)
    {
        // Size 29 covers slots 0 to 28.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 29, includedLayouts, viewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object boundViews[])
    {
        // Arguments follow the parent's parameter order, not slot order, and each slot from 1 to
        // 28 is passed exactly once. Each of the sixteen SettingsItemView casts has to match the
        // view at that slot, or construction throws ClassCastException.
        super(bindingComponent, view, 0, (AppBarLayout) boundViews[3], (LinearLayout) boundViews[17], (NestedScrollView) boundViews[5], (ComposeView) boundViews[6], (SettingsItemView) boundViews[11], (SettingsItemView) boundViews[28], (SettingsItemView) boundViews[15], (SettingsItemView) boundViews[24], (SettingsItemView) boundViews[2], (SettingsItemView) boundViews[14], (SettingsItemView) boundViews[20], (SettingsItemView) boundViews[12], (SettingsItemView) boundViews[9], (SettingsItemView) boundViews[26], (SettingsItemView) boundViews[21], (SettingsItemView) boundViews[23], (SettingsItemView) boundViews[19], (SettingsItemView) boundViews[10], (SettingsItemView) boundViews[25], (SettingsItemView) boundViews[8], (MaterialToolbar) boundViews[4], (MessageTopView) boundViews[1], (MaterialTextView) boundViews[7], (MaterialTextView) boundViews[27], (MaterialTextView) boundViews[13], (MaterialTextView) boundViews[22], (MaterialTextView) boundViews[16], (MaterialTextView) boundViews[18]);
        // Starts with all bits set; invalidateAll() at the end narrows it to 1.
        dirtyFlags = -1L;
        rootLayout = (CoordinatorLayout) boundViews[0];
        rootLayout.setTag(null);
        itemView5.setTag(null);
        messageTopView.setTag(null);
        setRootTag(view);
        // Called last, so the first rebind is requested only after rootLayout is assigned and all
        // three tags are cleared.
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Copy and reset under the lock, then change views outside it. An invalidateAll() that lands during
            // the apply sets bit 1 again, so the next executeBindings() reapplies the insets.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Example: right after construction l is 1 and 1 & 1 is 1, so both inset calls run. A
        // repeat executeBindings() with no invalidateAll() in between reads 0 and leaves the views
        // alone.
        if((l & 1L) != 0L)
        {
            // itemView5 receives insets as padding with only the fourth flag true, while
            // messageTopView receives them as a margin with only the second flag true.
            InsetsUtils.applyPaddingInsets(itemView5, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(messageTopView, false, true, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Example: -1 and 1 both report pending; only the 0 left by executeBindings() reports
            // none.
            if(dirtyFlags ==0L) return false;
            else return true;
        }
    }

    /**
     * Marks bit 1 so the next executeBindings() applies the insets again. requestRebind() is called only after the lock is
     * released.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
