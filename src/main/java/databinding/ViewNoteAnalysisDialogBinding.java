package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of the note analysis dialog (layout view_note_analysis_dialog). The fields are
 * final and set once in the constructor.
 */
public abstract class ViewNoteAnalysisDialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final com.google.android.material.button.MaterialButton compareButton;

    protected ViewNoteAnalysisDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.google.android.material.appbar.MaterialToolbar toolbar,
        com.google.android.material.button.MaterialButton compareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.compareButton = compareButton;
    }
}
