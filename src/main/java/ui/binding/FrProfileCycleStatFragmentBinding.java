/*
 * Wraps the cycle-statistics layout so that the generic AbstractCycleDetailsBinding fields and the
 * profile-specific alias fields point at the same view objects. The public constructor has
 * mapBindings fill a 34-slot array. The private constructor passes slots 1 to 32 to the
 * superclass, then copies superclass fields into the aliases; Java runs super first, so those
 * fields are already assigned. Slot 33 is kept only here and slot 0 is the root. One dirty flag
 * links invalidateAll, executeBindings and hasPendingBindings, and no values are ever bound.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for fr_profile_cycle_stat_fragment, a layout without binding expressions. The views are
 * found by id into the fields of AbstractCycleDetailsBinding; the profile tab's names for the same
 * views are kept alongside them, so both screens that inflate this layout drive one set of views.
 */
public class FrProfileCycleStatFragmentBinding extends app.binding.AbstractCycleDetailsBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings looks up no nested
     * bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every slot from 1 to 33 comes from an id, so no child view needs a binding tag; slot 0, the
     * root, is not in this map.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.appBar, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.startBarrier, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.endBarrier, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.backButton, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.actionButton, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.collapsingToolbar, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.firstCard, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.secondCard, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.historyCard, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.lengthCard, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.summaryCard, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.emptyView, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.startGuideline, 13);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.endGuideline, 14);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.avatarImage, 15);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.coverImage, 16);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.thumbImage, 17);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.imageView, 18);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.contentLayout, 19);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.footerLayout, 20);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 21);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.scrollView, 22);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.composeView, 23);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.toolbar, 24);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.titleText, 25);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.subtitleText, 26);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.valueText, 27);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.captionText, 28);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.hintText, 29);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.noteText, 30);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.extraText, 31);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.footerText, 32);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.composeMilestones, 33);
    }
    // the profile tab's names for the views above
    public final com.google.android.material.button.MaterialButton btnBack;
    public final android.widget.ImageButton btnPremium;
    public final com.google.android.material.card.MaterialCardView cvPDF;
    public final com.google.android.material.card.MaterialCardView cvEmptyData;
    public final androidx.compose.ui.platform.ComposeView composeTheme;
    public final com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView cycleLengthsCard;
    public final com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView selneRoCard;
    public final com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView lansaNexCard;
    public final com.gartavio.womancalendar.extras.empty.EmptyDataView btnNoCycles;
    public final com.google.android.material.textview.MaterialTextView tvAvgCycle;
    public final com.google.android.material.textview.MaterialTextView tvAvgPeriod;
    public final com.google.android.material.textview.MaterialTextView tvNickname;
    public final com.google.android.material.textview.MaterialTextView tvMembership;
    public final com.google.android.material.imageview.ShapeableImageView ivAvatar;
    public final com.google.android.material.imageview.ShapeableImageView ivPremium;
    public final com.google.android.material.imageview.ShapeableImageView ivPremiumBadge;
    public final androidx.compose.ui.platform.ComposeView composeMilestones;
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks the view tree under root once and returns the views indexed by slot; the
     * private constructor does all the casting.
     */
    public FrProfileCycleStatFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 34 covers the root in slot 0 and the id slots 1 to 33.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FrProfileCycleStatFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 32 are passed in slot order, so each cast's type must match the view declared
        // with that id; a view of another class there throws ClassCastException when the binding
        // is built.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView) bindings[9]
            , (com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView) bindings[10]
            , (com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView) bindings[11]
            , (com.gartavio.womancalendar.extras.empty.EmptyDataView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (androidx.compose.ui.platform.ComposeView) bindings[23]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
        );
        // The aliases pair by type, not by name: btnBack takes actionButton, the MaterialButton in
        // slot 5, and btnPremium takes backButton, the ImageButton in slot 4.
        this.btnBack = actionButton;
        this.btnPremium = backButton;
        // cvPDF reads secondCard (slot 8) and cvEmptyData reads firstCard (slot 7); both are plain
        // MaterialCardViews, so only these lines decide which card each name reaches.
        this.cvPDF = secondCard;
        this.cvEmptyData = firstCard;
        this.composeTheme = composeView;
        // The three custom cards keep their own types: lengthCard is slot 10, summaryCard slot 11
        // and historyCard slot 9.
        this.cycleLengthsCard = lengthCard;
        this.selneRoCard = summaryCard;
        this.lansaNexCard = historyCard;
        this.btnNoCycles = emptyView;
        // Text aliases use slots 25, 26, 28 and 30; valueText, hintText, extraText and footerText
        // (27, 29, 31, 32) stay reachable only by their superclass names.
        this.tvAvgCycle = titleText;
        this.tvAvgPeriod = subtitleText;
        this.tvNickname = captionText;
        this.tvMembership = noteText;
        // The avatar, cover and thumb images (slots 15 to 17) back the profile image fields.
        this.ivAvatar = avatarImage;
        this.ivPremium = coverImage;
        this.ivPremiumBadge = thumbImage;
        // Slot 33 is not a superclass parameter, so this cast is the only place the milestones
        // ComposeView is taken from the array.
        this.composeMilestones = (androidx.compose.ui.platform.ComposeView) bindings[33];
        // The layout root must be a LinearLayout, or this cast throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root carried for mapBindings before setRootTag attaches this binding
        // to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind; the all-ones initializer has already run after
        // super returned, so it does not undo this.
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flag under the same lock that invalidateAll uses is
        // the whole job.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; in practice the flag is 1 after invalidateAll
            // and 0 after executeBindings.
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
        // Schedules executeBindings through the framework instead of calling it directly.
        requestRebind();
    }
}
