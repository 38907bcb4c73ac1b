package com.brivarex.memory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

public class Notice {
    public static final int FINISH = 0, QUIT = 1, REPLAY = 2, MENU = 3;
    Button[] bottons;
    int n_button;
    int type = 0;
    public boolean doalpha = true;
    int TYPE_TIMETOUT = 0;
    int TYPE_FINISH = 1;
    int TYPE_YESNO = 2;
    String message = "";
    int message_dx = T.DISPLAY_WIDTH / 2;
    int message2_dx = T.DISPLAY_WIDTH / 2;

    int width, height;

    int typeyesno = 0;
    int type2 = 0;
    int t, d;

    int x = T.DISPLAY_WIDTH / 2, y = (int) (5 * T.U2);
    Matrix mat;
    int n = 3;

    ButtonCenter[] buttons = new ButtonCenter[n];
    int i = 0;

    public Notice() {
        for (; i < 3; i++) {
            buttons[i] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[0], T.DISPLAY_WIDTH / 2, (int) ((3 + i) * 4.2 * T.U2));
        }
    }

    synchronized void Draw(Canvas canvas) {
        if (T.THEME_WHITE) {
            if (type2 > 0) {
                canvas.drawARGB(220, 0, 0, 0);
            } else {
                canvas.drawARGB(230, 0, 0, 0);
            }
        }

        if (type2 > 0) {

            canvas.drawBitmap(T.TBITMAP_STARS.bitmap[type2 - 1],
                    (T.DISPLAY_WIDTH / 2) - T.TBITMAP_STARS.bitmap[type2 - 1].getWidth() / 2,
                    (int) (5 * T.U2), null);
            T.bitmapfont.drawString(canvas, message, x, y - (int) T.U2, 2);

        } else {
            T.bitmapfont.drawString(canvas, message, x, y, 2);
        }
        for (d = 0; d < n; d++) {
            buttons[d].Draw2(canvas);
        }

    }

    void toch(MotionEvent e) {
        switch (type) {
            case FINISH:
                if (buttons[0].Kick(e)) {
                    T.sounds.Play(Sound2.BUTTON_CLICK);
                    T.onnotice = false;
                    boolean enable = false;
                    if ((T.GAME_I1 == T.PLAYER_I1) && (T.GAME_I2 == T.PLAYER_I2)) {
                        enable = true;
                    }
                    T.GAME_I2++;
                    if (T.GAME_I2 == 24) {
                        T.GAME_I2 = 0;
                        T.GAME_I1++;
                        if (T.GAME_I1 == 4) {
                            T.GAME_I1 = 3;
                        }
                    }
                    if (enable) {
                        T.PLAYER_I1 = T.GAME_I1;
                        T.PLAYER_I2 = T.GAME_I2;
                    }
                    if (T.SCREEN_TEMP == -1) {
                        T.ALPHA = T.ALPHA_COUNT_MAX;
                        T.GAMEPLAYMODE = 2;
                    }
                    type2 = 0;
                } else if (buttons[1].Kick(e)) {
                    T.sounds.Play(Sound2.BUTTON_CLICK);

                    if (T.SCREEN_TEMP == -1) {
                        T.ALPHA = T.ALPHA_COUNT_MAX;
                        T.GAMEPLAYMODE = 2;

                    }
                    type2 = 0;
                    if ((T.GAME_I1 == T.PLAYER_I1) && (T.GAME_I2 == T.PLAYER_I2)) {
                        T.PLAYER_I2++;
                        if (T.PLAYER_I2 == 24) {
                            T.PLAYER_I2 = 0;
                            T.PLAYER_I1++;
                            if (T.PLAYER_I1 == 4) {
                                T.PLAYER_I1 = 3;
                            }
                        }
                    }
                } else if (buttons[2].Kick(e)) {
                    T.sounds.Play(Sound2.BUTTON_CLICK);

                    if (T.SCREEN_TEMP == -1) {
                        T.ALPHA = T.ALPHA_COUNT_MAX;
                        T.SCREEN_TEMP = 1;

                    }
                    type2 = 0;
                    if ((T.GAME_I1 == T.PLAYER_I1) && (T.GAME_I2 == T.PLAYER_I2)) {
                        T.PLAYER_I2++;
                        if (T.PLAYER_I2 == 24) {
                            T.PLAYER_I2 = 0;
                            T.PLAYER_I1++;
                            if (T.PLAYER_I1 == 4) {
                                T.PLAYER_I1 = 3;
                            }
                        }
                    }
                }
                T.SaveInfo();
                break;
            case QUIT:

                if (buttons[0].Kick(e)) {
                    T.sounds.Play(Sound2.BUTTON_CLICK);
                    T.onnotice = false;
                    T.soundtheme.Stop();
                    T.sounds.Exit();
                    T.SaveInfo();
                    MainActivity.activity.finish();

                } else if (buttons[1].Kick(e)) {
                    T.onnotice = false;
                    T.sounds.Play(Sound2.BUTTON_CLICK);
                }
                break;
            case REPLAY:

                if (buttons[0].Kick(e)) {
                    T.sounds.Play(Sound2.BUTTON_CLICK);
                    if (T.SCREEN_TEMP == -1) {

                        T.ALPHA = T.ALPHA_COUNT_MAX;
                        T.GAMEPLAYMODE = 2;

                    }

                } else if (buttons[1].Kick(e)) {
                    T.sounds.Play(Sound2.BUTTON_CLICK);
                    T.onnotice = false;
                }

                break;
            case MENU:
                if (buttons[0].Kick(e)) {
                    if (T.SCREEN_TEMP == -1) {
                        T.sounds.Play(Sound2.BUTTON_CLICK);
                        T.ALPHA = T.ALPHA_COUNT_MAX;
                        T.SCREEN_TEMP = 1;
                    }
                    App.ads.setTurnON();
                } else if (buttons[1].Kick(e)) {
                    T.sounds.Play(Sound2.BUTTON_CLICK);
                    T.onnotice = false;
                }
                break;
        }
        if (App.action == MotionEvent.ACTION_UP) ResetAllMouseAlpha();


    }

    public void DoNotice(int type1, int point) {
        this.type = type1;
        T.onnotice = true;


        switch (this.type) {
            case FINISH:
                type2 = point;
                message = MainActivity.context.getResources().getString(
                        R.string.finish);
                buttons[0].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[16];
                buttons[1].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[17];
                buttons[2].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[18];
                n = 3;
                break;
            case QUIT:
                n = 2;
                message = MainActivity.context.getResources().getString(
                        R.string.exit);
                buttons[0].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[14];
                buttons[1].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[15];

                break;
            case REPLAY:
                n = 2;
                message = MainActivity.context.getResources().getString(
                        R.string.replay);
                buttons[0].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[14];
                buttons[1].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[15];
                break;
            case MENU:
                n = 2;
                message = MainActivity.context.getResources().getString(
                        R.string.go);
                buttons[0].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[14];
                buttons[1].bitmap = T.TBITMAP_BUTTON_MENU.bitmap[15];
                break;

        }

        ResetAllMouseAlpha();

    }

    public void SetMessages(String s1, String s2) {

    }

    public void ResetAllMouseAlpha() {

        for (int i = 0; i < 3; i++)
            buttons[i].anpla = 255;
    }
}
