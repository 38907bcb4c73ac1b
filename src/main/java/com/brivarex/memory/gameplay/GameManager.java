/*
 * Keeps the round's shared parts in static fields and runs a round. NewGame resets timing and
 * rebuilds the board and the status bar, Draw paints the background, cards and status each frame,
 * and touch passes presses to both. The constructor must run before NewGame, which uses the parts
 * it creates.
 */
package com.brivarex.memory.gameplay;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.brivarex.memory.App;
import com.brivarex.memory.SCR;
import com.brivarex.memory.Sound2;
import com.brivarex.memory.MemoryGameState;

public class GameManager {

public static CellTable celltable;
public static GameStatus gamestatus;
public static History history;
public static SaveGame savegame;
public  static long timestart;
public static float time;
public static long TIME_START;
public static void NewGame(int index,int level){
App.requestOrShowNewInterstitial();
// While IS_BUSY is set, touch drops input during setup.
MemoryGameState.IS_BUSY=true;
MemoryGameState.SCREEN=SCR.GAME;
MemoryGameState.GAME_I1=index;MemoryGameState.GAME_I2=level;
timestart=App.currenttime;
MemoryGameState.DELAY_TIME=0;
// CellTable goes first, because GameStatus reads the board geometry it computes and resets the
// card array it allocates.
celltable.NewGame(index, level);
gamestatus.NewGame(index, level);
history.NewGame();
MemoryGameState.sounds.Play(Sound2.SLIPALL);
MemoryGameState.IS_BUSY=false;
}
public void Update(){
}	


public GameManager(){
time=0;
history=new History();
celltable=new CellTable();
savegame=new SaveGame();
gamestatus=new GameStatus();
}

public void Draw(Canvas c){
time=App.currenttime-MemoryGameState.DELAY_TIME-timestart+MemoryGameState.PAST_TIME;
  if(MemoryGameState.THEME_WHITE)c.drawBitmap(MemoryGameState.TBITMAP_THEME_WHITE.bitmap[0], 0, 0, null);
 else c.drawBitmap(MemoryGameState.TBITMAP_THEME_BLACK.bitmap[0], 0, 0, null);
celltable.Draw(c);
gamestatus.Draw(c);
}
int action;int actionCode; int temp_x; int temp_y;
public void touch(MotionEvent e) {
action=e.getAction();actionCode=action & MotionEvent.ACTION_MASK;
temp_x=(int) e.getX();temp_y=(int) e.getY();
if(MemoryGameState.IS_BUSY)  return;
celltable.touch(e);
gamestatus.touch(e);
};
}
