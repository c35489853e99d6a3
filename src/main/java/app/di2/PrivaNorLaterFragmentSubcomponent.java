package app.di2;

import dagger.android.AndroidInjector;
import privanor.PrivaNorLaterFragment;

/**
 * Member injector for PrivaNorLaterFragment; Builder is its AndroidInjector.Factory.
 */
public interface PrivaNorLaterFragmentSubcomponent extends AndroidInjector<PrivaNorLaterFragment> {

  public interface Builder extends AndroidInjector.Factory<PrivaNorLaterFragment> {}
}
