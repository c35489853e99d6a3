// Stand-in for the device-fingerprint library's DeviceInfoMap (not served by the registry)
package zone.bi.mobile.fingerprint.api.serialize.model;

import java.util.HashMap;

/**
 * Named values collected for one data type; values are plain values, lists or nested maps.
 */
public class DeviceInfoMap extends HashMap<String, Object> {
}
