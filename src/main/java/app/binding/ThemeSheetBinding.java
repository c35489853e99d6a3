package app.binding;

import com.gartavio.womancalendar.R;

public class ThemeSheetBinding extends SheetButtonBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 4 must stay below the array size of 5 passed to mapBindings. Slot 0 is kept
        // for the tagged root layout.
        viewIds.put(R.id.dragHandle,1);
        viewIds.put(ru.evtatia.sdk.auth.R.id.toolbar,2);
        viewIds.put(R.id.rvThemes,3);
        viewIds.put(R.id.btnSelect, 4);
    }

    /**
     * Replaced by 1 when the constructor's invalidateAll runs, so the initial all-bits value is
     * never observed.
     */
    private long pendingFlags = -1L;
    public ThemeSheetBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ThemeSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The argument order follows the superclass signature. The root comes from slot 0, the
        // button from slot 4 and the drag handle from slot 1, then the list from slot 3 and the
        // toolbar from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // The root layout's tag was needed only for mapBindings to locate slot 0, so it is cleared
        // here.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass simply marks the binding clean.
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings resetting the flag.
        // requestRebind then schedules that pass.
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }
}
