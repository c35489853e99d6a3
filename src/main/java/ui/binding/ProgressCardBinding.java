/*
 * Holds a card, an image, a linear progress indicator and two MaterialTextViews as public final
 * fields. A subclass supplies them through the protected constructor after passing the component,
 * root and local field count to ViewDataBinding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProgressCardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progress;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView title;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitle;

    /**
     * title and subtitle share a type, so swapping those two arguments compiles but exchanges the
     * fields. The other three views each have a distinct type.
     */
    protected ProgressCardBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.google.android.material.card.MaterialCardView card, @NonNull android.widget.ImageView image
        , @NonNull com.google.android.material.progressindicator.LinearProgressIndicator progress, @NonNull com.google.android.material.textview.MaterialTextView title
        , @NonNull com.google.android.material.textview.MaterialTextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
    }

}
