/*
 * Re-exports three view ids from the generated R class under static names.
 */
package viewids;

import com.gartavio.womancalendar.R;

public final class ViewIds {

  public static final int firstButtonId = R.id.firstButton;

  public static final int secondButtonId = R.id.secondButton;

  public static final int toolbarId = R.id.toolbar;
}
