/*
 * Binds a rating screen with a map, figure images and a pager to PhotoGridBaseBinding. mapBindings
 * fills 24 slots. Slots 4 to 23 come by id through the static table. Slots 0 to 3 come by binding
 * tag: the outer ConstraintLayout, an inner ConstraintLayout, a Space and the close button. The
 * inner layout is held privately here. After invalidateAll, the next rebind gives the close button
 * and spacer inset margins and the inner layout inset padding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.util.InsetsUtils;

public class UserRatingBinding extends PhotoGridBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final ConstraintLayout rootLayout3;

    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineHorizontalMiddle, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivLaurelLeft, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvUserNumber, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvRating, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivLaurelRight, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.clMap, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivMap, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirlSmall1, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirlShadow1, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirl1, 13);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirlShadow2, 14);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirl2, 15);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirlShadow3, 16);
        // Slot numbers are not tied to the digits in the names: ivGirlSmall4 takes 18 and
        // ivGirlSmall3 takes 19, and the constructor reads each view by slot.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirl3, 17);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirlSmall4, 18);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirlSmall3, 19);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirlSmall5, 20);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineHorizontalCenter, 21);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineHorizontal40, 22);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.viewPager, 23);
    }

    public UserRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the highest slot, 23 for viewPager, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private UserRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order. The three Guidelines arrive from slots 22,
        // 21 and 4, and the large figures from 13, 15 and 17 before their shadows from 12, 14 and
        // 16. Passing a wrong slot of the same type would compile and cast without error, handing
        // the base the wrong view.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[22]
            , (Guideline) bindings[21]
            , (Guideline) bindings[4]
            , (ShapeableImageView) bindings[13]
            , (ShapeableImageView) bindings[15]
            , (ShapeableImageView) bindings[17]
            , (ShapeableImageView) bindings[12]
            , (ShapeableImageView) bindings[14]
            , (ShapeableImageView) bindings[16]
            , (ShapeableImageView) bindings[11]
            , (ShapeableImageView) bindings[19]
            , (ShapeableImageView) bindings[18]
            , (ShapeableImageView) bindings[20]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[8]
            , (ShapeableImageView) bindings[10]
            , (Space) bindings[2]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[6]
            , (ViewPager2) bindings[23]
            );
        // These four are the tag-located slots 0 to 3; their tags are cleared once mapBindings has
        // resolved them.
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[1];
        this.rootLayout3.setTag(null);
        this.spacer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The locked read-and-zero keeps a concurrent invalidateAll from being lost: its bit
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so these three calls run once per invalidation,
        // not on every pass.
        if((dirtyFlags & 0x1L) != 0) {
            InsetsUtils.applyInsetsAsMargin(this.closeButton, false, false, false, true);
            // The inner layout gets padding with only the fourth flag true, while the close button
            // gets a margin with the same flag and the spacer with only the second.
            InsetsUtils.applyPaddingInsets(this.rootLayout3, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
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
