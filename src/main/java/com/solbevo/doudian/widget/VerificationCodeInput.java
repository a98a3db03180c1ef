/*
 * An EditText limited to the number input type; getTextContent returns what was typed as a String.
 */
package com.solbevo.doudian.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 短信验证码输入框（只能输数字），getTextContent 取输入的验证码。
 */
public class VerificationCodeInput extends EditText {

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after the superclass has applied the XML attributes, so it overrides any
        // inputType from the layout.
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public String getTextContent() {
        return getText().toString();
    }
}
