/*
 * Declares an empty public class with no fields or methods.
 */
package billing3;

public class BillingStub {


}
