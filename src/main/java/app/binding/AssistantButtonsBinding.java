package app.binding;

import ru.evtatia.sdk.auth.R;

public class AssistantButtonsBinding extends TwoButtonBinding {
    /**
     * No included layouts are bound, so mapBindings gets null for this argument.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots. The ids come from two different R classes, and the slots must
     * stay below the array size of 4 passed to mapBindings.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.tvTitle,1);
        viewIds.put(com.gartavio.womancalendar.R.id.btnPcosAssistant,2);
        viewIds.put(com.gartavio.womancalendar.R.id.btnDischargeAssistant,3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll then overwrites it with 1 before
     * the binding is ever used.
     */
    private long pendingFlags = -1L;
    public AssistantButtonsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The size 4 covers slot 0 for the root plus the three id slots. Adding an id with slot 4
        // would need this size raised to 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private AssistantButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The slots are passed in reverse id order: slot 3 (the discharge button id), then slot 2
        // (the PCOS button id), then slot 1 (the title). This follows the superclass parameter
        // order, not the order of the ids.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that data binding placed on the root layout, now that mapBindings has
        // already used it to find slot 0.
        this.rootLayout.setTag(null);
        // Associates this binding with the root view, so it can later be retrieved from that view.
        setRootTag(root);
        // Sets the pending flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound here, so a pass only clears the flag. After it,
        // hasPendingBindings returns false.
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
        // Only bit 0x1 is ever used. The lock keeps this write from racing with executeBindings
        // clearing the flag.
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }
}
