/*
 * Binds a self-assessments screen that has no variables: a banner with a start button, three test
 * cards each with an image, title, subtitle and vertical guideline, a heading and a disclaimer.
 * The static table gives each id its slot, the constructor lets mapBindings fill a 22-slot array,
 * hands slots 1 to 21 to the chart base and keeps slot 0, the NestedScrollView root, itself. The
 * dirty flag then only records whether a binding pass is still owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public class SelfAssessmentsBinding extends ChartBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the ids' order in this table, numbered 1 to 21; the root is read from slot
        // 0 without an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivPcosBanner, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPcosTitle, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPcosSubtitle, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnStartTest, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvAllSelfAssessments, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvTirednessTest, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivTirednessTest, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTirednessTestTitle, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTirednessTestSubtitle, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineVertTiredness, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvDischargeTest, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivDischargeTest, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvDischargeTestTitle, 13);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvDischargeTestSubtitle, 14);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineVertDischarge, 15);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvHeadacheTest, 16);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivHeadacheTest, 17);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvHeadacheTestTitle, 18);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvHeadacheTestSubtitle, 19);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineVertHeadache, 20);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvDisclaimer, 21);
    }
    // views
    private final androidx.core.widget.NestedScrollView rootLayout;

    private long mDirtyFlags = -1L;

    public SelfAssessmentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, root slot 0 plus the 21 ids, so adding an id to the table needs
        // this count raised to match.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SelfAssessmentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered by view name, not by slot: slot 4, the start button, comes
        // first and the banner image in slot 1 is tenth. Many share a type (three cards, three
        // guidelines, four images, ten texts), so a misplaced index compiles and binds the wrong
        // view.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // The root is not passed to the chart base; this class keeps it in its own private field.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no variables there is nothing to apply, so the pass only resets the flags to zero.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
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

    /**
     * Setting 0x1 makes hasPendingBindings() true again, and requestRebind() schedules the pass
     * that clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
