/*
 * Gives typed, final access to the views of a settings screen: an app bar and toolbar, a linear
 * layout, a nested scroll view, a ComposeView, a MessageTopView, sixteen SettingsItemView entries
 * and six text views. A subclass resolves these views from the inflated tree and hands them to the
 * protected constructor. That constructor lets ViewDataBinding take the root, binding component
 * and local field count before assigning each field. No field is reassigned later, so callers may
 * keep the references for the binding's lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.settings.promoCode.ui.MessageTopView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

public abstract class SettingsScreenBinding extends androidx.databinding.ViewDataBinding {
  public final AppBarLayout appBarLayout;
  public final LinearLayout linearLayout;
  public final NestedScrollView scrollView;
  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree; this class only holds the
   * reference and sets no content.
   */
  public final ComposeView composeView;
  /**
   * itemView1 through itemView16 are distinguished only by suffix, which matches the constructor
   * parameter order.
   */
  public final SettingsItemView itemView1;
  public final SettingsItemView itemView2;
  public final SettingsItemView itemView3;
  public final SettingsItemView itemView4;
  public final SettingsItemView itemView5;
  public final SettingsItemView itemView6;
  public final SettingsItemView itemView7;
  public final SettingsItemView itemView8;
  public final SettingsItemView itemView9;
  public final SettingsItemView itemView10;
  public final SettingsItemView itemView11;
  public final SettingsItemView itemView12;
  public final SettingsItemView itemView13;
  public final SettingsItemView itemView14;
  public final SettingsItemView itemView15;
  public final SettingsItemView itemView16;
  public final MaterialToolbar toolbar;
  public final MessageTopView messageTopView;
  /**
   * Six text views of one type, filled in parameter order.
   */
  public final MaterialTextView textView1;
  public final MaterialTextView textView2;
  public final MaterialTextView textView3;
  public final MaterialTextView textView4;
  public final MaterialTextView textView5;
  public final MaterialTextView textView6;

  /**
   * There are 28 view parameters, 16 of them SettingsItemView and 6 MaterialTextView. An argument
   * shifted by one inside either run still compiles and only misplaces content at run time.
   */
  protected SettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout linearLayout, NestedScrollView scrollView, ComposeView composeView,
      SettingsItemView itemView1, SettingsItemView itemView2, SettingsItemView itemView3,
      SettingsItemView itemView4, SettingsItemView itemView5, SettingsItemView itemView6,
      SettingsItemView itemView7, SettingsItemView itemView8, SettingsItemView itemView9,
      SettingsItemView itemView10, SettingsItemView itemView11, SettingsItemView itemView12,
      SettingsItemView itemView13, SettingsItemView itemView14, SettingsItemView itemView15,
      SettingsItemView itemView16, MaterialToolbar toolbar, MessageTopView messageTopView,
      MaterialTextView textView1, MaterialTextView textView2, MaterialTextView textView3,
      MaterialTextView textView4, MaterialTextView textView5, MaterialTextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.composeView = composeView;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
    this.itemView3 = itemView3;
    this.itemView4 = itemView4;
    this.itemView5 = itemView5;
    this.itemView6 = itemView6;
    this.itemView7 = itemView7;
    this.itemView8 = itemView8;
    this.itemView9 = itemView9;
    this.itemView10 = itemView10;
    this.itemView11 = itemView11;
    this.itemView12 = itemView12;
    this.itemView13 = itemView13;
    this.itemView14 = itemView14;
    this.itemView15 = itemView15;
    this.itemView16 = itemView16;
    this.toolbar = toolbar;
    this.messageTopView = messageTopView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }
}
