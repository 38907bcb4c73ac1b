/*
 * Draws the main menu over the themed background and banner, and turns a tap on one of five
 * buttons into a screen change, an external link or a quit prompt. Screen changes go through
 * SCREEN_TEMP and ALPHA rather than SCREEN, so each one starts a fade, and every action is skipped
 * while SCREEN_TEMP already holds a pending target.
 */
package com.brivarex.memory.menu;

import static com.brivarex.memory.MemoryGameState.*;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;

import com.brivarex.memory.ButtonCenter;
import com.brivarex.memory.MainActivity;
import com.brivarex.memory.Notice;
import com.brivarex.memory.SCR;
import com.brivarex.memory.Sound2;

public class MainMenu {
	ButtonCenter[] buttons;

	int action;
	int actionCode;

	int temp_x, temp_y;
	int drawIndex, touchIndex;

	public MainMenu() {
		// Buttons are built only for the horizontal layout; the five slots are new game, how-to,
		// settings, external link and quit, in that order.
		if (ISHORIZONTAL) {
			if (DISPLAY_WIDTH<400){
				buttons = new ButtonCenter[5];
				buttons[0] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[0], DISPLAY_WIDTH / 2, (int) (5.6*U2));
				for (int i = 1; i< 4; i++) {
					 if (i==1) {
						 // Rows are stacked 3.5 units apart: with i from 1 to 3 the centers fall
						 // at 8.4, 11.9 and 15.4 U2.
						 buttons[i] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[20], DISPLAY_WIDTH / 2, (int) (3.5 * (i + 1.4) * U2));
					 }				
					 else{
						 // Slots 2 and 3 take bitmaps 1 and 2, while slot 1 uses bitmap 20.
						 buttons[i] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[i-1], DISPLAY_WIDTH / 2, (int) (3.5 * (i + 1.4) * U2));
					}
				}
				buttons[4] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[3], DISPLAY_WIDTH / 2, DISPLAY_HEIGHT -(int)(10*U2));		
			}
			else{
				buttons = new ButtonCenter[5];
				buttons[0] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[0], DISPLAY_WIDTH / 2, (int) ( 7.0 *U2));
				for (int i = 1; i< 4; i++) {
					 if (i==1) {
						 // Wider displays use an offset of 2 instead of 1.4, which puts the
						 // centers at 10.5, 14 and 17.5 U2.
						 buttons[i] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[20], DISPLAY_WIDTH / 2, (int) (3.5 * (i + 2) * U2));
					 }				
					 else{
						 buttons[i] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[i-1], DISPLAY_WIDTH / 2, (int) (3.5 * (i + 2) * U2));
					}
				}
				buttons[4] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[3], DISPLAY_WIDTH / 2, DISPLAY_HEIGHT -150-(int)(2*U2));		
			}	
		} 
				
	}

	public void Draw(Canvas canvas) {
		if (THEME_WHITE) {
			canvas.drawBitmap(TBITMAP_THEME_WHITE.bitmap[0], 0, 0, null);
		} else {
			canvas.drawBitmap(TBITMAP_THEME_BLACK.bitmap[0], 0, 0, null);
		}
		canvas.drawBitmap(TBITMAP_BANER.bitmap[0],DISPLAY_WIDTH / 2 -TBITMAP_BANER.bitmap[0].getWidth() / 2,(int)( U2/2), null);
		for (drawIndex = 0; drawIndex < 5; drawIndex++) {
			buttons[drawIndex].Draw2(canvas);
		}
	}

	public void touch(MotionEvent event) {
		action = event.getAction();
		actionCode = action & MotionEvent.ACTION_MASK;

		temp_x = (int) event.getX();
		temp_y = (int) event.getY();

		// Only the first button whose Kick accepts the event acts, because the loop breaks after
		// it.
		for (touchIndex = 0; touchIndex < 5; touchIndex++) {
			if (buttons[touchIndex].Kick(event)) {
				sounds.Play(Sound2.BUTTON_CLICK);

				if (touchIndex == 0) {
					if (SCREEN_TEMP == -1) {
						SCREEN_TEMP = SCR.NEWGAME;
						ALPHA = ALPHA_COUNT_MAX;
					}
				} else if (touchIndex == 1) {
					if (SCREEN_TEMP == -1) {
						SCREEN_TEMP = SCR.HUONGDAN;
						ALPHA = ALPHA_COUNT_MAX;
					}
				}
				else if (touchIndex == 4){
					if (SCREEN_TEMP == -1) {
						notice.DoNotice(Notice.QUIT, 0);
					}
				}
				else if (touchIndex == 3) {
					if (SCREEN_TEMP == -1) {
						Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=sampledeveloper");
						// Opens the parsed URI in whatever app handles ACTION_VIEW and leaves
						// SCREEN_TEMP and ALPHA unchanged.
						MainActivity.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
					}
				}
				else if (touchIndex == 2) {
					if (SCREEN_TEMP == -1) {
						SCREEN_TEMP = SCR.SETTING;
						ALPHA = ALPHA_COUNT_MAX;
					}
				}
				
				break;
			}
		}

		if (action == MotionEvent.ACTION_DOWN) {

		} else if (action == MotionEvent.ACTION_UP) {
			// Releasing the finger resets alpha to 255 on every button.
			for (drawIndex = 0; drawIndex < 5; drawIndex++) {
				buttons[drawIndex].alpha = 255;
			}
		}
	}
}
