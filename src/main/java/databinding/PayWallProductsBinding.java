/*
 * Wraps an inflated pay_wall_products view tree and exposes ten of its views as fields. The public
 * constructor runs mapBindings over the root with sViewsWithIds, and the private one casts each
 * array slot into its field, tags the root with this binding and marks it dirty. mDirtyFlags is
 * the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under the object's lock.
 */
package databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of pay_wall_products with an id, as public final fields. The root is slot 0; the others
 * are found by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class PayWallProductsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.widget.LinearLayout layoutProducts;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat scTrial;
    @NonNull
    public final android.widget.TextView tvTrial;
    @NonNull
    public final android.widget.FrameLayout purchaseBackground;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnPurchase;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvDiscount;
    @NonNull
    public final android.widget.TextView tvCancelAnytime;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    /**
     * Maps each view id to the array slot mapBindings puts that view in. The static block fills it
     * once when the class loads, before any constructor can read it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.layoutProducts, 2);
        sViewsWithIds.put(R.id.scTrial, 3);
        sViewsWithIds.put(R.id.tvTrial, 4);
        sViewsWithIds.put(R.id.purchaseBackground, 5);
        sViewsWithIds.put(R.id.btnPurchase, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tvDiscount, 8);
        sViewsWithIds.put(R.id.tvCancelAnytime, 9);
        sViewsWithIds.put(R.id.animationView, 10);
    }

    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces that with 1 before
     * the object is handed out.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public PayWallProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 11 slots: slot 0 for the root and slots 1 to 10 for the ids above. An id
        // absent from the layout leaves its slot null, and that null is what the cast below passes
        // on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private PayWallProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (android.widget.LinearLayout) bindings[1];
        this.layoutProducts = (android.widget.LinearLayout) bindings[2];
        this.scTrial = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.tvTrial = (android.widget.TextView) bindings[4];
        this.purchaseBackground = (android.widget.FrameLayout) bindings[5];
        this.btnPurchase = (com.google.android.material.button.MaterialButton) bindings[6];
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.tvDiscount = (android.widget.TextView) bindings[8];
        this.tvCancelAnytime = (android.widget.TextView) bindings[9];
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[10];
        // Stores this binding as a tag on the root, so a later binding lookup on that view returns
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock makes the 64-bit write atomic and visible to other threads, which a plain long
        // field does not guarantee in Java.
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
