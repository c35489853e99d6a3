/*
 * Lists three product types, INAPP, SUBS and UNKNOWN, used by BillingInfo's type field.
 */
package billing3;

public enum ProductType {
  INAPP, SUBS, UNKNOWN
}
