package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the ac_fullscreen_banner layout that FullscreenBannerActivity uses, one field
 * per view id, each set once by the constructor.
 */
public abstract class FullscreenBannerBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageView bannerImage;
    public final ImageButton closeButton;

    protected FullscreenBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton, ImageView bannerImage, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bannerImage = bannerImage;
        this.closeButton = closeButton;
    }
}
