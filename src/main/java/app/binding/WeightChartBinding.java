package app.binding;

public class WeightChartBinding extends MaterialCardBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // The ids fill slots 3 to 18 without gaps. Each must stay below the array size of 19, and
        // slots 0 to 2 are left for tagged views.
        viewIds.put(ru.evtatia.sdk.auth.R.id.tvTitle,3);
        viewIds.put(com.gartavio.womancalendar.R.id.ivChart,4);
        viewIds.put(com.gartavio.womancalendar.R.id.tvYourWeight,5);
        viewIds.put(com.gartavio.womancalendar.R.id.tvGoalWeight,6);
        viewIds.put(com.gartavio.womancalendar.R.id.clAxis,7);
        viewIds.put(com.gartavio.womancalendar.R.id.tvCycle0,8);
        viewIds.put(com.gartavio.womancalendar.R.id.tvCycle1,9);
        viewIds.put(com.gartavio.womancalendar.R.id.tvCycle2,10);
        viewIds.put(com.gartavio.womancalendar.R.id.tvCycle3,11);
        viewIds.put(com.gartavio.womancalendar.R.id.cvPlan,12);
        viewIds.put(com.gartavio.womancalendar.R.id.tvDurationTitle,13);
        viewIds.put(com.gartavio.womancalendar.R.id.tvDuration,14);
        viewIds.put(com.gartavio.womancalendar.R.id.tvGoalsTitle,15);
        viewIds.put(com.gartavio.womancalendar.R.id.tvGoals,16);
        viewIds.put(com.gartavio.womancalendar.R.id.tvInterestsTitle,17);
        viewIds.put(com.gartavio.womancalendar.R.id.tvInterests,18);
    }

    /**
     * Overwritten with 1 by invalidateAll in the constructor, so the first executeBindings sees
     * exactly bit 0x1.
     */
    private long pendingFlags = -1L;
    public WeightChartBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The size 19 equals the highest slot, 18, plus one. Adding another id mapped to slot 19
        // would need this raised to 20.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    private WeightChartBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The arguments follow the superclass parameters, not the slot order. For example, the
        // fourth argument is slot 0 (the root ConstraintLayout), while slot 7 (clAxis) is passed
        // second. Likewise, slots 14 and 13 arrive as duration then its title, slot 6 (goal
        // weight) comes before 16 and 15, and the title (slot 3) and your-weight (slot 5) come
        // last. Any mismatch between a slot's view type and its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.card.MaterialCardView) bindings[12], (android.widget.ImageView) bindings[4], (android.widget.Space) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[8], (com.google.android.material.textview.MaterialTextView) bindings[9], (com.google.android.material.textview.MaterialTextView) bindings[10], (com.google.android.material.textview.MaterialTextView) bindings[11], (com.google.android.material.textview.MaterialTextView) bindings[14], (com.google.android.material.textview.MaterialTextView) bindings[13], (com.google.android.material.textview.MaterialTextView) bindings[6], (com.google.android.material.textview.MaterialTextView) bindings[16], (com.google.android.material.textview.MaterialTextView) bindings[15], (com.google.android.material.textview.MaterialTextView) bindings[18], (com.google.android.material.textview.MaterialTextView) bindings[17], (com.google.android.material.textview.MaterialTextView) bindings[3], (com.google.android.material.textview.MaterialTextView) bindings[5]);
        // Removes the data binding tags from the three tagged views, whose slots 0 to 2 are not
        // covered by viewIds.
        this.button.setTag(null);
        this.constraintLayout2.setTag(null);
        this.space.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, and the insets are applied after
        // the lock is released. A concurrent invalidateAll therefore leads to another pass rather
        // than being dropped.
        long pendingFlags = 0;
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        // After construction the flags are 1, and 1 & 0x1 is nonzero, so the margins are set. A
        // pass with no new invalidation has flags 0 and changes nothing.
        if ((pendingFlags & 0x1L) != 0) {
            // The button and the spacer receive different flag patterns, so the insets land on a
            // different side of each.
            app.util.InsetsUtils.applyInsetsAsMargin(this.button, false, false, false, true);
            app.util.InsetsUtils.applyInsetsAsMargin(this.space, false, true, false, false);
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
        synchronized(this) {
            // Only bit 0x1 exists in this binding. Setting it makes hasPendingBindings return true
            // until executeBindings runs.
            pendingFlags = 1;
        }
        requestRebind();
    }
}
