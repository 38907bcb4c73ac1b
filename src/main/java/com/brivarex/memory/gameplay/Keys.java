/*
 * Builds, draws and resets a panel of 16 bitmap keys on a square grid spaced BUT_HEIGHT apart from
 * the panel origin. The constructor places the keys, Draw paints them, and ResetAllAlpha restores
 * full opacity.
 */
package com.brivarex.memory.gameplay;

import static com.brivarex.memory.MemoryGameState.*;

import android.graphics.Canvas;
import android.graphics.Color;

import com.brivarex.memory.Button;

public class Keys {
	int action;
	int actionCode;
	int drawIndex;
	int touchIndex;

	int temp_x,temp_y;
	int minx=PANEL_MINX;
	int miny=PANEL_MINY;

	int width,height;
	int but_index;
	public Keys(){
		height=width=DISPLAY_WIDTH-minx;

		int count=0;
		if (ISHORIZONTAL)
		{
			for (int s=0;s<4;s++)
			{	for (int k=0;k<4;k++)
				{
					// The key index is s*4+k, so key 6 sits at (minx+2*BUT_HEIGHT,
					// miny+BUT_HEIGHT).
					buttons[count]=new Button(TBITMAP_KEYS.bitmap[count],minx+BUT_HEIGHT*k,miny+BUT_HEIGHT*s);
					count++;
				}
			}
		}
		else {
			// Other layout is 2 rows of 8, still 16 buttons, so the fixed loops of 16 in Draw and
			// ResetAllAlpha hold either way.
			for (int s=0;s<2;s++){
				for (int k=0;k<8;k++){
					buttons[count]=new Button(TBITMAP_KEYS.bitmap[count],minx+BUT_HEIGHT*k,miny+BUT_HEIGHT*s);
					count++;
				}
			}
		}
	}

	/**
	 * Field initializers run before the constructor body, so this array already exists when the
	 * constructor fills it.
	 */
	public Button buttons[] = new Button[16];
	public void Draw(Canvas canvas) {
		paint.setColor(Color.WHITE);

		for (drawIndex=0;drawIndex< 16;drawIndex++)
		{
			buttons[drawIndex].Draw2(canvas);
		}
		
	}

	public void ResetAllAlpha() {
		for (touchIndex=0;touchIndex< 16;touchIndex++)
		{
			buttons[touchIndex].alpha=255;
		}
		
	}
}
