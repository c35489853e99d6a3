/*
 * Holds typed references to the views of a bottom sheet with a drag handle, toolbar, list and done
 * button. A subclass hands every view to the protected constructor, which only stores them in
 * final fields, so no binding logic lives here.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;

public abstract class BottomSheetBinding2 extends ViewDataBinding{

    public final MaterialButton doneButton;
    public final BottomSheetDragHandleView dragHandle;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * The three leading arguments go straight to ViewDataBinding, and the views follow with the
     * root layout first, ahead of doneButton.
     */
    protected BottomSheetBinding2(Object localFieldCount, View obj, int i, ConstraintLayout rootLayout, MaterialButton doneButton, BottomSheetDragHandleView dragHandle, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(localFieldCount, obj, i);
        this.rootLayout = rootLayout;
        this.doneButton = doneButton;
        this.dragHandle = dragHandle;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
