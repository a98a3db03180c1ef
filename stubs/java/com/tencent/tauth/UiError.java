// Stand-in for the QQ SDK's com.tencent.tauth.UiError (the QQ SDK is not served by the registries here).
package com.tencent.tauth;

/**
 * A failed QQ call: code, message and detail.
 */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
