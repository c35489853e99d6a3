/*
 * Concrete binding for a layout whose root, item layout, spacer and statement view are found by
 * binding tags and whose image, title and subtitle are found by id; all are passed to
 * StatementBinding. invalidateAll sets dirty bit 0x1 and schedules a rebind. executeBindings
 * snapshots and clears the flags under lock and, when the bit is set, hands the item layout to
 * InsetsUtils.applyPaddingInsets and the spacer and statement view to
 * InsetsUtils.applyInsetsAsMargin.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.onboarding.common.statement.extras.StatementView;

import ru.evtatia.sdk.auth.R;
import app.util.InsetsUtils;

public class StatementBinding2 extends StatementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views have no binding tag, so mapBindings places them by id in slots 4 to 6.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivImage, 5);
        sViewsWithIds.put(R.id.tvSubtitle, 6);
    }
    private long mDirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public StatementBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private StatementBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tagged views use slots 0 to 3. The ImageView is slot 5, and the two text views
        // follow as slot 6 then slot 4, so these indexes must stay in step with the id map above.
        super(bindingComponent, root, 0 , (ConstraintLayout) bindings[0], (ImageView) bindings[5], (LinearLayout) bindings[1], (Space) bindings[2], (StatementView) bindings[3], (MaterialTextView) bindings[6], (MaterialTextView) bindings[4]);
        this.rootLayout.setTag(null);
        this.itemLayout.setTag(null);
        this.spacer.setTag(null);
        // Only the four tagged views are cleared; the image and text views were found by id and
        // carry no binding tag.
        this.statementView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The item layout goes through the padding variant while the other two go through the
            // margin variant. The item layout and statement view share one flag pattern, and the
            // spacer has another.
            InsetsUtils.applyPaddingInsets(this.itemLayout, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
            InsetsUtils.applyInsetsAsMargin(this.statementView, false, false, false, true);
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
}
