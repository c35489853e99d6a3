/*
 * Maps the 34 id-bearing views of one inflated layout onto the fields of SheetBinding and keeps
 * the root, cast to LinearLayout, in a private field. The public constructor asks mapBindings for
 * a 35-slot array. The private one passes slots 1 to 34 in order to the superclass constructor,
 * clears the root's tag, stores the binding on the root and calls invalidateAll. Only one dirty
 * bit is used: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings tests it under the same lock.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for view_day_info, a layout without binding expressions: the views are found by id into
 * the fields of SheetBinding.
 */
public class ViewDayInfoBinding extends SheetBinding {

    /**
     * Null because the layout includes no other binding layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots. These slots match the order of the superclass arguments, so slot 1 is the
     * first view passed and slot 34 the last.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.animation, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.root, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.primaryButton, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.secondaryButton, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.card, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.divider, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.dragHandle, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.flexbox, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.frame, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.image, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.layoutTop, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.layoutMiddle, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.layoutBottom, 13);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.layoutExtra, 14);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.layoutFooter, 15);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.spacer, 16);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.scrollView, 17);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.storyList, 18);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.dateText, 19);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.dayText, 20);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.insightText, 21);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.titleText, 22);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.hintText, 23);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.footerText, 24);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvLogSymptoms, 25);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.navBarSpace, 26);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llElsaTor, 27);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvLogTitle, 28);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.flForecastChips, 29);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llSelectedSymptoms, 30);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvCycleDayNumber, 31);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvForecastHeader, 32);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llForecastFuture, 33);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.flForecastFree, 34);
    }
    /**
     * Holds slot 0, the root. The cast throws if the layout's root is not a LinearLayout.
     */
    private final android.widget.LinearLayout rootLayout;

    public ViewDayInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 35 covers the root in slot 0 and the id slots 1 to 34.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ViewDayInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. A new id needs an entry in the map, a larger array
        // size, and a cast here at the position the superclass constructor expects.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.divider.MaterialDivider) bindings[6]
            , (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Space) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[17]
            , (com.gartavio.womancalendar.story.list.ui.StoryListView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (android.widget.Space) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.flexbox.FlexboxLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[34]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's plain tag, so it is cleared. setRootTag then
        // stores this binding under the library's key.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules a rebind, so the pass runs once after construction.
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so the pass only resets the flag to zero.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same monitor that executeBindings and invalidateAll write under, so
            // a change made on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind, so a check made while the pass is pending
            // already reports it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
