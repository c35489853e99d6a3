/*
 * Assigns injected values straight into fields of a RalmeLiaDialogFragment: injectPresenter stores
 * the presenter provider, and injectTracker stores the given DradarioItem in the fragment's theme
 * field.
 */
package app.elnelin;

import app.dradario.DradarioItem;

import com.gartavio.womancalendar.landador.level.mvp.RalmeLiaPresenter;

public final class RalmeLiaMembersInjector {
  public static void injectPresenter(RalmeLiaDialogFragment instance,
      javax.inject.Provider<RalmeLiaPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectTracker(RalmeLiaDialogFragment instance,
      DradarioItem theme) {
    instance.theme = theme;
  }
}
