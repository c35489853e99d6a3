/*
 * Binds the streak panel layout to AnimatedPanelBinding. The panel holds a Lottie confetti view, a
 * button, several line and day images, and text views for the title, subtitle, yesterday and the
 * second day. Fourteen slots are mapped: three tagged views (root, first image, button) and eleven
 * found by id. The constructor hands thirteen of them up, keeps the root itself, clears the tagged
 * views' tags and invalidates. Every binding pass that sees bit 0 then applies inset margins to
 * the button and the first image.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evtatia.sdk.auth.R;

public class StreakBinding extends AnimatedPanelBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 to 13 are found by id, while slots 0 to 2 are the tagged root ConstraintLayout,
        // the image exposed as imgElement3, and the button.
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.tvSubtitle, 4);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.llStreak, 5);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.ivYesterdayLeftLine, 6);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvYesterday, 7);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.ivTodayLeftLine, 8);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.ivToday, 9);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.ivTodayRightLine, 10);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvDayTwo, 11);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.ivDayTwoLineRight, 12);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.animConfetti, 13);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, and 0 after each
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public StreakBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private StreakBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // Thirteen views go to AnimatedPanelBinding in its own order, starting with the Lottie
        // view from slot 13. Slot 0 is left out because this class keeps the root itself.
        super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindingObjects[13], (com.google.android.material.button.MaterialButton) bindingObjects[2], (android.widget.ImageView) bindingObjects[12], (com.google.android.material.textview.MaterialTextView) bindingObjects[9], (android.widget.ImageView) bindingObjects[8], (android.widget.ImageView) bindingObjects[10], (android.widget.ImageView) bindingObjects[1], (android.widget.ImageView) bindingObjects[6], (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[5], (com.google.android.material.textview.MaterialTextView) bindingObjects[11], (com.google.android.material.textview.MaterialTextView) bindingObjects[4], (com.google.android.material.textview.MaterialTextView) bindingObjects[3], (com.google.android.material.textview.MaterialTextView) bindingObjects[7]);
        // Tags are cleared only on the three tagged views: the button, imgElement3, and the root
        // once it has been assigned.
        this.button.setTag(null);
        this.imgElement3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When bit 0 is pending, insets go on the button with the fourth flag and on imgElement3
        // with the second.
        if ((dirtyFlags & 0x1L) != 0) {

            app.util.InsetsUtils.applyInsetsAsMargin(this.button, false, false, false, true);
            app.util.InsetsUtils.applyInsetsAsMargin(this.imgElement3, false, true, false, false);
        }
    }
}
