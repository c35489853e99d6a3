/*
 * Assigns a ready NotMedicalDevicePresenter straight into a ZalreLixView's presenter field,
 * replacing any earlier value.
 */
package zalrelix.di;

import com.gartavio.womancalendar.extras.zalreLix.mvp.NotMedicalDevicePresenter;
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView;

public final class ZalreLixView_MembersInjector {
  public static void injectPresenter(
      ZalreLixView instance, NotMedicalDevicePresenter presenter) {
    instance.presenter = presenter;
  }
}
