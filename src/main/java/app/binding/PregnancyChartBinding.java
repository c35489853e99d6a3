/*
 * Binds a chart layout of a title, a chart image, a VerticalTextView, a bubble image, a text view,
 * a linked subtitle, a spacer and an action button. It applies window insets as a margin to the
 * button and to the spacer. mapBindings fills nine slots: ids map to slots 3 to 8, while the root,
 * the spacer and the button sit at 0, 1 and 2 without ids. The private constructor passes all nine
 * to the base class. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings runs
 * both inset calls once per invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;
import com.gartavio.womancalendar.extras.VerticalTextView;

import ru.evtatia.sdk.auth.R;
import app.util.InsetsUtils;

public class PregnancyChartBinding extends MaterialLinkedTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Every bit is set at first, so the binding reports pending work until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // tvTitle and tvSubtitle resolve through ru.evtatia.sdk.auth.R, and the other four resolve
        // through com.gartavio.womancalendar.R.
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.ivChart, 4);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvAxisY, 5);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvPregnancy, 6);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvBubbleTail, 7);
        viewsWithIds.put(R.id.tvSubtitle, 8);
    }

    public PregnancyChartBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nine slots: the highest index, 8, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private PregnancyChartBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        // Arguments follow the base constructor's order: slot 2, the button, comes first and slot
        // 4 comes third.
        super(bindingComponent, root_, 0
                , (MaterialButton) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (Space) bindings[1]
                , (VerticalTextView) bindings[5]
                , (ImageView) bindings[7]
                , (MaterialTextView) bindings[6]
                , (MaterialLinkedTextView) bindings[8]
                , (MaterialTextView) bindings[3]
        );
        // views
        this.btnAction.setTag(null);
        // Together with the previous line, clears the binding tags on the three views without ids:
        // the button, clContent and the spacer.
        this.clContent.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a copy of the flags and clears them atomically, so each invalidation triggers
            // exactly one round of inset calls.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Both calls sit under the same bit, so they always run together. The button gets only
            // the fourth flag and the spacer only the second.
            InsetsUtils.applyInsetsAsMargin(this.btnAction, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
