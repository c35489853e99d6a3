/*
 * Binds a temperature list screen on top of TemperatureListLayoutBinding. A static table maps
 * eight ids to slots 3 through 10, and mapBindings fills an eleven-slot array. In it, slot 0 is
 * the root CoordinatorLayout, slot 1 the app bar and slot 2 an inner ConstraintLayout. The private
 * constructor passes nine views to the base class and keeps the two layouts as private fields.
 * After invalidateAll, executeBindings applies window insets as padding to one side of the app bar
 * and a different side of the inner layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.empty.EmptyDataView;

import app.util.InsetsUtils;

public class TemperatureListBinding extends TemperatureListLayoutBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root and the inner layout have no base-class fields, so this class keeps them itself.
     * executeBindings reads constraintRoot.
     */
    private final CoordinatorLayout coordinatorRoot;
    private final ConstraintLayout constraintRoot;

    /**
     * Stays at -1 until the constructor's invalidateAll sets it to exactly 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 3);
        sViewsWithIds.put(R.id.ibNotification, 4);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ibClose, 6);
        sViewsWithIds.put(R.id.rvTemperatues, 7);
        sViewsWithIds.put(R.id.empty, 8);
        sViewsWithIds.put(R.id.fabUp, 9);
        sViewsWithIds.put(R.id.fabAdd, 10);
    }

    public TemperatureListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root, app bar and inner layout found by tag, plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TemperatureListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, slot 10 becomes fabAdd and
        // slot 9 becomes fabUp, matching the id table.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (EmptyDataView) bindings[8]
                , (FloatingActionButton) bindings[10]
                , (ExtendedFloatingActionButton) bindings[9]
                , (Guideline) bindings[3]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[4]
                , (RecyclerView) bindings[7]
                , (MaterialTextView) bindings[5]
        );
        // The tagged views lose their layout tags after mapping. The two private fields are set
        // here because the base constructor does not take them.
        this.appBarLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[2];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyValue;
        // Snapshot and reset happen under one lock, so an invalidation arriving meanwhile is never
        // lost.
        synchronized (this) {
            dirtyValue = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 1 triggers the inset calls, so they run once per invalidateAll.
        if ((dirtyValue & 1L) != 0L) {
            // The second flag is true for the app bar, while the fourth is true for the inner
            // layout, so each gets padding on a different side.
            InsetsUtils.applyPaddingInsets(this.appBarLayout, Boolean.valueOf(false), Boolean.valueOf(true), Boolean.valueOf(false), Boolean.valueOf(false));
            InsetsUtils.applyPaddingInsets(this.constraintRoot, Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(true));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

}
