// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by the registry)
package com.yandex.metrica.rtm.service;

import android.content.Context;
import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;
import java.util.concurrent.Executor;

/** Holds what a reporter needs to forward events: crash directory, context, executor, defaults. */
public class EventToReporterProxy {

    private final CrashesDirectoryProvider crashesDirectoryProvider;
    private final Context context;
    private final Executor executor;
    private final DefaultValuesProvider defaultValuesProvider;

    public EventToReporterProxy(
            CrashesDirectoryProvider crashesDirectoryProvider,
            Context context,
            Executor executor,
            DefaultValuesProvider defaultValuesProvider) {
        this.crashesDirectoryProvider = crashesDirectoryProvider;
        this.context = context;
        this.executor = executor;
        this.defaultValuesProvider = defaultValuesProvider;
    }
}
