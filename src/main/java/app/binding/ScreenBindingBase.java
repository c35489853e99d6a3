/*
 * Holds eleven views of a screen as public final fields, each filled once by the constructor: an
 * animation, an action and a close button, an image, content containers and five texts. The
 * constructor first passes the component, root and observed-field count to ViewDataBinding, then
 * copies each argument into the field of the same name. Nothing is bound here, and a subclass
 * supplies the views in this parameter order.
 */
package app.binding;

import android.view.View;

public abstract class ScreenBindingBase extends androidx.databinding.ViewDataBinding {

    public final com.airbnb.lottie.LottieAnimationView animation;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.ImageButton closeButton;
    public final android.widget.ImageView image;
    public final android.widget.LinearLayout contentLayout;
    /**
     * A ConstraintLayout Group does not hold views as children; instead it changes visibility and
     * similar properties of the views it references, all together.
     */
    public final androidx.constraintlayout.widget.Group contentGroup;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView bodyText;
    public final com.google.android.material.textview.MaterialTextView footerText;
    public final com.google.android.material.textview.MaterialTextView captionText;

    /**
     * The five texts share MaterialTextView, so only argument position tells titleText from
     * captionText, and nulls are stored unchecked.
     */
    protected ScreenBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView animation
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.ImageButton closeButton
        , android.widget.ImageView image
        , android.widget.LinearLayout contentLayout
        , androidx.constraintlayout.widget.Group contentGroup
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView bodyText
        , com.google.android.material.textview.MaterialTextView footerText
        , com.google.android.material.textview.MaterialTextView captionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animation = animation;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.image = image;
        this.contentLayout = contentLayout;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.captionText = captionText;
    }

}
