package billing3;

/**
 * Enum for selecting Billing Library.
 */
public enum BillingLibrary {
  /**
   * NONE is a third choice beside the two library versions.
   */
  LIBRARY_V3, LIBRARY_V4, NONE
}
