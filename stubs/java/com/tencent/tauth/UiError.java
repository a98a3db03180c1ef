// Stand-in for the QQ SDK's com.tencent.tauth.UiError (the QQ SDK is not served by the registries here).
package com.tencent.tauth;

/**
 * A failed QQ call.
 */
public class UiError {
}
