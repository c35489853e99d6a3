package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;

/**
 * View references of view_goal_edit_dialog as lc0.GoalEditDialog reads them: the goal list and its
 * done button under their own ids, besides the bottom sheet's.
 */
public abstract class PageRecord extends app.binding.BottomSheetBinding2 {

    public final MaterialButton btnDone;
    public final RecyclerView rvGoals;

    protected PageRecord(Object localFieldCount, View obj, int i, ConstraintLayout rootLayout, MaterialButton doneButton, BottomSheetDragHandleView dragHandle, RecyclerView recyclerView, MaterialToolbar toolbar, MaterialButton btnDone, RecyclerView rvGoals) {
        super(localFieldCount, obj, i, rootLayout, doneButton, dragHandle, recyclerView, toolbar);
        this.btnDone = btnDone;
        this.rvGoals = rvGoals;
    }
}
