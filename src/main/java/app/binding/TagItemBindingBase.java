/*
 * Holds the five views of a tag item layout (card, image, linear progress bar, count text and name
 * text) as final fields that the constructor sets once, after handing the binding arguments to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by TagItemBinding, as public final fields.
 */
public abstract class TagItemBindingBase extends ViewDataBinding {
  public final MaterialCardView cvTag;

  public final ImageView ivTag;

  public final LinearProgressIndicator progressBar;

  public final MaterialTextView tvTagCount;

  public final MaterialTextView tvTagName;

  /**
   * The views come in the same order as the fields. The two MaterialTextView parameters sit side
   * by side, so swapping them would still compile.
   */
  protected TagItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvTag,
      ImageView ivTag,
      LinearProgressIndicator progressBar,
      MaterialTextView tvTagCount,
      MaterialTextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTag = cvTag;
    this.ivTag = ivTag;
    this.progressBar = progressBar;
    this.tvTagCount = tvTagCount;
    this.tvTagName = tvTagName;
  }
}
