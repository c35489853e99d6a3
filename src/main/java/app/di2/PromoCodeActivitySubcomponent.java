/*
 * Dagger subcomponent that injects a PromoCodeActivity; with no modules listed, it adds no
 * bindings of its own.
 */
package app.di2;

import com.gartavio.womancalendar.settings.promoCode.ui.PromoCodeActivity;

@dagger.Subcomponent
public interface PromoCodeActivitySubcomponent extends dagger.android.AndroidInjector<PromoCodeActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<PromoCodeActivity> {
    }
}
