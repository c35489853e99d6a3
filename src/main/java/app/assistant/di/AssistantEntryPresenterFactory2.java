package app.assistant.di;

import ah0.d_2;
import ah0.i_2;

import com.gartavio.womancalendar.torroNix.assistants.mvp.AssistantEntryPresenter;

/**
 * Each get() asks the module for a new presenter. Any reuse is up to whoever holds this factory.
 */
public final class AssistantEntryPresenterFactory2 implements d_2<AssistantEntryPresenter> {
  private final AssistantEntryPresenterFactory module;

  private AssistantEntryPresenterFactory2(AssistantEntryPresenterFactory module) {
    this.module = module;
  }

  public static AssistantEntryPresenterFactory2 create(AssistantEntryPresenterFactory module) {
    return new AssistantEntryPresenterFactory2(module);
  }

  /**
   * Static, so a presenter can be built from a module without creating a factory.
   */
  public static AssistantEntryPresenter providePresenter(AssistantEntryPresenterFactory module) {
    return i_2.f(module.createPresenter());
  }

  @Override
  public AssistantEntryPresenter get() {
    return providePresenter(module);
  }
}
