/*
 * Holds final references to the six views of an option row: the root ConstraintLayout, a
 * ShapeableImageView, an icon, an AppCompatRadioButton and title and subtitle texts. A subclass
 * resolves them and passes them through the protected constructor, which sets up the
 * ViewDataBinding base with the root first.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding extends androidx.databinding.ViewDataBinding {
    @UiThread
    protected RadioOptionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        com.google.android.material.imageview.ShapeableImageView avatarView,
        android.widget.ImageView iconView,
        androidx.appcompat.widget.AppCompatRadioButton radioButton,
        com.google.android.material.textview.MaterialTextView titleText,
        com.google.android.material.textview.MaterialTextView subtitleText) {
        // Java requires the super call before the fields are assigned. _localFieldCount is passed
        // through untouched.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
}
