// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the Alipay SDK is not served by the registries here).
// A billing stand-in: no payment is made on this machine, so every payment answers "cancelled by the user".
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Runs an Alipay payment and answers its result string. Here it answers unpaid (resultStatus 6001),
 * unless a test has called {@link #answerPaidForTest}.
 */
public class PayTask {
    static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
    static final String PAID = "resultStatus={9000};memo={};result={}";
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /**
     * Ignores both arguments and answers at once, whereas Alipay's pay blocks until its payment
     * screen closes.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return answerPaid ? PAID : CANCELLED;
    }

    /** For tests only: makes later payments answer paid (9000), or unpaid again with false. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }
}
