package app.di2;

import com.gartavio.womancalendar.webContent.WebContentActivity;

/**
 * Dagger injector for WebContentActivity. Its Builder creates one per injected activity.
 */
public interface WebContentActivitySubcomponent extends dagger.android.AndroidInjector<WebContentActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<WebContentActivity> {
    }
}
