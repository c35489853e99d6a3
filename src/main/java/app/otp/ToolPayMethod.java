/*
 * Two constants, each returning a fixed CamelCase label from getLabel; for example,
 * TOOL_PAY_WITH_CARDS gives "ToolPayWithCards".
 */
package app.otp;

public enum ToolPayMethod implements LabeledValue {
    TOOL_PAY_WITH_CARDS("ToolPayWithCards"),
    TOOL_PAY_WITH_PAYMENT_ACCOUNT("ToolPayWithPaymentAccount");

    public final String label;

    ToolPayMethod(String value) {
        this.label = value;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
