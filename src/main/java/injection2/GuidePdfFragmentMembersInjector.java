/*
 * Writes the given presenter straight into the fragment's presenter field, so that field must be
 * visible to this package.
 */
package injection2;

import com.gartavio.womancalendar.paywall.guide.pdf.mvp.GuidePdfPresenter;
import com.gartavio.womancalendar.paywall.guide.pdf.ui.GuidePdfFragment;

public final class GuidePdfFragmentMembersInjector {
  public static void injectPresenter(GuidePdfFragment instance, GuidePdfPresenter presenter) {
    instance.presenter = presenter;
  }
}
