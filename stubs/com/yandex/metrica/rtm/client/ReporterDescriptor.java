// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by the registry)
package com.yandex.metrica.rtm.client;

/** Names a reporter and says whether it only pretends to send. */
public class ReporterDescriptor {

    private final String name;
    private final boolean dryRun;

    public ReporterDescriptor(String name, boolean dryRun) {
        this.name = name;
        this.dryRun = dryRun;
    }

    public String getName() {
        return name;
    }

    public boolean isDryRun() {
        return dryRun;
    }
}
