/*
 * A modal dialog drawn over the game. DoNotice selects a mode (FINISH, QUIT, REPLAY or MENU),
 * loads the message text, swaps bitmaps onto the three centred buttons, sets how many are shown,
 * and raises MemoryGameState.onnotice. Draw dims the screen in the white theme and shows stars for
 * FINISH, then the message and the first n buttons. touch dispatches by mode: it plays click
 * sounds, advances the shared GAME/PLAYER counters, starts screen fades through ALPHA and
 * GAMEPLAYMODE or SCREEN_TEMP, and clears onnotice on some paths. Each lift resets button alpha.
 */
package com.brivarex.memory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

public class Notice {
    /**
     * These mode codes are used by both DoNotice and touch.
     */
    public static final int FINISH = 0, QUIT = 1, REPLAY = 2, MENU = 3;
    Button[] bottons;
    int n_button;
    int type = 0;
    public boolean doalpha = true;
    int TYPE_TIMEOUT = 0;
    int TYPE_FINISH = 1;
    int TYPE_YESNO = 2;
    String message = "";
    int message_dx = MemoryGameState.DISPLAY_WIDTH / 2;
    int message2_dx = MemoryGameState.DISPLAY_WIDTH / 2;

    int width, height;

    int typeyesno = 0;
    /**
     * Star count for FINISH. 0 means no stars; a value of k draws TBITMAP_STARS.bitmap[k - 1].
     */
    int type2 = 0;
    int t, d;

    /**
     * Message anchor, read when the object is built, so DISPLAY_WIDTH and U2 must already be set.
     */
    int x = MemoryGameState.DISPLAY_WIDTH / 2, y = (int) (5 * MemoryGameState.U2);
    Matrix mat;
    /**
     * Number of buttons Draw shows; the array itself always holds three.
     */
    int n = 3;

    ButtonCenter[] buttons = new ButtonCenter[n];
    int i = 0;

    public Notice() {
        for (; i < 3; i++) {
            // Buttons are stacked on the centre column at y = (3 + i) * 4.2 * U2; with U2 = 10
            // that gives 126, 168 and 210. DoNotice later swaps bitmaps but not the hit boxes,
            // which stay sized to bitmap[0].
            buttons[i] = new ButtonCenter(MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[0], MemoryGameState.DISPLAY_WIDTH / 2, (int) ((3 + i) * 4.2 * MemoryGameState.U2));
        }
    }

    synchronized void Draw(Canvas canvas) {
        // The overlay is slightly darker (230) when no stars are shown than with stars (220).
        if (MemoryGameState.THEME_WHITE) {
            if (type2 > 0) {
                canvas.drawARGB(220, 0, 0, 0);
            } else {
                canvas.drawARGB(230, 0, 0, 0);
            }
        }

        if (type2 > 0) {

            canvas.drawBitmap(MemoryGameState.TBITMAP_STARS.bitmap[type2 - 1],
                    (MemoryGameState.DISPLAY_WIDTH / 2) - MemoryGameState.TBITMAP_STARS.bitmap[type2 - 1].getWidth() / 2,
                    (int) (5 * MemoryGameState.U2), null);
            // With stars, the message is drawn one U2 higher than without them.
            MemoryGameState.bitmapfont.drawString(canvas, message, x, y - (int) MemoryGameState.U2, 2);

        } else {
            MemoryGameState.bitmapfont.drawString(canvas, message, x, y, 2);
        }
        // Only the first n buttons are drawn, but ResetAllMouseAlpha and FINISH's touch handling
        // still use all three.
        for (d = 0; d < n; d++) {
            buttons[d].Draw2(canvas);
        }

    }

    /**
     * Within each mode the else-if chain stops at the first button whose Kick reports a lift, so
     * later buttons are not tested for that event.
     */
    void touch(MotionEvent e) {
        switch (type) {
            case FINISH:
                if (buttons[0].Kick(e)) {
                    MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);
                    MemoryGameState.onnotice = false;
                    boolean enable = false;
                    // If the GAME pair equalled the PLAYER pair before advancing, the PLAYER pair
                    // follows the new GAME pair. GAME_I2 rolls over at 24 into GAME_I1, which is
                    // capped at 3. For example, 1/23 becomes 2/0, and 3/23 becomes 3/0 because the
                    // increment to 4 is clamped.
                    if ((MemoryGameState.GAME_I1 == MemoryGameState.PLAYER_I1) && (MemoryGameState.GAME_I2 == MemoryGameState.PLAYER_I2)) {
                        enable = true;
                    }
                    MemoryGameState.GAME_I2++;
                    if (MemoryGameState.GAME_I2 == 24) {
                        MemoryGameState.GAME_I2 = 0;
                        MemoryGameState.GAME_I1++;
                        if (MemoryGameState.GAME_I1 == 4) {
                            MemoryGameState.GAME_I1 = 3;
                        }
                    }
                    if (enable) {
                        MemoryGameState.PLAYER_I1 = MemoryGameState.GAME_I1;
                        MemoryGameState.PLAYER_I2 = MemoryGameState.GAME_I2;
                    }
                    // The fade to GAMEPLAYMODE 2 starts only when SCREEN_TEMP is -1.
                    if (MemoryGameState.SCREEN_TEMP == -1) {
                        MemoryGameState.ALPHA = MemoryGameState.ALPHA_COUNT_MAX;
                        MemoryGameState.GAMEPLAYMODE = 2;
                    }
                    type2 = 0;
                } else if (buttons[1].Kick(e)) {
                    MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);

                    if (MemoryGameState.SCREEN_TEMP == -1) {
                        MemoryGameState.ALPHA = MemoryGameState.ALPHA_COUNT_MAX;
                        MemoryGameState.GAMEPLAYMODE = 2;

                    }
                    type2 = 0;
                    if ((MemoryGameState.GAME_I1 == MemoryGameState.PLAYER_I1) && (MemoryGameState.GAME_I2 == MemoryGameState.PLAYER_I2)) {
                        MemoryGameState.PLAYER_I2++;
                        if (MemoryGameState.PLAYER_I2 == 24) {
                            MemoryGameState.PLAYER_I2 = 0;
                            MemoryGameState.PLAYER_I1++;
                            if (MemoryGameState.PLAYER_I1 == 4) {
                                MemoryGameState.PLAYER_I1 = 3;
                            }
                        }
                    }
                } else if (buttons[2].Kick(e)) {
                    MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);

                    if (MemoryGameState.SCREEN_TEMP == -1) {
                        MemoryGameState.ALPHA = MemoryGameState.ALPHA_COUNT_MAX;
                        MemoryGameState.SCREEN_TEMP = SCR.MENU;

                    }
                    type2 = 0;
                    if ((MemoryGameState.GAME_I1 == MemoryGameState.PLAYER_I1) && (MemoryGameState.GAME_I2 == MemoryGameState.PLAYER_I2)) {
                        MemoryGameState.PLAYER_I2++;
                        if (MemoryGameState.PLAYER_I2 == 24) {
                            MemoryGameState.PLAYER_I2 = 0;
                            MemoryGameState.PLAYER_I1++;
                            if (MemoryGameState.PLAYER_I1 == 4) {
                                MemoryGameState.PLAYER_I1 = 3;
                            }
                        }
                    }
                }
                // Saving runs on every FINISH touch event, including moves and misses.
                MemoryGameState.SaveInfo();
                break;
            case QUIT:

                // Music is stopped and the sound pool released before saving, then the activity is
                // finished.
                if (buttons[0].Kick(e)) {
                    MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);
                    MemoryGameState.onnotice = false;
                    MemoryGameState.soundtheme.Stop();
                    MemoryGameState.sounds.Exit();
                    MemoryGameState.SaveInfo();
                    MainActivity.activity.finish();

                } else if (buttons[1].Kick(e)) {
                    MemoryGameState.onnotice = false;
                    MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);
                }
                break;
            case REPLAY:

                // Confirming a replay starts the fade but leaves onnotice set; only the second
                // button clears it.
                if (buttons[0].Kick(e)) {
                    MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);
                    if (MemoryGameState.SCREEN_TEMP == -1) {

                        MemoryGameState.ALPHA = MemoryGameState.ALPHA_COUNT_MAX;
                        MemoryGameState.GAMEPLAYMODE = 2;

                    }

                } else if (buttons[1].Kick(e)) {
                    MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);
                    MemoryGameState.onnotice = false;
                }

                break;
            case MENU:
                // The click sound and the fade to SCR.MENU are gated on SCREEN_TEMP being -1, but
                // App.ads.setTurnON runs on every confirm.
                if (buttons[0].Kick(e)) {
                    if (MemoryGameState.SCREEN_TEMP == -1) {
                        MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);
                        MemoryGameState.ALPHA = MemoryGameState.ALPHA_COUNT_MAX;
                        MemoryGameState.SCREEN_TEMP = SCR.MENU;
                    }
                    App.ads.setTurnON();
                } else if (buttons[1].Kick(e)) {
                    MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);
                    MemoryGameState.onnotice = false;
                }
                break;
        }
        // The lift is read from App.action rather than from e. Every button returns to full alpha
        // after a lift, so no dimmed press lingers.
        if (App.action == MotionEvent.ACTION_UP) ResetAllMouseAlpha();


    }

    /**
     * point is only used in FINISH mode; only FINISH restores n to 3. The two-button modes use
     * bitmaps 14 and 15. An unknown type still raises onnotice but keeps the previous message and
     * buttons.
     */
    public void DoNotice(int type1, int point) {
        this.type = type1;
        MemoryGameState.onnotice = true;


        switch (this.type) {
            case FINISH:
                type2 = point;
                message = MainActivity.context.getResources().getString(
                        R.string.finish);
                buttons[0].bitmap = MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[16];
                buttons[1].bitmap = MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[17];
                buttons[2].bitmap = MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[18];
                n = 3;
                break;
            case QUIT:
                n = 2;
                message = MainActivity.context.getResources().getString(
                        R.string.exit);
                buttons[0].bitmap = MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[14];
                buttons[1].bitmap = MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[15];

                break;
            case REPLAY:
                n = 2;
                message = MainActivity.context.getResources().getString(
                        R.string.replay);
                buttons[0].bitmap = MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[14];
                buttons[1].bitmap = MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[15];
                break;
            case MENU:
                n = 2;
                message = MainActivity.context.getResources().getString(
                        R.string.go);
                buttons[0].bitmap = MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[14];
                buttons[1].bitmap = MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[15];
                break;

        }

        // Clears any dimming left over from the previous notice.
        ResetAllMouseAlpha();

    }

    public void SetMessages(String s1, String s2) {

    }

    /**
     * Resets all three buttons regardless of n.
     */
    public void ResetAllMouseAlpha() {

        for (int i = 0; i < 3; i++)
            buttons[i].alpha = 255;
    }
}
