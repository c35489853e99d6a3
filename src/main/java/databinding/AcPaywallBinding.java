/*
 * An abstract data-binding holder for the paywall layout. Its constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then copies eleven view
 * references into public fields of the same names. It holds no logic, so callers reach the
 * buttons, containers, progress views and text views directly through these fields.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout ac_paywall. The fields are final and set once in the constructor.
 */
public abstract class AcPaywallBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View touchArea;

    /**
     * btnClose and btnBuy share the MaterialButton type, so swapping their arguments would still
     * compile.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnClose;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnBuy;

    @NonNull
    public final com.gartavio.womancalendar.paywall.ui.PayWallSlideContainer slideContainer;

    @NonNull
    public final android.widget.LinearLayout productsContainer;

    @NonNull
    public final com.gartavio.womancalendar.extras.progress.SegmentedProgressView segmentedProgress;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.FrameLayout buttonsContainer;

    /**
     * tvCancel, restoreInfo and subscriptionInfo are all MaterialTextView, so only the argument
     * order keeps each text view in its own field.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCancel;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView restoreInfo;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView subscriptionInfo;

    /**
     * Parameters follow the field declaration order.
     */
    protected AcPaywallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View touchArea,
        com.google.android.material.button.MaterialButton btnClose,
        com.google.android.material.button.MaterialButton btnBuy,
        com.gartavio.womancalendar.paywall.ui.PayWallSlideContainer slideContainer,
        android.widget.LinearLayout productsContainer,
        com.gartavio.womancalendar.extras.progress.SegmentedProgressView segmentedProgress,
        android.widget.ProgressBar progressBar,
        android.widget.FrameLayout buttonsContainer,
        com.google.android.material.textview.MaterialTextView tvCancel,
        com.google.android.material.textview.MaterialTextView restoreInfo,
        com.google.android.material.textview.MaterialTextView subscriptionInfo) {
        // The superclass constructor runs first; each assignment after it sets one final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.touchArea = touchArea;
        this.btnClose = btnClose;
        this.btnBuy = btnBuy;
        this.slideContainer = slideContainer;
        this.productsContainer = productsContainer;
        this.segmentedProgress = segmentedProgress;
        this.progressBar = progressBar;
        this.buttonsContainer = buttonsContainer;
        this.tvCancel = tvCancel;
        this.restoreInfo = restoreInfo;
        this.subscriptionInfo = subscriptionInfo;
    }
}
