package app.di2;

import com.gartavio.womancalendar.cycle.info.ui.SelneRoInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for SelneRoInfoActivity; Builder is its AndroidInjector.Factory.
 */
public interface SelneRoInfoActivitySubcomponent
	extends AndroidInjector<SelneRoInfoActivity> {

  public interface Builder extends AndroidInjector.Factory<SelneRoInfoActivity> {}
}
