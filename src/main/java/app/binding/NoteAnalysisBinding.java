/*
 * Binds a note analysis card whose root MaterialCardView holds two included item layouts.
 * mapBindings fills 26 slots. Views with ids come through the static table, the card and a
 * RelativeLayout come by tag in slots 0 and 1, and bindings for the two includes occupy slots 2
 * and 3 as sIncludes describes. Both child bindings are registered as contained. This binding's
 * executeBindings, hasPendingBindings and invalidateAll each forward to both children, while the
 * card itself binds no values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class NoteAnalysisBinding extends CycleDetailsBaseBinding {

    /**
     * Sized to the same 26 slots mapBindings fills, because includes are recorded against the slot
     * of the view that encloses them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
    private static final SparseIntArray sViewsWithIds;
    // views
    private final MaterialCardView rootCard;

    static {
        // two note analysis items are included inside the layout at position 1
        sIncludes.setIncludes(1, new String[]{"view_note_analysis_item", "view_note_analysis_item"}, new int[]{2, 3},
                new int[]{com.gartavio.womancalendar.R.layout.view_note_analysis_item,
                        com.gartavio.womancalendar.R.layout.view_note_analysis_item});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 4, after the card root, the RelativeLayout and the two include slots 2
        // and 3.
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvNoNotes, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivArrow, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.clAnalysisDescription, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivCompareWhat, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.vLine, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivCompareWith, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llLegend, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPeriodLegend, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvFertileLegend, 13);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSymptomLegend, 14);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.flAxis, 15);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivEmptyState, 16);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.vSelection, 17);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineHorizontal, 18);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineVertical, 19);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivBubble, 20);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.flNoteAnalysisTip, 21);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvNoteAnalysisTip, 22);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.vShadow, 23);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.groupEmptyState, 24);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnAnalyse, 25);
    }

    public NoteAnalysisBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private NoteAnalysisBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views follow the base's parameter order, so the include binding from slot 3 comes
        // first and the one from slot 2 comes sixteenth; a slot mix-up between same-typed views
        // would compile and cast without error.
        super(bindingComponent, root, 2
            , (PhotoItemBaseBinding) bindings[3]
            , (MaterialButton) bindings[25]
            , (ConstraintLayout) bindings[7]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[21]
            , (Group) bindings[24]
            , (Guideline) bindings[18]
            , (Guideline) bindings[19]
            , (ImageView) bindings[6]
            , (ImageView) bindings[20]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[16]
            , (FlexboxLayout) bindings[11]
            , (RelativeLayout) bindings[1]
            , (PhotoItemBaseBinding) bindings[2]
            , (MaterialTextView) bindings[13]
            , (AppCompatTextView) bindings[5]
            , (MaterialTextView) bindings[22]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[4]
            , (View) bindings[9]
            , (View) bindings[17]
            , (View) bindings[23]
            );
        // Registering the child as contained makes its rebind requests go through this binding, so
        // its work runs inside this card's executeBindings.
        this.setContainedBinding(headerBlock);
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        // Only plain views found by tag have their tags cleared; the include roots carry their own
        // bindings.
        this.footerLayout.setTag(null);
        this.setContainedBinding(footerBlock);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The card has no expressions of its own, so only its flags are reset before the
            // children run.
            this.mDirtyFlags = 0;
        }
        // Runs each included binding's pending work now, keeping both items in step with the card
        // in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerBlock);
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBlock);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work keeps the card reporting pending even when this
        // binding's flags are zero.
        if (footerBlock.hasPendingBindings()) {
            return true;
        }
        if (headerBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit set here, and executeBindings never tests bits, so any
                // nonzero value only marks the card as pending.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before requestRebind, so the single scheduled pass covers
        // the card and its two items.
        footerBlock.invalidateAll();
        headerBlock.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
