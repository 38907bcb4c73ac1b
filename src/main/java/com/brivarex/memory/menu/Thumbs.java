/*
 * Builds and draws a level-select screen of 24 thumbnails plus a back button, and turns taps on
 * them into screen changes. The constructor lays the buttons out once. Draw sets each thumb's
 * bitmap on every call from the player's progress (PLAYER_I1, PLAYER_I2) and the group in
 * thumb_index. touch either requests the new-game screen or stores the chosen level in GAME_I1 and
 * GAME_I2 and sets GAMEPLAYMODE. Draw and touch both use the buttons that only the horizontal
 * branch of the constructor creates.
 */
package com.brivarex.memory.menu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.brivarex.memory.App;
import com.brivarex.memory.ButtonCenter;
import com.brivarex.memory.MainActivity;
import com.brivarex.memory.R;
import com.brivarex.memory.SCR;
import com.brivarex.memory.Sound2;
import com.brivarex.memory.MemoryGameState;

public class Thumbs {
    /**
     * Loop counters kept as fields: d is used by Draw, t by touch.
     */
    int d, t;
    // the level group whose thumbs are shown
    int thumb_index = 0;
    ButtonCenter[] buttons;
    ButtonCenter back;

    public Thumbs() {
        int gap1, gap2;
        int wt, ht;

        // Lays out a grid of 4 columns and 6 rows, centred across the width. With thumb width 100
        // and display width 800: gap1 = 125, wt = 400 - 187 = 213, so columns sit at 213, 338, 463
        // and 588 (middle about 400), and rows start at 62 and step by 100.
        if (MemoryGameState.ISHORIZONTAL) {
            gap1 = (int) (MemoryGameState.TBITMAP_THUMBS.bitmap[0].getWidth() * 1.25);
            gap2 = (int) (MemoryGameState.TBITMAP_THUMBS.bitmap[0].getWidth() * 1.00);
            wt = MemoryGameState.DISPLAY_WIDTH / 2 - (int) (MemoryGameState.TBITMAP_THUMBS.bitmap[0].getWidth() * 1.875);
            ht = gap1 / 2;

            buttons = new ButtonCenter[24];
            for (int row = 0; row < 6; row++) {
                for (int col = 0; col < 4; col++) {
                    buttons[row * 4 + col] = new ButtonCenter(MemoryGameState.TBITMAP_THUMBS.bitmap[0], wt + col * gap1, ht + row * gap2);
                }
            }
            back = new ButtonCenter(MemoryGameState.TBITMAP_BUTTON_MENU.bitmap[13], MemoryGameState.DISPLAY_WIDTH / 2, MemoryGameState.DISPLAY_HEIGHT - 50 - (int) (MemoryGameState.U2 * 2.0F));
        }
    }

    public void Draw(Canvas canvas) {
        canvas.drawBitmap(MemoryGameState.TBITMAP_THEME_WHITE.bitmap[0], 0, 0, null);
        back.Draw2(canvas);

        for (d = 0; d < 24; d++) {
            MemoryGameState.Show("AAAAAAAAAAAA  " + MemoryGameState.PLAYER_I1 + " " + MemoryGameState.PLAYER_I2);
            // A thumb counts as unlocked only when its group is at or below PLAYER_I1 and its
            // index is at or below PLAYER_I2. For example, with PLAYER_I2 = 5, thumbs 0–5 show
            // their GAME_DATA picture and thumbs 6–23 show bitmap 4.
            if (thumb_index <= MemoryGameState.PLAYER_I1 && d <= MemoryGameState.PLAYER_I2) {
                buttons[d].bitmap = MemoryGameState.TBITMAP_THUMBS.bitmap[MemoryGameState.GAME_DATA[thumb_index][d]];
            } else {
                buttons[d].bitmap = MemoryGameState.TBITMAP_THUMBS.bitmap[4];
            }
            buttons[d].Draw2(canvas);
        }
    }

    public void touch(MotionEvent event) {
        if (back.Kick(event)) {
            MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);

            // Acts only when SCREEN_TEMP is -1, so a tap made while a screen change is already set
            // is ignored.
            if (MemoryGameState.SCREEN_TEMP == -1) {
                MemoryGameState.SCREEN_TEMP = SCR.NEWGAME;
                MemoryGameState.ALPHA = MemoryGameState.ALPHA_COUNT_MAX;
            }
        } else {
            for (t = 0; t < 24; t++) {
                if (buttons[t].Kick(event)) {
                    // A tap on a thumb past PLAYER_I2 shows the "not" string resource and breaks
                    // out before the ad call below.
                    if (t > MemoryGameState.PLAYER_I2) {
                        // locked thumb: show a message and do not start the game
                        MemoryGameState.TOAST(MainActivity.context.getResources().getString(R.string.not));
                        break;
                    } else {
                        if (MemoryGameState.SCREEN_TEMP == -1) {
                            MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);
                            MemoryGameState.GAME_I1 = thumb_index;
                            MemoryGameState.GAME_I2 = t;
                            MemoryGameState.ALPHA = MemoryGameState.ALPHA_COUNT_MAX;
                            MemoryGameState.GAMEPLAYMODE = 2;
                        }
                    }
                    // Reached only for thumbs at or below PLAYER_I2, even when SCREEN_TEMP stopped
                    // the level from starting.
                    App.ads.setTurnON();
                    break;
                }
            }

        }

        // Switches on App.action, not on the event's own action. On release, the alpha of every
        // button goes back to 255.
        switch (App.action) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_UP:
                for (t = 0; t < 24; t++) {
                    buttons[t].alpha = 255;
                }
                back.alpha = 255;
                break;
        }
    }

}
