/*
 * Holds the six identified views of the special theme banner: a title, an image, two backgrounds
 * and two image buttons. The public constructor has mapBindings walk the root view once and fill a
 * seven-slot array from the sViewsWithIds table. The private constructor casts each slot to its
 * view type. A dirty flag, set by invalidateAll and cleared by executeBindings, is the only
 * binding state.
 */
package wb;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of view_special_theme_banner with an id, as public final fields. The root is slot 0; the
 * others are found by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class SpecialThemeBannerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView themeImage;
    @NonNull
    public final android.view.View colorBackground;
    @NonNull
    public final android.view.View imageBackground;
    @NonNull
    public final android.widget.ImageButton confirmButton;
    @NonNull
    public final android.widget.ImageButton dismissButton;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 follow the field order. A new id needs a slot below the 7 passed to
        // mapBindings and a matching cast in the private constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.themeImage, 2);
        sViewsWithIds.put(R.id.colorBackground, 3);
        sViewsWithIds.put(R.id.imageBackground, 4);
        sViewsWithIds.put(R.id.confirmButton, 5);
        sViewsWithIds.put(R.id.dismissButton, 6);
    }

    /**
     * -1 sets every bit, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public SpecialThemeBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private SpecialThemeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) bindings[1];
        this.themeImage = (android.widget.ImageView) bindings[2];
        this.colorBackground = (android.view.View) bindings[3];
        this.imageBackground = (android.view.View) bindings[4];
        this.confirmButton = (android.widget.ImageButton) bindings[5];
        this.dismissButton = (android.widget.ImageButton) bindings[6];
        // Tags the root with this binding so the data binding library can find the binding from
        // the view.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
