package app.di2;

import com.gartavio.womancalendar.symptom.question.ui.SyteRenFragment;

/**
 * Dagger injector for SyteRenFragment. Its Builder creates one per injected fragment.
 */
public interface SyteRenFragmentSubcomponent extends dagger.android.AndroidInjector<SyteRenFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<SyteRenFragment> {
    }
}
