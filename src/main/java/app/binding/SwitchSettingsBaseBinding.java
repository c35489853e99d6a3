/*
 * Exposes the views of a settings row with an icon, title and subtitle texts and a switch, inside
 * a RelativeLayout root and a LinearLayout container, as final public fields set once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public abstract class SwitchSettingsBaseBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final LinearLayout llContainer;

  public final RelativeLayout rlRoot;

  public final MaterialSwitch switchToggle;

  public final MaterialTextView tvSubtitle;

  public final MaterialTextView tvTitle;

  /**
   * tvTitle precedes tvSubtitle; both are MaterialTextView, so swapping them compiles and shows
   * each text in the other view.
   */
  protected SwitchSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlRoot, LinearLayout llContainer,
      MaterialSwitch switchToggle, MaterialTextView tvTitle, MaterialTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlRoot = rlRoot;
    this.llContainer = llContainer;
    this.switchToggle = switchToggle;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
}
