/*
 * Level-select menu with four level buttons and a back button over the themed background. A tap on
 * an unlocked level records it in App.thumbs.thumb_index and fades to the thumbnail screen, a tap
 * on a locked level shows a toast, and back fades to the main menu.
 */
package com.brivarex.memory.menu;

import static com.brivarex.memory.MemoryGameState.*;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.brivarex.memory.App;
import com.brivarex.memory.ButtonCenter;
import com.brivarex.memory.MainActivity;
import com.brivarex.memory.R;
import com.brivarex.memory.SCR;
import com.brivarex.memory.Sound2;

public class MenuNewGame {

	ButtonCenter[] buttons;
	int drawIndex, touchIndex;
	
	public MenuNewGame() {
		if (ISHORIZONTAL) {
			buttons=new ButtonCenter[5];
			for (int i = 0; i< 4; i++) {
		        // Level buttons use bitmaps 4 to 7 and are spaced 4 units apart, centered at 6,
		        // 10, 14 and 18 U2.
		        buttons[i] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[4+i], DISPLAY_WIDTH / 2, (int) (4*(i+1.5)*U2));				
			}
			buttons[4] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[13], DISPLAY_WIDTH / 2, DISPLAY_HEIGHT -150 -(int)(2*U2));		
		} 
	}
	
	public void Draw(Canvas canvas){

		if (THEME_WHITE) {
			canvas.drawBitmap(TBITMAP_THEME_WHITE.bitmap[0], 0, 0, null);
		} else {
			canvas.drawBitmap(TBITMAP_THEME_BLACK.bitmap[0], 0, 0, null);
		}
		canvas.drawBitmap(TBITMAP_BANER.bitmap[0],DISPLAY_WIDTH / 2 -TBITMAP_BANER.bitmap[0].getWidth() / 2,(int)( U2/2), null);

		for (drawIndex=0;drawIndex< 5;drawIndex++)
		{
			buttons[drawIndex].Draw2(canvas);
		}
	}


	public void touch(MotionEvent event) {
		for (touchIndex=0;touchIndex< 5;touchIndex++)
		{
			if (buttons[touchIndex].Kick(event))
			{
				sounds.Play(Sound2.BUTTON_CLICK);
				
				if (touchIndex< 4)
				{
					// levels beyond the player's progress are locked
					if (touchIndex>PLAYER_I1)
					{
						TOAST(MainActivity.context.getResources().getString(R.string.prev));
					}
					else
					{
						// The chosen index is stored before the SCREEN_TEMP check, so it is set
						// even when a transition is already pending.
						App.thumbs.thumb_index = touchIndex;
						if (SCREEN_TEMP == -1) {
							SCREEN_TEMP = SCR.THUMB;
							ALPHA=ALPHA_COUNT_MAX;
						}
					}

				}
				else
				if (touchIndex==4)
				{
					if (SCREEN_TEMP==-1) {
						SCREEN_TEMP=SCR.MENU;
						ALPHA=ALPHA_COUNT_MAX;
					}			
				}
				break;
			}
		}

		if (App.action==MotionEvent.ACTION_DOWN)
		{
			
		}
		else
		if (App.action==MotionEvent.ACTION_UP)
		{
			// Releasing the finger resets alpha to 255 on every button.
			for (touchIndex=0;touchIndex< 5;touchIndex++)
			{
				buttons[touchIndex].alpha=255;
			}
		}
	}



}
