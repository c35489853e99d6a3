// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by the registry)
package com.yandex.metrica.rtm.client;

public interface IServiceReporter {
}
