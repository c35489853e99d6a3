/*
 * Keeps gatekeeper flags for each app id in concurrent maps. Each put replaces that app's whole
 * set, and when two flags share a name, the later one wins.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {
    private val gateKeepersByAppId = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     * Returns null for an unknown app id, otherwise a snapshot list in no set order.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? = gateKeepersByAppId[appId]?.values?.toList()

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepers = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            gateKeepers[gateKeeper.name] = gateKeeper
        }
        gateKeepersByAppId[appId] = gateKeepers
    }
}
