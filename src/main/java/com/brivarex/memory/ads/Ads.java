/*
 * Shows a banner ad with a small close button drawn on the game canvas. The constructor posts the
 * ad load to the main looper. Draw places the button once, when the banner is wider than THRESH
 * pixels. touch hides and disables the banner when the button reports a hit, and setTurnON shows
 * it again.
 */
package com.brivarex.memory.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brivarex.memory.ButtonCenter;
import com.brivarex.memory.MainActivity;
import com.brivarex.memory.MemoryGameState;

public class Ads {
public static  AdView adView;
boolean temp;
ButtonCenter button;
Bitmap bitmap;
long CURRENT_TIME;
long BACK_TIME;

public static RelativeLayout.LayoutParams params;
public Ads(AdView adView){
this.adView = adView; 
 new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
                final AdRequest adRequest = new AdRequest.Builder().build();
       		Ads.adView.loadAd(adRequest);
        }
    });
 bitmap=MemoryGameState.loadImageFromAsset("butads.png");
 isdraw=false;
 CURRENT_TIME=BACK_TIME=System.currentTimeMillis();
 };
 boolean isdraw=false;
 
 public void Draw(Canvas c){
// While turned off, nothing is placed or drawn. Once isdraw is true, the button is not rebuilt
// until a close resets isdraw.
if(turnoff==false){
	if(isdraw==false){
      width=MainActivity.adView.getWidth();
		 if(width >THRESH){
		  height=adView.getHeight();
		        	isdraw=true;
		        	if(MemoryGameState.ISHORIZONTAL){
		        			// In landscape the button sits width pixels further left. In portrait
		        			// it sits at the corner. Both keep an 18-pixel margin from the display
		        			// edges.
		        			button=new ButtonCenter(bitmap,MemoryGameState.DISPLAY_WIDTH-18-width,MemoryGameState.DISPLAY_HEIGHT-18);
		        	     }	
		        	else{
		        		button=new ButtonCenter(bitmap,MemoryGameState.DISPLAY_WIDTH-18, MemoryGameState.DISPLAY_HEIGHT-18);
		        	    }
		 }
		}
	}
if(isdraw){
	button.Draw2(c);
	}
}
 int action;
int actionCode;
int width;
int height;
int temp_x;
int temp_y;
 int i=0;
 float TIME_DONE=10000;
public boolean touch(MotionEvent e){
	if(isdraw==false) return false;
	action=e.getAction();actionCode=action & MotionEvent.ACTION_MASK;
    temp_x=(int) e.getX();temp_y=(int) e.getY();
        	// A hit turns the ad off and returns true, so the press counts as used.
        	if(temp=button.Kick(e)){
        		turnoff=true;
        		isdraw=false;
        		adView.setEnabled(false);
           		adView.setVisibility(View.GONE);
        		button.alpha=255;
                return true;
               }
        		if(actionCode==MotionEvent.ACTION_UP) button.alpha=255;
   // The touch counts as handled while alpha differs from 255. ACTION_UP puts alpha back to 255.
   return (button.alpha!=255);
}
boolean turnoff=false;
public void setTurnON(){
// isdraw stays false after a close, so the next Draw measures the banner again and rebuilds the
// button.
turnoff=false;
adView.setEnabled(true);
adView.setVisibility(View.VISIBLE);
}
int THRESH=320;
}
