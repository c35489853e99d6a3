/*
 * Holds the views of a settings form, an app bar with toolbar, a ZalreLixView, a settings item,
 * three text input layouts and three text fields, as final public fields the constructor sets
 * once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

public abstract class SettingsFormBaseBinding extends ViewDataBinding {
  public final MaterialAutoCompleteTextView actvDropdown;

  public final CustomAutoCompleteTextView actvCustom;

  public final AppBarLayout appBarLayout;

  public final AppCompatEditText etInput;

  public final ZalreLixView zalreLixView;

  public final SettingsItemView settingsItem;

  public final TextInputLayout tilFirst;

  public final TextInputLayout tilSecond;

  public final TextInputLayout tilThird;

  public final MaterialToolbar topAppBar;

  /**
   * The parameter order differs from the field order: the app bar comes first and the three text
   * fields last. tilFirst, tilSecond and tilThird share a type, so a subclass that passes them in
   * another order compiles but binds each to the wrong layout.
   */
  protected SettingsFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ZalreLixView zalreLixView,
      SettingsItemView settingsItem, TextInputLayout tilFirst, TextInputLayout tilSecond,
      TextInputLayout tilThird, MaterialToolbar topAppBar,
      MaterialAutoCompleteTextView actvDropdown, AppCompatEditText etInput,
      CustomAutoCompleteTextView actvCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.zalreLixView = zalreLixView;
    this.settingsItem = settingsItem;
    this.tilFirst = tilFirst;
    this.tilSecond = tilSecond;
    this.tilThird = tilThird;
    this.topAppBar = topAppBar;
    this.actvDropdown = actvDropdown;
    this.etInput = etInput;
    this.actvCustom = actvCustom;
  }
}
