package app.di2;

import ah0.i_2;
import app.data.api.ApiService;
import syvavio.assistant.data.network.AssistantApi;

/**
 * This is only a static helper. Unlike the other factories here, it has no get().
 */
public final class ProvideNetworkServiceFactory {
  public static AssistantApi provideNetworkService(NetworkModule instance,
      ApiService service) {
    return i_2.f(instance.provideAssistantApi(service));
  }
}
