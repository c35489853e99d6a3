/*
 * Declares the typed view fields of the anniversary dialog: two texts, a Lottie animation view and
 * the continue button. The implementation passes these in; this class stores them after the parent
 * sets up the binding state.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout view_anniversary_dialog. The fields are final and set once in the constructor.
 */
public abstract class AnniversaryDialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCongrats;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTermValue;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnContinue;

    /**
     * The view parameters follow slot order 1 to 4 in the implementation's casts.
     */
    protected AnniversaryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textview.MaterialTextView tvCongrats,
        com.google.android.material.textview.MaterialTextView tvTermValue,
        com.airbnb.lottie.LottieAnimationView animationView,
        com.google.android.material.button.MaterialButton btnContinue) {
        // The parent has to be set up first because of Java's super-call rule; the fields follow.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCongrats = tvCongrats;
        this.tvTermValue = tvTermValue;
        this.animationView = animationView;
        this.btnContinue = btnContinue;
    }
}
