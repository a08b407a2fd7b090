/*
 * Draws text justified to the full width, replacing TextView's own text drawing whenever a layout
 * exists. Line breaks come from the existing layout. Each line except the last of a paragraph is
 * drawn one code point at a time, with equal extra space between characters.
 */
package com.lanvevo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的 TextView：除段落最后一行外，每行的字均匀铺满整行宽度。
 */
public class JustifyTextView_bk extends TextView {

    public JustifyTextView_bk(Context context) {
        super(context);
    }

    public JustifyTextView_bk(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before a layout exists there is nothing to justify, so normal drawing is used.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = layout.getText().toString();
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float left = getCompoundPaddingLeft();
        int lines = layout.getLineCount();
        for (int i = 0; i < lines; i++) {
            int start = layout.getLineStart(i);
            // Caps the end at the text length so substring cannot go past the end.
            int end = Math.min(layout.getLineEnd(i), text.length());
            String line = text.substring(start, end);
            // A line ending in a newline, or the final line, ends a paragraph. It is drawn
            // left-aligned without stretching.
            boolean lastOfParagraph = i == lines - 1 || line.endsWith("\n");
            if (line.endsWith("\n")) line = line.substring(0, line.length() - 1);
            float y = getExtendedPaddingTop() + layout.getLineBaseline(i);
            // Counts code points rather than chars, so a surrogate pair counts as one glyph.
            int n = line.codePointCount(0, line.length());
            if (lastOfParagraph || n < 2) {
                canvas.drawText(line, left, y, paint);
                continue;
            }
            // Spreads the leftover width over the n - 1 gaps. A 300-pixel line whose text measures
            // 270 pixels across 4 glyphs gets 10 pixels between each pair.
            float gap = (width - paint.measureText(line)) / (n - 1);
            float x = left;
            for (int k = 0; k < line.length(); ) {
                int next = line.offsetByCodePoints(k, 1);
                String ch = line.substring(k, next);
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
                k = next;
            }
        }
    }
}
