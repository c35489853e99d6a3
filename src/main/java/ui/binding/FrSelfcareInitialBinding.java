/*
 * Adapts the selfcare intro layout to the OnboardingBinding fields the screen uses. mapBindings
 * fills 36 slots from ids. The private constructor forwards fifteen of them, including the
 * LinearLayout root, to the superclass in its parameter order and then requests one rebind. The
 * dirty flag follows the same set, clear and test cycle as the other bindings.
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
 * Views of fr_selfcare_initial with an id, passed to OnboardingBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrSelfcareInitialBinding extends app.binding.OnboardingBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 35, with none left for binding tags; the array size passed to
        // mapBindings, 36, is this highest slot plus one.
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.guidelineBottom, 6);
        sViewsWithIds.put(R.id.guidelineCenter, 7);
        sViewsWithIds.put(R.id.guidelineMiddle, 8);
        sViewsWithIds.put(R.id.iconOne, 9);
        sViewsWithIds.put(R.id.iconTwo, 10);
        sViewsWithIds.put(R.id.iconThree, 11);
        sViewsWithIds.put(R.id.iconFour, 12);
        sViewsWithIds.put(R.id.iconFive, 13);
        sViewsWithIds.put(R.id.iconSix, 14);
        sViewsWithIds.put(R.id.iconSeven, 15);
        sViewsWithIds.put(R.id.iconEight, 16);
        sViewsWithIds.put(R.id.iconNine, 17);
        sViewsWithIds.put(R.id.spacer, 18);
        sViewsWithIds.put(R.id.titleText, 19);
        sViewsWithIds.put(R.id.subtitleText, 20);
        sViewsWithIds.put(R.id.pager, 21);
        sViewsWithIds.put(R.id.nextButton, 22);
        sViewsWithIds.put(R.id.thirdLayout, 23);
        sViewsWithIds.put(R.id.firstLayout, 24);
        sViewsWithIds.put(R.id.fourthLayout, 25);
        sViewsWithIds.put(R.id.footerText, 26);
        sViewsWithIds.put(R.id.secondText, 27);
        sViewsWithIds.put(R.id.fourthText, 28);
        sViewsWithIds.put(R.id.closeButton, 29);
        sViewsWithIds.put(R.id.goalItem, 30);
        sViewsWithIds.put(R.id.cycleLengthItem, 31);
        sViewsWithIds.put(R.id.yearOfBirthItem, 32);
        sViewsWithIds.put(R.id.yearOfBirthValue, 33);
        sViewsWithIds.put(R.id.cycleLengthValue, 34);
        sViewsWithIds.put(R.id.goalValue, 35);
    }

    /**
     * Begins with every bit set; invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrSelfcareInitialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrSelfcareInitialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: nextButton (22) comes first, then
        // firstLayout (24), root (2), thirdLayout (23) and fourthLayout (25). Those four are all
        // ConstraintLayouts, so a swap among them compiles and silently exchanges views.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[26]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (com.google.android.material.textview.MaterialTextView) bindings[33]
                , (com.google.android.material.textview.MaterialTextView) bindings[27]
                , (com.google.android.material.textview.MaterialTextView) bindings[34]
                , (com.google.android.material.textview.MaterialTextView) bindings[28]
                , (com.google.android.material.textview.MaterialTextView) bindings[35]);
        // Attaches this binding to the root view so the framework can find it from that view
        // later.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit, and executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        // The rebind is only scheduled here, so hasPendingBindings reports true until it runs.
        requestRebind();
    }
}
