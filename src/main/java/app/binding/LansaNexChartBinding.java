/*
 * Binds a layout of a title, a subtitle, an arrow image, a LinearLayout and a LansaNexChartView to
 * typed fields of its base class. mapBindings collects six slots, with slots 1 to 5 found by id
 * and the root at slot 0. The private constructor casts the slots in the order of the base
 * constructor's parameters, which differs from slot order. There are no expressions:
 * executeBindings only clears dirtyFlags, which invalidateAll sets to 0x1 before requesting a
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.cycle.history.ui.adapter.holder.LansaNexChartView;

import ru.evtatia.sdk.auth.R;

public class LansaNexChartBinding extends LansaNexChartBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // The tvTitle and tvSubtitle ids come from ru.evtatia.sdk.auth.R, while the other three
        // come from com.gartavio.womancalendar.R.
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.tvSubtitle, 2);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.ivArrow, 3);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.llChart, 4);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.lansaNexChart, 5);
    }

    public LansaNexChartBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: index 0 for the root and 1 to 5 from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private LansaNexChartBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        // Arguments follow the base constructor's parameter order: slot 5 comes second and the
        // text views arrive as 2 and then 1.
        super(bindingComponent, root_, 0
                , (ConstraintLayout) bindings[0]
                , (LansaNexChartView) bindings[5]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        // views
        this.rootLayout.setTag(null);
        // The root is the only view without an id, so it is the only tag cleared before the
        // binding attaches itself to the root.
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
        // Clearing the flags is all a pass does, and it moves hasPendingBindings from true to
        // false.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
