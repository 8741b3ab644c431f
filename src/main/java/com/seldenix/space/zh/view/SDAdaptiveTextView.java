/*
 * Wraps text by inserting explicit newline characters wherever a line would overflow the view's
 * content width, measuring each character with the view's own Paint. setAdaptiveText sets the
 * text, rewraps it and sets the result.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自适应TextView
 */
public class SDAdaptiveTextView extends TextView {

    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置文本的时候需要调用该方法，否则没有效果
     *
     * @param text 要显示的文本
     */
    public void setAdaptiveText(String text) {
        // The text is set first because adaptiveText reads it back from the view instead of taking
        // it as an argument.
        this.setText(text);
        String newText = adaptiveText(this);
        this.setText(newText);
    }

    /**
     * 给TextView中的内容自加换行符
     *
     * @return 加入换行符后的文本
     */
    private String adaptiveText(TextView desView) {
        String oldText = desView.getText().toString();
        String newText = "";
        Paint paint = desView.getPaint();

        // Content width excludes padding. Before layout getWidth() is 0, so each character then
        // ends up on its own line.
        float width = desView.getWidth() - desView.getPaddingLeft()
                - desView.getPaddingRight();

        String text = oldText.replaceAll("\r", "");
        // split drops trailing empty strings, so newlines at the very end of the text do not
        // survive rewrapping.
        String[] array = text.split("\n");
        for (int n = 0; n < array.length; n++) {
            String item = array[n];
            // Each line after the first starts on a new line, as in the original text.
            if (n > 0) {
                newText += "\n";
            }
            float oldLength = paint.measureText(item);
            if (oldLength <= width) {
                newText += item;
                continue;
            }
            float temp = 0;
            // Worked case: with a width of 100 and characters 30 wide, the totals run 30, 60, 90,
            // then 120 overflows. A newline goes in, i-- retries that character, and the next line
            // starts again at 30.
            for (int i = 0; i != item.length(); ++i) {
                char ch = item.charAt(i);
                float l = paint.measureText(String.valueOf(ch));
                temp += l;
                // a character wider than the line still takes a line of its own
                if (temp <= width || temp == l) {
                    newText += ch;
                } else {
                    newText += "\n";
                    i--;
                    temp = 0;
                }
            }
        }

        return newText;

    }
}
