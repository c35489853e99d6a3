/*
 * Builds the body for validating a purchase. The constructor copies the four values out of a
 * ReceiptInfo into top-level fields, so the JSON holds cost, currency, receipt and signature
 * beside client, user, device and analytics settings instead of nesting a receipt object.
 * ReceiptInfo only carries those values into the constructor.
 */
package app.analytics6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseValidationRequest {

    @Expose
    @SerializedName("analytics")
    public final Integrations analytics;

    @Expose
    @SerializedName("device")
    public final DeviceInfo device;

    @Expose
    @SerializedName("cost_in_micros")
    public final long costInMicros;

    @Expose
    @SerializedName("currency")
    public final String currency;

    @Expose
    @SerializedName("receipt")
    public final String receipt;

    @Expose
    @SerializedName("receipt_signature")
    public final String receiptSignature;

    /**
     * Serialized under the key "client", not under the field's own name.
     */
    @Expose
    @SerializedName("client")
    public final String clientId;

    @Expose
    @SerializedName("user_uuid")
    public final String userUuid;

    public PurchaseValidationRequest(String clientId,
                                     String userUuid,
                                     DeviceInfo device,
                                     ReceiptInfo receiptInfo,
                                     Integrations analytics) {
        this.clientId = clientId;
        this.userUuid = userUuid;
        this.analytics = analytics;
        this.device = device;
        // receiptInfo must be non-null, because dereferencing it here throws NullPointerException
        // otherwise.
        this.costInMicros = receiptInfo.costInMicros;
        this.currency = receiptInfo.currency;
        this.receipt = receiptInfo.receipt;
        this.receiptSignature = receiptInfo.receiptSignature;
    }

    /**
     * Its fields are package-private and have no Expose annotation, so these values reach JSON
     * only through the copies made in the outer constructor.
     */
    public static class ReceiptInfo {

        final long costInMicros;
        final String currency;
        final String receipt;
        final String receiptSignature;

        public ReceiptInfo(long costInMicros,
                           String currency,
                           String receipt,
                           String receiptSignature) {
            this.costInMicros = costInMicros;
            this.currency = currency;
            this.receipt = receipt;
            this.receiptSignature = receiptSignature;
        }
    }
}
