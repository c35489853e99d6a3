/*
 * Holds final references to a bottom-sheet layout: a root constraint layout, a drag handle, a
 * toolbar and a RecyclerView list. They are assigned once in the protected constructor after
 * ViewDataBinding is set up with the root view and local field count.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public abstract class SheetToolbarBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Material's BottomSheetDragHandleView, the sheet's grab bar above the toolbar and list.
     */
    public final BottomSheetDragHandleView dragHandle;
    public final RecyclerView listView;
    public final MaterialToolbar toolbar;

    protected SheetToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, BottomSheetDragHandleView dragHandle, RecyclerView listView,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dragHandle = dragHandle;
        this.listView = listView;
        this.toolbar = toolbar;
    }

}
