/*
 * Collects a six-character code from an on-screen keypad rather than the system keyboard. add
 * appends one character, remove deletes the last, and the listener fires once the sixth character
 * is added.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 提货码输入框：由自定义键盘通过 add / remove 输入，输满位数时回调 OnInputFinishedListener
 */
public class PayInputCodeEditText extends AppCompatEditText {

    public interface OnInputFinishedListener {
        void onInputFinished(String code);
    }

    /**
     * 提货码位数
     */
    private static final int CODE_LENGTH = 6;

    private OnInputFinishedListener mOnInputFinishedListener;

    public PayInputCodeEditText(Context context) {
        this(context, null);
    }

    public PayInputCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TYPE_NULL keeps the soft keyboard from opening, so the text changes only through add,
        // remove or setText.
        setInputType(InputType.TYPE_NULL);
        // Also caps text passed to setText at six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        mOnInputFinishedListener = listener;
    }

    /**
     * 追加一位
     */
    public void add(String value) {
        String text = getText() == null ? "" : getText().toString();
        if (text.length() >= CODE_LENGTH) {
            return;
        }
        text = text + value;
        // For example, "12345" plus "6" becomes "123456" and the listener receives it. A seventh
        // add is ignored by the check above. Only add fires the listener, never setText or remove.
        setText(text);
        if (text.length() == CODE_LENGTH && mOnInputFinishedListener != null) {
            mOnInputFinishedListener.onInputFinished(text);
        }
    }

    /**
     * 删除最后一位
     */
    public void remove() {
        String text = getText() == null ? "" : getText().toString();
        // Empty text is left as it is.
        if (text.length() > 0) {
            setText(text.substring(0, text.length() - 1));
        }
    }
}
