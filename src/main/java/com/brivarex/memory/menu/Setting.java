/*
 * Settings screen with volume up, volume down and back buttons. Each volume tap changes the shared
 * SOUND level and pushes it to both sound players, and the level is drawn as text above the
 * buttons.
 */
package com.brivarex.memory.menu;

import static com.brivarex.memory.MemoryGameState.*;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.brivarex.memory.App;
import com.brivarex.memory.ButtonCenter;
import com.brivarex.memory.SCR;
import com.brivarex.memory.Sound2;

public class Setting {
	int buttonCount;
	
	ButtonCenter[] buttons;
	int drawIndex, touchIndex;
	public Setting() {
		buttonCount=3;
		buttons= new ButtonCenter[buttonCount];
				
		if (ISHORIZONTAL) {
			buttons[0]= new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[11], DISPLAY_WIDTH / 2, (int) (8*U2));
			buttons[1]= new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[12], DISPLAY_WIDTH / 2, (int) (12*U2));
		
			if (ISHORIZONTAL) {
				buttons[2]= new ButtonCenter(TBITMAP_BUTTON_MENU.bitmap[13], DISPLAY_WIDTH / 2, (int) (16*U2));
			}
		}
		
	}
	
	public void Draw(Canvas canvas){
		
		if (THEME_WHITE) {
			canvas.drawBitmap(TBITMAP_THEME_WHITE.bitmap[0], 0, 0, null);
		} else {
			canvas.drawBitmap(TBITMAP_THEME_BLACK.bitmap[0], 0, 0, null);
		}		
		// Slot 0 is drawn after the others, so it lies on top of any overlap.
		for (drawIndex=1;drawIndex<buttonCount;drawIndex++){
			buttons[drawIndex].Draw2(canvas);
		}
		buttons[0].Draw2(canvas);
		bitmapfont.drawString(canvas, "VOL: "+SOUND, DISPLAY_WIDTH / 2,(int)( 3*U2), 2);
	}

	public void touch(MotionEvent event) {
		// The else-if chain lets one event act on one button only; back is tested first and plays
		// no click.
		if (buttons[2].Kick(event)) {
			if (SCREEN_TEMP == -1) {
				SCREEN_TEMP = SCR.MENU;
				ALPHA = ALPHA_COUNT_MAX;
			}			
		}
		else
		if (buttons[0].Kick(event))
		{
			sounds.Play(Sound2.BUTTON_CLICK);
			// SOUND stays within 0 to 5, so at 5 the up button only clicks.
			if (SOUND<5) {
				SOUND++;
				// Both players are updated so that effects and theme music follow the same level.
				sounds.SetVolume();
				soundtheme.SetVolume(); 
			}			
		}
		else
		if (buttons[1].Kick(event))
		{
			sounds.Play(Sound2.BUTTON_CLICK);
			if (SOUND>0) {
				SOUND--;
				sounds.SetVolume();
				soundtheme.SetVolume(); 
			}
		}
		

		if (App.action==MotionEvent.ACTION_DOWN)
		{
			
		}
		else
		if (App.action==MotionEvent.ACTION_UP)
		{
			for (drawIndex=0;drawIndex<buttonCount;drawIndex++){
				buttons[drawIndex].alpha=255;
			}
		}
	}
}
