/*
 * Adapts AssistantEntryPresenterFactory to Dagger's Factory interface. Every get() call asks the
 * wrapped module for a presenter through createPresenter, and nothing is cached here.
 */
package app.assistant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.gartavio.womancalendar.torroNix.assistants.mvp.AssistantEntryPresenter;

public final class AssistantEntryPresenterFactory2 implements Factory<AssistantEntryPresenter> {
  private final AssistantEntryPresenterFactory module;

  private AssistantEntryPresenterFactory2(AssistantEntryPresenterFactory module) {
    this.module = module;
  }

  public static AssistantEntryPresenterFactory2 create(AssistantEntryPresenterFactory module) {
    return new AssistantEntryPresenterFactory2(module);
  }

  public static AssistantEntryPresenter providePresenter(AssistantEntryPresenterFactory module) {
    // checkNotNullFromProvides throws if createPresenter returns null, so Dagger never hands a
    // null presenter to a view.
    return Preconditions.checkNotNullFromProvides(module.createPresenter());
  }

  @Override
  public AssistantEntryPresenter get() {
    return providePresenter(module);
  }
}
