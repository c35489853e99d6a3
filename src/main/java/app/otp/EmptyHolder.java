/*
 * Final class with no members; its instances carry no state.
 */
package app.otp;

public final class EmptyHolder {
}
