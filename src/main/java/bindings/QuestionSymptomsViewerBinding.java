/*
 * Gives ac_question_symptoms_viewer's root and its two id'd views as final fields. The public
 * constructor has mapBindings fill a three-slot array, placing the root in slot 0 and the close
 * button and fragment container in the slots that sViewsWithIds gives them. The private
 * constructor copies all three slots by cast, records the binding on the root and marks it dirty.
 * A binding pass only clears mDirtyFlags.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds ac_question_symptoms_viewer. Slot 0 is the root (container), matched by its layout tag;
 * slots 1..2 are found by id.
 */
public class QuestionSymptomsViewerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices and casts in the private constructor.
        sViewsWithIds.put(R.id.ibClose, 1);
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }

    /**
     * Unlike the other two fields, container is the root itself, read from slot 0.
     */
    public final LinearLayout container;
    public final ImageButton ibClose;
    public final FrameLayout fragmentContainer;

    public QuestionSymptomsViewerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is one more than the highest slot (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QuestionSymptomsViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // This cast throws a ClassCastException if the root of the layout is not a LinearLayout.
        this.container = (LinearLayout) bindings[0];
        this.ibClose = (ImageButton) bindings[1];
        this.fragmentContainer = (FrameLayout) bindings[2];
        // Stores this binding on the root, the same view held in container.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding stale; requestRebind runs after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
