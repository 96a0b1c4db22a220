/*
 * Draws a column of index strings, each in an equal slice of the view's height, and maps the y
 * position of a touch to the slice under it. setIndexItems replaces the strings and redraws the
 * view. While the finger is down or moving, touches call the listener with the string of the
 * touched slice.
 */
package org.vv.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A side bar of index letters, drawn top to bottom; touching a letter tells the listener.
 */
public class WaveSideBar extends View {
    /**
     * Starts empty, so drawing and touch handling already work before setIndexItems is called.
     */
    private String[] indexItems = new String[0];
    private OnSelectIndexItemListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Math.max prevents division by zero when there are no items. A 600-pixel view with 6
        // items gives slices of 100.
        return (float) getHeight() / Math.max(1, indexItems.length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < indexItems.length; i++) {
            // Centres each string horizontally and puts its baseline half a text size below the
            // middle of its slice. For slice 2 of height 100 with 14-pixel text, the baseline is
            // at 200 + (100 + 14) / 2 = 257.
            canvas.drawText(indexItems[i], getWidth() / 2f, itemHeight * i + (itemHeight + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            // With no items the down event is refused, so the rest of the gesture is not delivered
            // here.
            return false;
        }
        // Truncating y divided by the slice height picks the slice: y = 450 with slices of 100
        // gives index 4. A y past the bottom gives an index beyond the end, which the range check
        // below skips.
        int index = (int) (event.getY() / itemHeight());
        if (index >= 0 && index < indexItems.length && listener != null
                && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
            listener.onSelectIndexItem(indexItems[index]);
        }
        // Once items exist, every event is consumed, so the move events of the same gesture keep
        // arriving here.
        return true;
    }
}
