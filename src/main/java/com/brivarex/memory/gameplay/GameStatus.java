/*
 * Runs the status bar: the hint button below the board, replay and menu buttons at the top, and a
 * level and fail-count line. It owns the INHINT countdown that CellTable reads. NewGame starts a
 * 45-frame preview of all cards, each hint starts a 35-frame one, and during a preview no cards
 * are compared.
 */
package com.brivarex.memory.gameplay;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.brivarex.memory.App;
import com.brivarex.memory.Button;
import com.brivarex.memory.MainActivity;
import com.brivarex.memory.R;
import com.brivarex.memory.MemoryGameState;
import com.brivarex.memory.Notice;
import com.brivarex.memory.Sound2;
import com.brivarex.memory.TBitmap2;

public class GameStatus {
public static int FAIL=0;
static String failLabel;
static String levelLabel;
public static String LEV="EASY";
 int D_TEXT;
 int d1;
public static int NUMHINT=3;
public static int INHINT;
TBitmap2 BUTTON_MENU_RE;
public static Button BUTTON;
Button BUTTON_REPLAY;
Button BUTTON_MENU;
public static TBitmap2 BUTTON_BIT;
public  void NewGame(int LEV,int LEV2){
FAIL=0;
MemoryGameState.STATUS_MINX=MemoryGameState.GAME_MINX+MemoryGameState.GAME_WIDTH;
MemoryGameState.STATUS_MINY=20;
MemoryGameState.STATUS_WIDTH=MemoryGameState.DISPLAY_WIDTH- MemoryGameState.STATUS_MINX;
MemoryGameState.STATUS_MAXY=MemoryGameState.DISPLAY_HEIGHT-50;
// Button size is 80% of the gap from the board's bottom to 50 pixels above the display bottom.
// With a 1280-high display and a board ending at 804, it is 340.
int unitSize=(int)((MemoryGameState.DISPLAY_HEIGHT-50-(MemoryGameState.GAME_MINY+MemoryGameState.GAME_HEIGHT))*0.8f);
BUTTON_BIT=new  TBitmap2("gamestatus_button.png",1,4,unitSize,true);
NUMHINT=3;
// Frame NUMHINT of the four-frame strip shows the hints left, so 3 picks the last frame.
BUTTON =new Button(BUTTON_BIT.bitmap[NUMHINT],MemoryGameState.DISPLAY_WIDTH/2-BUTTON_BIT.bitmap[NUMHINT].getWidth()/2,MemoryGameState.GAME_MINY+MemoryGameState.GAME_HEIGHT);
BUTTON_MENU_RE=new  TBitmap2("menu_replay.png",2,1,(int)(MemoryGameState.GAME_MINY*0.8),true);
BUTTON_REPLAY =new Button(BUTTON_MENU_RE.bitmap[0],MemoryGameState.DISPLAY_WIDTH/2-BUTTON_MENU_RE.bitmap[0].getWidth(),0);
BUTTON_MENU =new Button(BUTTON_MENU_RE.bitmap[1],MemoryGameState.DISPLAY_WIDTH/2,0);
for(int i=0;i<MemoryGameState.GAME_ROW;i++){
    for(int j=0;j<MemoryGameState.GAME_COL;j++){
         // Every card not yet removed starts turning up from 1.
         if(CellTable.CARD_SLIP_INDEX[i][j]!=-1) CellTable.CARD_SLIP_INDEX[i][j]=1;
	 }
}
INHINT=45;
MemoryGameState.STATUS_MINY=BUTTON_MENU_RE.bitmap[0].getHeight();
D_TEXT=(int)(MemoryGameState.U2*0.3);
}
public void Draw(Canvas c){
	BUTTON.Draw2(c);BUTTON_REPLAY.Draw2(c);BUTTON_MENU.Draw2(c);
// One step per frame, after CellTable.Draw has read the value.
if(INHINT>0) INHINT--;
levelLabel=MainActivity.context.getResources().getString(R.string.lev);
failLabel=MainActivity.context.getResources().getString(R.string.fail);
MemoryGameState.bitmapfont1.drawString(c, levelLabel+LEV+" | "+failLabel+FAIL,MemoryGameState.DISPLAY_WIDTH/2,MemoryGameState.STATUS_MINY-D_TEXT,2);
}

public void touch(MotionEvent e) {
if(BUTTON.Kick(e)){
  // A hint needs hints left and no preview running. NUMHINT drops before the frame is picked, so 3
  // becomes 2 and shows frame 2.
  if(NUMHINT>0&&INHINT==0)  {
for(int i=0;i<MemoryGameState.GAME_ROW;i++){
        for(int j=0;j<MemoryGameState.GAME_COL;j++){
           if(CellTable.CARD_SLIP_INDEX[i][j]!=-1) CellTable.CARD_SLIP_INDEX[i][j]=1;
	}
  }
       NUMHINT--;
     INHINT=35;
       BUTTON.bitmap=BUTTON_BIT.bitmap[NUMHINT];
      MemoryGameState.sounds.Play(Sound2.SLIPALL);
    }
}
else if(BUTTON_REPLAY.Kick(e)){
MemoryGameState.notice.DoNotice(Notice.REPLAY, 0);
}
else if(BUTTON_MENU.Kick(e)){
MemoryGameState.notice.DoNotice(Notice.MENU, 0);
}
// On ACTION_UP every button's alpha goes back to 255.
if(App.action==MotionEvent.ACTION_UP){
BUTTON.alpha=255;BUTTON_REPLAY.alpha=255;BUTTON_MENU.alpha=255;
}
 }
}
