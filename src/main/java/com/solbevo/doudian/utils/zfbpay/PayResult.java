/*
 * Pulls the resultStatus code out of an Alipay result string. It reads the text between
 * "resultStatus={" and the next "}", and keeps null when the prefix is missing or the input is
 * null.
 */
package com.solbevo.doudian.utils.zfbpay;

/**
 * 支付宝支付结果，解析 "resultStatus={9000};memo={...};result={...}" 形式的字符串。
 * resultStatus：9000 成功，8000 处理中，6001 用户取消。
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        String prefix = "resultStatus={";
        // A null input is treated like a missing prefix, leaving resultStatus null.
        int start = rawResult == null ? -1 : rawResult.indexOf(prefix);
        if (start >= 0) {
            start += prefix.length();
            // Example: "resultStatus={9000};memo={}" starts after the prefix and stops at the
            // first "}", giving "9000".
            resultStatus = rawResult.substring(start, rawResult.indexOf("}", start));
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
