/*
 * Holds one purchase record: the product type, sku, purchase token and purchase time are fixed at
 * construction, the send time can change, and toString prints all five values.
 */
package billing3;

public class BillingInfo {

  public final ProductType type;
  public final String sku;
  public final String purchaseToken;
  public final long purchaseTime;
  /**
   * The only non-final field, so code holding the object can reassign it after construction.
   */
  public long sendTime;

  public BillingInfo(ProductType type,
                     String sku, String purchaseToken, long purchaseTime,
                     long sendTime) {
    this.type = type;
    this.sku = sku;
    this.purchaseToken = purchaseToken;
    this.purchaseTime = purchaseTime;
    this.sendTime = sendTime;
  }

  @Override
  public String toString() {
    return "BillingInfo{" +
        "type=" + type +
        "sku='" + sku + '\'' +
        "purchaseToken='" + purchaseToken + '\'' +
        "purchaseTime=" + purchaseTime +
        "sendTime=" + sendTime +
        '}';
  }
}
