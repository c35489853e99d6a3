/*
 * Keeps final references to four views of a card list item: the root ConstraintLayout, the
 * MaterialCardView, an icon and a title. A subclass resolves them and passes them through the
 * protected constructor, which initialises the ViewDataBinding base with the root before storing
 * them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends androidx.databinding.ViewDataBinding {
    @UiThread
    protected CardItemBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        com.google.android.material.card.MaterialCardView cardView,
        android.widget.ImageView iconView,
        com.google.android.material.textview.MaterialTextView titleText) {
        // The four arguments are stored as given. The @NonNull on the fields relies on the caller
        // never passing null.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
}
