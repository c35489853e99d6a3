/*
 * Holds typed references to a photo item layout: a shaped image, a linear content layout and title
 * and subtitle texts. CycleDetailsBaseBinding holds two fields of this type, one per block, so a
 * change here reaches both its header and its footer.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PhotoItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView photoView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * The constructor forwards the first three arguments to ViewDataBinding before storing the four
   * views.
   */
  protected PhotoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView photoView, LinearLayout contentLayout, MaterialTextView titleText,
      MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
