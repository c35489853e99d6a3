/*
 * Resolves forty-two views by id from an inflated layout in one mapBindings pass and forwards
 * them, cast to their widget types, to the EmojiGridBinding constructor. The static table maps
 * each id to a slot, and the private constructor reads slots 1 to 42 in order. The root stays in
 * slot 0 and is not passed on. After that the object only tracks one dirty flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero.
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
 * Views of view_calendar_week with an id, passed to EmojiGridBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class ViewCalendarWeekBinding extends app.binding.EmojiGridBinding {

    /**
     * Id-to-slot table shared by every instance and filled once in the static block. mapBindings
     * uses these values as indices into the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run in three blocks. shapeImage1 to 7 take slots 1 to 7. rowLayoutN takes slot N +
        // 7, so rowLayout1 is 8 and rowLayout21 is 28. labelN takes slot N + 28, so label1 is 29
        // and label14 is 42.
        sViewsWithIds.put(R.id.shapeImage1, 1);
        sViewsWithIds.put(R.id.shapeImage2, 2);
        sViewsWithIds.put(R.id.shapeImage3, 3);
        sViewsWithIds.put(R.id.shapeImage4, 4);
        sViewsWithIds.put(R.id.shapeImage5, 5);
        sViewsWithIds.put(R.id.shapeImage6, 6);
        sViewsWithIds.put(R.id.shapeImage7, 7);
        sViewsWithIds.put(R.id.rowLayout1, 8);
        sViewsWithIds.put(R.id.rowLayout2, 9);
        sViewsWithIds.put(R.id.rowLayout3, 10);
        sViewsWithIds.put(R.id.rowLayout4, 11);
        sViewsWithIds.put(R.id.rowLayout5, 12);
        sViewsWithIds.put(R.id.rowLayout6, 13);
        sViewsWithIds.put(R.id.rowLayout7, 14);
        sViewsWithIds.put(R.id.rowLayout8, 15);
        sViewsWithIds.put(R.id.rowLayout9, 16);
        sViewsWithIds.put(R.id.rowLayout10, 17);
        sViewsWithIds.put(R.id.rowLayout11, 18);
        sViewsWithIds.put(R.id.rowLayout12, 19);
        sViewsWithIds.put(R.id.rowLayout13, 20);
        sViewsWithIds.put(R.id.rowLayout14, 21);
        sViewsWithIds.put(R.id.rowLayout15, 22);
        sViewsWithIds.put(R.id.rowLayout16, 23);
        sViewsWithIds.put(R.id.rowLayout17, 24);
        sViewsWithIds.put(R.id.rowLayout18, 25);
        sViewsWithIds.put(R.id.rowLayout19, 26);
        sViewsWithIds.put(R.id.rowLayout20, 27);
        sViewsWithIds.put(R.id.rowLayout21, 28);
        sViewsWithIds.put(R.id.label1, 29);
        sViewsWithIds.put(R.id.label2, 30);
        sViewsWithIds.put(R.id.label3, 31);
        sViewsWithIds.put(R.id.label4, 32);
        sViewsWithIds.put(R.id.label5, 33);
        sViewsWithIds.put(R.id.label6, 34);
        sViewsWithIds.put(R.id.label7, 35);
        sViewsWithIds.put(R.id.label8, 36);
        sViewsWithIds.put(R.id.label9, 37);
        sViewsWithIds.put(R.id.label10, 38);
        sViewsWithIds.put(R.id.label11, 39);
        sViewsWithIds.put(R.id.label12, 40);
        sViewsWithIds.put(R.id.label13, 41);
        sViewsWithIds.put(R.id.label14, 42);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 1, and either
     * value counts as pending until executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * RestrictedApi is suppressed because mapBindings is a library method marked for internal use.
     * The array length 43 must stay one above the highest slot, 42, so that index 42 exists.
     */
    @SuppressLint("RestrictedApi")
    public ViewCalendarWeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }

    /**
     * Arguments go to the superclass strictly in slot order, 1 to 42, and each cast must match the
     * widget in the layout. Slots 1 to 7 are ShapeableImageView, 8 to 28 LinearLayout, and 29 to
     * 42 MaterialTextView; a mismatch throws ClassCastException during construction.
     */
    @SuppressLint("RestrictedApi")
    private ViewCalendarWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[28]
                , (com.google.android.material.textview.MaterialTextView) bindings[29]
                , (com.google.android.material.textview.MaterialTextView) bindings[30]
                , (com.google.android.material.textview.MaterialTextView) bindings[31]
                , (com.google.android.material.textview.MaterialTextView) bindings[32]
                , (com.google.android.material.textview.MaterialTextView) bindings[33]
                , (com.google.android.material.textview.MaterialTextView) bindings[34]
                , (com.google.android.material.textview.MaterialTextView) bindings[35]
                , (com.google.android.material.textview.MaterialTextView) bindings[36]
                , (com.google.android.material.textview.MaterialTextView) bindings[37]
                , (com.google.android.material.textview.MaterialTextView) bindings[38]
                , (com.google.android.material.textview.MaterialTextView) bindings[39]
                , (com.google.android.material.textview.MaterialTextView) bindings[40]
                , (com.google.android.material.textview.MaterialTextView) bindings[41]
                , (com.google.android.material.textview.MaterialTextView) bindings[42]);
        // Runs only after the superclass has stored every view, so the binding attached to the
        // root is complete.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads the flag inside the lock so that a change made by invalidateAll on another thread is
     * seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Setting 1 marks the single, expression-free binding as stale. requestRebind is called
     * outside the lock, and the pass it schedules ends with executeBindings storing 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
