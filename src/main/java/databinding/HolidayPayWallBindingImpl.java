/*
 * Builds the holiday paywall binding by walking the inflated tree once with mapBindings into a
 * 14-slot array. It then hands slots 1 to 13 to HolidayPayWallBinding's constructor in field
 * order. Slot 0, the root, is kept only as the base class's root view. After construction the
 * state is a dirty-flag word: invalidateAll sets it to 1 and schedules a pass, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package databinding;

import android.view.View;

/**
 * Binding for ac_paywall_holiday, a layout without binding expressions: the views are found by id into the
 * fields of HolidayPayWallBinding.
 */
public class HolidayPayWallBindingImpl extends HolidayPayWallBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns one slot per view id. For example, R.id.tvPrice maps to 10, so that view becomes
     * bindings[10] and then tvPrice.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.holidayBackground, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivClose, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivHoliday, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvHoliday, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvDiscount, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSubtitle, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.purchaseContainer, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvFullPrice, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPrice, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvRestore, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnPurchase, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSubscriptionInfo, 13);
    }

    public HolidayPayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the highest slot, 13, plus one for the root at slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HolidayPayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.gartavio.womancalendar.paywall.holiday.ui.StrikeThroughTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
        );
        ((View) bindings[0]).setTag(null);
        // By this point the line above has cleared the root's plain tag, which mapBindings used to
        // find slot 0. This call then attaches the binding itself to root.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This value is set after the super call returns, and the invalidateAll call at the end of the
     * constructor replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
