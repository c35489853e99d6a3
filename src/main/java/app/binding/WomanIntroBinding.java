/*
 * Binds an intro card with an image, title and subtitle to ActionCardBaseBinding. The root, a
 * Space and the action button are found by binding tag in slots 0 to 2, and the other views are
 * found by id. On each rebind that follows invalidateAll, the button and the spacer receive inset
 * margins.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class WomanIntroBinding extends ActionCardBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image id comes from the app's R imported here, while the title and subtitle ids come
        // from ru.evtatia.sdk.auth.R.
        sViewsWithIds.put(R.id.ivWoman, 3);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 5);
    }

    public WomanIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WomanIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The subtitle from slot 5 is passed before the title from slot 4 because the base's
        // parameters come in that order.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (Space) bindings[1]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[4]
            );
        // Clears the binding tags of the three views that mapBindings found by tag.
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock lets an invalidateAll arriving during the calls
            // below set a fresh bit and schedule another pass.
            mDirtyFlags = 0;
        }
        // The button gets a margin with only the fourth flag true and the spacer with only the
        // second, once per invalidation.
        if((dirtyFlags & 0x1L) != 0) {
            InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);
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
