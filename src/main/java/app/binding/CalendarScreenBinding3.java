package app.binding;

import com.gartavio.womancalendar.R;

public class CalendarScreenBinding3 extends CalendarScreenBinding2 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.scrollCalendar,3);
        viewIds.put(ru.evtatia.sdk.auth.R.id.tvTitle,4);
        viewIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle,5);
        viewIds.put(R.id.llCalendarHeader,6);
        viewIds.put(R.id.tvYear,7);
        viewIds.put(R.id.tvSelectedDate, 8);
        viewIds.put(R.id.calendarView,9);
    }

    /**
     * The -1 set here is replaced by 1 when the constructor calls invalidateAll, so the first pass
     * sees exactly bit 0x1.
     */
    private long pendingFlags = -1L;
    public CalendarScreenBinding3(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private CalendarScreenBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The casts pick slots by what the superclass expects, not by slot order. For example,
        // slot 9 (calendarView) goes second as an android.widget.CalendarView, and slot 2 goes
        // first as the button. A slot whose view type does not match its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[2], (android.widget.CalendarView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.LinearLayout) bindings[6], (android.widget.ScrollView) bindings[3], (android.widget.Space) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[8], (com.google.android.material.textview.MaterialTextView) bindings[5], (com.google.android.material.textview.MaterialTextView) bindings[4], (com.google.android.material.textview.MaterialTextView) bindings[7]);
        // Clears the data binding tags on the button, the constraint layout and the spacer, now
        // that mapping is done.
        this.button.setTag(null);
        this.constraintLayout.setTag(null);
        this.space.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them inside the lock, then does the view work outside it. An
        // invalidateAll that arrives during the work sets the flag again and causes another pass
        // instead of being lost.
        long pendingFlags = 0;
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        // Just after construction the flags are 1, and 1 & 0x1 is nonzero, so the insets are
        // applied. On a later pass with no invalidation the flags are 0, and this block is
        // skipped.
        if ((pendingFlags & 0x1L) != 0) {
            // The button and the spacer are given different boolean patterns, so each takes the
            // inset margin on a different side.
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
        // Setting 1 under the lock makes hasPendingBindings report true until the next
        // executeBindings clears it.
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }
}
