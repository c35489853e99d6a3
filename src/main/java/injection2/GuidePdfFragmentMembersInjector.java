package injection2;

import com.gartavio.womancalendar.paywall.guide.pdf.mvp.GuidePdfPresenter;
import com.gartavio.womancalendar.paywall.guide.pdf.ui.GuidePdfFragment;

import xg0.a_2;

public final class GuidePdfFragmentMembersInjector implements a_2<GuidePdfFragment> {
  public static void injectPresenter(GuidePdfFragment instance, GuidePdfPresenter presenter) {
    // The presenter field must be public, since this class sits in a different package from the
    // fragment.
    instance.presenter = presenter;
  }
}
