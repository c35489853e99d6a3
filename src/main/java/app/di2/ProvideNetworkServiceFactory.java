/*
 * Offers only a static helper that builds an AssistantApi from an ApiService through
 * NetworkModule.provideAssistantApi, rejecting a null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.data.api.ApiService;
import syvavio.assistant.data.network.AssistantApi;

public final class ProvideNetworkServiceFactory {
  public static AssistantApi provideNetworkService(NetworkModule instance,
      ApiService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssistantApi(service));
  }
}
