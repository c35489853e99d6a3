/*
 * Static setters for OverlayPayWallFragment: the DradarioItem is stored in the fragment's theme
 * field and the ViewModelProvider.Factory in viewModelFactory.
 */
package paywall.overlay.ui;

import androidx.lifecycle.ViewModelProvider;

import app.dradario.DradarioItem;

public final class BaseActivityInjector {
  public static void injectRouter(OverlayPayWallFragment instance, DradarioItem router) {
    instance.theme = router;
  }

  public static void injectViewModelFactory(OverlayPayWallFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
