/*
 * Abstract holder for seven views of view_banner_amazon: a frame, two images, three texts and a
 * close button. The constructor stores them as passed by the subclass that finds them.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout view_banner_amazon. The fields are final and set once in the constructor.
 */
public abstract class ViewBannerAmazonBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.ImageView ivLogo;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvAction;

    @NonNull
    public final android.widget.ImageButton btnClose;

    /**
     * The parameter order must match the subclass call. The three TextViews and two ImageViews
     * share types, so swapping tvTitle and tvSubtitle, for instance, would still compile.
     */
    protected ViewBannerAmazonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout container,
        android.widget.ImageView ivImage,
        android.widget.ImageView ivLogo,
        android.widget.TextView tvTitle,
        android.widget.TextView tvSubtitle,
        android.widget.TextView tvAction,
        android.widget.ImageButton btnClose) {
        // The component and field count go to the base unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivImage = ivImage;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAction = tvAction;
        this.btnClose = btnClose;
    }
}
