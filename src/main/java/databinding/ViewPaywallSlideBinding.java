/*
 * Declares the typed view holder for one paywall slide: a background, an image, a title, a
 * subtitle, a free-period label and a FrameLayout for extra content. A subclass resolves the six
 * views and passes them to the constructor, which stores them in public fields. Rebinding is
 * handled entirely by ViewPaywallSlideBindingImpl.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout view_paywall_slide. The fields are final and set once in the constructor.
 */
public abstract class ViewPaywallSlideBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View slideBackground;

    @NonNull
    public final android.widget.ImageView slideImage;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSubtitle;

    /**
     * A FrameLayout, so callers can add or replace child views inside the slide at runtime.
     */
    @NonNull
    public final android.widget.FrameLayout extraContent;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFreePeriod;

    /**
     * Stores the views in parameter order. ViewPaywallSlideBindingImpl fills these parameters from
     * slots 1 to 6, and tvTitle, tvSubtitle and tvFreePeriod share one type, so reordering them
     * would still compile but wire the wrong views.
     */
    protected ViewPaywallSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View slideBackground,
        android.widget.ImageView slideImage,
        com.google.android.material.textview.MaterialTextView tvTitle,
        com.google.android.material.textview.MaterialTextView tvSubtitle,
        android.widget.FrameLayout extraContent,
        com.google.android.material.textview.MaterialTextView tvFreePeriod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slideBackground = slideBackground;
        this.slideImage = slideImage;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.extraContent = extraContent;
        this.tvFreePeriod = tvFreePeriod;
    }
}
