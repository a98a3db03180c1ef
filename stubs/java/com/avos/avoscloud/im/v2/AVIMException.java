// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMException (the LeanCloud SDK is not served by the registries here).
package com.avos.avoscloud.im.v2;

/**
 * A failed chat operation, handed to the callbacks (null when the operation succeeded).
 */
public class AVIMException extends Exception {
}
