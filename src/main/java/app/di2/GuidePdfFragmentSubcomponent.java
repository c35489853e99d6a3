/*
 * Dagger subcomponent that injects a GuidePdfFragment, adding the bindings of
 * app.injection.guide.GuidePdfModule; the Builder returns the injector for one fragment.
 */
package app.di2;

import com.gartavio.womancalendar.paywall.guide.pdf.ui.GuidePdfFragment;

@dagger.Subcomponent(modules = {app.injection.guide.GuidePdfModule.class})
public interface GuidePdfFragmentSubcomponent extends dagger.android.AndroidInjector<GuidePdfFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<GuidePdfFragment> {
    }
}
