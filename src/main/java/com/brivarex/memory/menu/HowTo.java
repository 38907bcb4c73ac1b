/*
 * Shows the how-to-play image with a single back button that fades back to the main menu.
 */
package com.brivarex.memory.menu;

import static com.brivarex.memory.MemoryGameState.*;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.brivarex.memory.App;
import com.brivarex.memory.ButtonCenter;
import com.brivarex.memory.SCR;
import com.brivarex.memory.Sound2;

public class HowTo {
	
	ButtonCenter[] buttons = new ButtonCenter[1];
	int drawIndex, touchIndex;
	
	public HowTo() {
		// The back button sits near the bottom; its offset above the bottom edge depends on
		// orientation and on whether the display is under 400 pixels wide.
		if (ISHORIZONTAL) {
			if (DISPLAY_WIDTH<400){
				buttons[0] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[13], DISPLAY_WIDTH / 2, DISPLAY_HEIGHT -(int)(8*U2));		
			}
			else{
				buttons[0] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[13], DISPLAY_WIDTH / 2, DISPLAY_HEIGHT-20 -(int)(2*U2));		
			}
		} else {
			buttons[0] = new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[13], DISPLAY_WIDTH / 2, DISPLAY_HEIGHT -(int)(5*U2));
		}
		
	}
	
	public void Draw(Canvas canvas){
		canvas.drawBitmap(TBITMAP_HOWTOPLAY.bitmap[0],0,0,null);
		for (drawIndex=0;drawIndex<1;drawIndex++)
		{
			buttons[drawIndex].Draw2(canvas);
		}
	}
	
	
	public void touch(MotionEvent event) {
		
		if (buttons[0].Kick(event))
		{
			sounds.Play(Sound2.BUTTON_CLICK);
			// A new target is set only when SCREEN_TEMP is -1, so taps during a running transition
			// are ignored; setting ALPHA to its maximum starts the fade.
			if (SCREEN_TEMP == -1) {
				SCREEN_TEMP = SCR.MENU;
				ALPHA=ALPHA_COUNT_MAX;
			}			
		}

		if (App.action==MotionEvent.ACTION_DOWN)
		{
			
		}
		else
		if (App.action==MotionEvent.ACTION_UP)
		{
			// Releasing the finger resets alpha to 255 on every button.
			for (drawIndex=0;drawIndex<1;drawIndex++)
			{
				buttons[drawIndex].alpha=255;
			}
		}
	}
}
