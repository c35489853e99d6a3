/*
 * Looks up seven views of the tiredness quiz summary step by id with findViewById, stores them in
 * final fields, tags the root with this binding and marks it dirty. The flag methods share
 * mDirtyFlags under the object's lock: invalidateAll sets it to 1, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_tiredness_quiz_step_summary: the views its screen reads, found by id. There is nothing to bind, so
 * executeBindings only clears the flags.
 */
public class TirednessQuizSummaryStepBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView toolbarTitle;
    @NonNull
    public final ImageView illustration;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final LinearLayout quizContainer;
    @NonNull
    public final MaterialButton continueButton;

    public TirednessQuizSummaryStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup walks root's subtree and yields the first view with that id, or null when
        // there is none. The result type is inferred from the field, so a view of another class
        // fails with ClassCastException on assignment.
        this.appBar = root.findViewById(R.id.appBar);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
        this.illustration = root.findViewById(R.id.illustration);
        this.titleText = root.findViewById(R.id.titleText);
        this.quizContainer = root.findViewById(R.id.quizContainer);
        this.continueButton = root.findViewById(R.id.continueButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * It is initialized after super() returns and before the constructor body, despite sitting
     * last, so invalidateAll still leaves it at 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
