/*
 * Builds the Dagger component that gives an AssistantEntryView its presenter. The Builder requires
 * an AppComponent and creates a default AssistantEntryPresenterFactory when no module was set.
 * build() returns an implementation whose bindView writes a presenter into the view through
 * AssistantEntryViewInjector.
 */
package app.assistant.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.torroNix.assistants.mvp.AssistantEntryPresenter;
import com.gartavio.womancalendar.torroNix.assistants.ui.AssistantEntryView;

import app.di2.AppComponent;

import assistantui.AssistantEntryViewInjector;

public final class DaggerAssistantComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AssistantEntryPresenterFactory module;

    private AppComponent dependency;

    private Builder() {
    }

    public Builder setDependency(AppComponent dependency) {
      // Null is rejected here with NullPointerException, at the call, rather than later in
      // build().
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setModule(AssistantEntryPresenterFactory module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AssistantEntryViewBinder build() {
      // The module is optional. Without a setModule call, a fresh default instance is used.
      if (module == null) {
        this.module = new AssistantEntryPresenterFactory();
      }
      // Throws IllegalStateException when setDependency was never called.
      Preconditions.checkBuilderRequirement(dependency, AppComponent.class);
      return new AssistantComponentImpl(module, dependency);
    }
  }

  private static final class AssistantComponentImpl implements AssistantEntryViewBinder {
    private final AssistantComponentImpl component = this;

    Provider<AssistantEntryPresenter> presenterProvider;

    AssistantComponentImpl(AssistantEntryPresenterFactory module,
        AppComponent dependency) {
      initialize(module, dependency);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AssistantEntryPresenterFactory module,
        final AppComponent dependency) {
      // DoubleCheck caches the first presenter it gets. Each component instance therefore creates
      // at most one presenter and gives that same object to every view bound through it.
      this.presenterProvider = DoubleCheck.provider(AssistantEntryPresenterFactory2.create(module));
    }


    private AssistantEntryView injectView(AssistantEntryView instance) {
      AssistantEntryViewInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void bindView(AssistantEntryView view) {
      injectView(view);
    }
  }
}
