/*
 * Binds a card layout of date views to typed fields, and applies window insets as a margin to its
 * card. The public constructor calls ViewDataBinding.mapBindings over 13 slots and uses
 * viewsWithIds to put each view that has an id at a fixed slot. It then hands the array to the
 * private constructor, which casts the slots into the base class's fields. dirtyFlags starts at
 * -1, so the binding reports pending work before its first pass. invalidateAll resets the flags to
 * bit 0x1 and asks for a rebind, and executeBindings consumes that bit to run the inset call once
 * for each invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.evtatia.sdk.auth.R;
import app.util.InsetsUtils;

public class DateCardsBinding extends ProfileSummaryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slot indices in the array that mapBindings returns. Slots 0 and 1 have no
     * entry here, so mapBindings fills them without an id lookup.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final MaterialCardView cardView;

    /**
     * Every bit is set at creation, so hasPendingBindings returns true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.ivCalendar, 3);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.clPrevDate, 4);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvPrevDay, 5);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvPrevDayMonth, 6);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.clDueDate, 7);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvDay, 8);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvMonth, 9);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.clNextDate, 10);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvNextDay, 11);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvNextDayMonth, 12);
    }

    public DateCardsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 13 is the slot count: the highest index in viewsWithIds, 12, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private DateCardsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        super(bindingComponent, root_, 0
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (MaterialTextView) bindings[2]
        );
        // views
        this.cardView = (MaterialCardView) bindings[1];
        // Clears the binding tags that mapBindings read on the two views that have no id.
        this.cardView.setTag(null);
        this.clStats.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root_);
        // Sets bit 0x1 and schedules the first executeBindings, which is where the card's inset
        // margin gets applied.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. An invalidateAll that arrives during the
        // inset call then sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x1 is the only bit this class sets. The initial -1 also contains it, so the first pass
        // applies insets either way.
        if ((dirtyFlags & 0x1L) != 0) {

            InsetsUtils.applyInsetsAsMargin(this.cardView, false, false, false, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only flag this binding tracks.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
