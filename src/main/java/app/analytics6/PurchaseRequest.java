/*
 * Groups a purchase id with the device and Integrations settings into one Gson body with the keys
 * "analytics", "device" and "purchase_id". The constructor stores each reference as given, nulls
 * included.
 */
package app.analytics6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseRequest {

    @Expose
    @SerializedName("analytics")
    public final Integrations analytics;

    @Expose
    @SerializedName("device")
    public final DeviceInfo device;

    @Expose
    @SerializedName("purchase_id")
    public final String purchaseId;

    public PurchaseRequest(Integrations analytics,
                           DeviceInfo device,
                           String purchaseId) {
        this.analytics = analytics;
        this.device = device;
        this.purchaseId = purchaseId;
    }
}
