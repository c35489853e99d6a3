/*
 * Maps thirty enum constants to fixed label strings, which getLabel returns through the
 * LabeledValue interface. Each label is its constant name in CamelCase without underscores; for
 * example, RQ_GOOD_CREATE_BINDING gives "RQGoodCreateBinding".
 */
package app.otp;

public enum BindingAnalyticsEvent implements LabeledValue {
    /**
     * Callers get the label string, not name(). Renaming a constant leaves its label unchanged,
     * while editing a string changes what getLabel returns.
     */
    RQ_BINDING_SESSION_ID("RQBindingSessionId"),
    RQ_GOOD_BINDING_SESSION_ID("RQGoodBindingSessionId"),
    RQ_FAIL_BINDING_SESSION_ID("RQFailBindingSessionId"),
    RS_GOOD_BINDING_SESSION_ID("RSGoodBindingSessionId"),
    RS_FAIL_BINDING_SESSION_ID("RSFailBindingSessionId"),
    RQ_CREATE_BINDING("RQCreateBinding"),
    RQ_GOOD_CREATE_BINDING("RQGoodCreateBinding"),
    RQ_FAIL_CREATE_BINDING("RQFailCreateBinding"),
    RS_GOOD_CREATE_BINDING("RSGoodCreateBinding"),
    RS_FAIL_CREATE_BINDING("RSFailCreateBinding"),
    RQ_CONFIRM_BINDING("RQConfirmBinding"),
    RQ_GOOD_CONFIRM_BINDING("RQGoodConfirmBinding"),
    RQ_FAIL_CONFIRM_BINDING("RQFailConfirmBinding"),
    RQ_CHECK_BINDING("RQCheckBinding"),
    RQ_GOOD_CHECK_BINDING("RQGoodCheckBinding"),
    RQ_FAIL_CHECK_BINDING("RQFailCheckBinding"),
    RS_GOOD_CHECK_BINDING("RSGoodCheckBinding"),
    RS_FAIL_CHECK_BINDING("RSFailCheckBinding"),
    RQ_PAY_BINDING("RQPayBinding"),
    RQ_GOOD_PAY_BINDING("RQGoodPayBinding"),
    RQ_FAIL_PAY_BINDING("RQFailPayBinding"),
    RQ_PAY_BINDING_V2("RQPayBindingV2"),
    RQ_GOOD_PAY_BINDING_V2("RQGoodPayBindingV2"),
    RQ_FAIL_PAY_BINDING_V2("RQFailPayBindingV2"),
    RS_GOOD_PAY_BINDING("RSGoodPayBinding"),
    RS_FAIL_PAY_BINDING("RSFailPayBinding"),
    TOUCH_BACK("TouchBack"),
    TOUCH_PAY_OTHER_WAY("TouchPayOtherWay"),
    LC_PAY_BINDING_ERROR_VIEW_APPEARED("LCPayBindingErrorViewAppeared"),
    LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED("LCPayBindingErrorViewDisappeared");

    /**
     * Set once per constant in the constructor and never changed afterwards.
     */
    public final String value;

    BindingAnalyticsEvent(String value) {
        this.value = value;
    }

    @Override
    public final String getLabel() {
        return this.value;
    }
}
