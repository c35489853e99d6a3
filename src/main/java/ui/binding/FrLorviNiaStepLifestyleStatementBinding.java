/*
 * Passes the views of this lifestyle-statement layout to QuestionBindingBase, which exposes them
 * to the screen. mapBindings builds an eight-slot array in which ids fill slots 3 to 7 and the
 * rest must come from layout tags. The private constructor then casts all eight slots into the
 * superclass's parameter order. The only state kept here is a dirty flag set by invalidateAll and
 * cleared by executeBindings.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;

/**
 * Views of fr_premium_onboarding_step_lifestyle_statement with an id, passed to QuestionBindingBase, whose fields the screen reads. The root is slot 0; the others are found
 * by binding_ tag or id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrLorviNiaStepLifestyleStatementBinding extends app.binding.QuestionBindingBase {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llHeader, 3);
        sViewsWithIds.put(R.id.tvUserAnswer, 4);
        sViewsWithIds.put(R.id.tvLabel, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        // Slots 1 and 2, the Space and the MaterialButton, have no id entry, so mapBindings must
        // find them by binding tag.
        sViewsWithIds.put(R.id.tvSubtitle, 7);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrLorviNiaStepLifestyleStatementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrLorviNiaStepLifestyleStatementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass, not slot order: the button from slot 2 comes first and
        // the root second, and the four text views go in as slots 5, 7, 6, 4. Swapping two
        // MaterialTextView slots would not fail a cast, but it would wire the wrong view.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Space) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll leaves the flag at 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
