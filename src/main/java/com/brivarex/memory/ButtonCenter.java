/*
 * Same touch-target behaviour as Button, except that the given (x, y) is the bitmap's centre. Each
 * instance also draws through its own anti-aliased, filtered, dithered Paint, so alpha changes on
 * one button never affect another.
 */
package com.brivarex.memory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class ButtonCenter {
    public Bitmap bitmap;
    public int x, y;
    public int minx, miny, maxx, maxy;
    public float scale = 1.0F;
    public int alpha = 255;
    int str_x, str_y, str_type;

    String string = "";

    boolean isstring = false;

    int action, actionCode;

    int temp_x, temp_y;

    public boolean isdisabled = false;
    public boolean nottouch = false;
    Paint mainPaint = new Paint();

    /**
     * The half sizes use integer division, so odd sizes lose a pixel. A 101-wide bitmap centred at
     * 200 gets halfW 50, a box from 150 to 250 and a left edge of 150. Because the box is
     * exclusive, only x 151..249 counts as a hit.
     */
    public ButtonCenter(Bitmap bitma, int x1, int y1) {
        mainPaint.setAntiAlias(true);
        mainPaint.setFilterBitmap(true);
        mainPaint.setDither(true);
        bitmap = bitma;
        x = x1;
        y = y1;
        // These halves are used both for the hit box and for the top-left shift, which keeps the
        // box and the drawn bitmap aligned.
        int halfW = bitmap.getWidth() / 2;
        int halfH = bitmap.getHeight() / 2;

        minx = x - halfW;
        miny = y - halfH;
        maxx = x + halfW;
        maxy = y + halfH;
        // (x, y) is given as the center; store the top-left corner for drawing
        x = x - halfW;
        y = y - halfH;
    }

    public void SetAbletoTouch(boolean able) {

        nottouch = !able;
    }

    public void Draw(Canvas canvas) {

        canvas.drawBitmap(bitmap, x, y, null);
    }

    /**
     * Draw2 sets alpha on the private mainPaint before drawing; plain Draw ignores alpha entirely.
     */
    public void Draw2(Canvas canvas) {

        mainPaint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, x, y, mainPaint);

    }

    /**
     * The hit test is strictly inside the box; a point on any edge misses. It also resets alpha to
     * 255 whenever the point is outside.
     */
    public boolean check_click(int x1, int y1) {
        if (isdisabled) {
            return false;
        }

        alpha = 255;

        if (x1 > minx && x1 < maxx && y1 > miny && y1 < maxy) {

            alpha = 100;

            return true;
        } else return false;
    }

    /**
     * Returns true only for ACTION_UP inside the box. A down or move inside leaves the button
     * dimmed at alpha 100, and any event outside restores full alpha.
     */
    public boolean Kick(MotionEvent e) {

        if (isdisabled) {
            return false;
        }


        action = e.getAction();
        actionCode = action & MotionEvent.ACTION_MASK;
        temp_x = (int) e.getX();
        temp_y = (int) e.getY();

        if (check_click(temp_x, temp_y) == true) {

            switch (actionCode) {

                case MotionEvent.ACTION_DOWN:
                    alpha = 100;
                    break;
                case MotionEvent.ACTION_MOVE:
                    alpha = 100;

                    break;
                case MotionEvent.ACTION_UP:
                    return true;

            }
        }

        return false;
    }

    public void SetString(String s) {

        string = s;
    }

}
