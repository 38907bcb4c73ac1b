/*
 * Runs the card board of a pairs-matching game. NewGame sizes the grid from the level index, deals
 * shuffled pairs and pre-scales narrowed card frames. Draw paints every cell and moves each cell's
 * animation state on by one step per call. Matching also happens in Draw: a card that reaches face
 * up, with no preview running, is compared with any other face-up card, and the pair either
 * vanishes or turns back. touch only starts flips; GameStatus resets CARD_SLIP_INDEX directly to
 * make cards turn up.
 */
package com.brivarex.memory.gameplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.brivarex.memory.Sound2;
import com.brivarex.memory.MemoryGameState;
import com.brivarex.memory.Notice;
import com.brivarex.memory.TBitmap2;

public class CellTable{
TBitmap2 CARDS;
/**
 * Face value of each cell, 0 to 9, used as a frame of CARDS; frame 15 is the card back.
 */
static int[][] CARDINDEX;
Bitmap[][] CARD_SLIPS;
// per-cell animation state: 0 face down, 1-8 turning up, 9 face up,
// 10-25 shown then turning back down, 26-30 matched and vanishing, -1 removed
static int[][] CARD_SLIP_INDEX;
int[] slipwidth;
int slipLevel;
TBitmap2 MAGIC;
/**
 * Count of matched cells; the round is won when it equals cellTotal.
 */
public static  int COUNT_DONE=0;
int cellTotal;
public void NewGame(int index,int i2){
// LEV shows index plus one and the sublevel, e.g. index 2 with i2 5 gives ": 3.5". Indexes outside
// 0-3 keep the 4x4 grid.
MemoryGameState.GAME_COL=4;MemoryGameState.GAME_ROW=4;GameStatus.LEV=": "+(index+1)+"."+i2;
switch(index){
case(1):{
    MemoryGameState.GAME_COL=5;MemoryGameState.GAME_ROW=4; 
    } 
break;
case(0):{
    MemoryGameState.GAME_COL=4;MemoryGameState.GAME_ROW=4; 
    } 
 break;
case(2):{
    MemoryGameState.GAME_COL=6;MemoryGameState.GAME_ROW=5; 
   } 
 break;
case(3):{
    MemoryGameState.GAME_COL=6;MemoryGameState.GAME_ROW=6; 
   } 
 break;
default:
break;
};
// Cells are square and 200 pixels of width stay free. On a 720x1280 display with 4 columns:
// CELL_WIDTH 130, board 520 square, GAME_MINX 100, GAME_MINY (615-260)*0.8 = 284.
MemoryGameState.CELL_WIDTH=(MemoryGameState.DISPLAY_WIDTH-200)/MemoryGameState.GAME_COL;

MemoryGameState.GAME_MINY=(MemoryGameState.DISPLAY_HEIGHT-50)/2-(MemoryGameState.GAME_ROW*MemoryGameState.CELL_WIDTH)/2;
MemoryGameState.GAME_MINY=(int)(MemoryGameState.GAME_MINY*0.8f);
MemoryGameState.GAME_HEIGHT=MemoryGameState.GAME_ROW*MemoryGameState.CELL_WIDTH;
MemoryGameState.GAME_WIDTH=MemoryGameState.GAME_COL*MemoryGameState.CELL_WIDTH;
MemoryGameState.GAME_MINX=MemoryGameState.DISPLAY_WIDTH/2-MemoryGameState.GAME_WIDTH/2;
CARDS=new  TBitmap2("card/cards4x4.png", 4, 4, MemoryGameState.CELL_WIDTH);
CARD_SLIPS=new Bitmap[5][16];
RandomCARDINDEX();
slipwidth= new int[5];
// Widths of the narrowed frames that fake a card turning on its vertical axis, from 70% of a cell
// down to 5%. Each keeps the full cell height and is centred in its cell when drawn.
slipwidth[0]=(int)(MemoryGameState.CELL_WIDTH*0.70f);
slipwidth[1]=(int)(MemoryGameState.CELL_WIDTH*0.45f);
slipwidth[2]=(int)(MemoryGameState.CELL_WIDTH*0.25f);
slipwidth[3]=(int)(MemoryGameState.CELL_WIDTH*0.12f);
slipwidth[4]=(int)(MemoryGameState.CELL_WIDTH*0.05f);
    
for(int i=0;i<5;i++){
     for(int j=0;j<16;j++){
            CARD_SLIPS[i][j]=Bitmap.createScaledBitmap(CARDS.bitmap[j],slipwidth[i] ,MemoryGameState.CELL_WIDTH ,true);
        }
    }

// The new array is zero-filled, so every cell starts face down until GameStatus.NewGame sets the
// cells turning.
CARD_SLIP_INDEX=new int[MemoryGameState.GAME_ROW][];
for(int i=0;i<MemoryGameState.GAME_ROW;i++){
         CARD_SLIP_INDEX[i]=new int[MemoryGameState.GAME_COL];
       }

MAGIC=new  TBitmap2("magic.png", 1, 5, MemoryGameState.CELL_WIDTH);
	
MemoryGameState.STATUS_MINX=MemoryGameState.GAME_MINX+MemoryGameState.GAME_WIDTH;
MemoryGameState.STATUS_MINY=20;
COUNT_DONE=0;
}

public CellTable(){
paint_white.setColor(Color.BLACK);
}


/**
 * The first half of the cells gets random faces 0-9 and the second half copies it, so every face
 * occurs an even number of times and any two equal faces match. cellTotal random swaps then mix
 * the values, which are laid out row by row. One face can end up in more than one pair.
 */
void RandomCARDINDEX() {
cellTotal=MemoryGameState.GAME_ROW*MemoryGameState.GAME_COL;
int[] temp=new int[cellTotal];
for(int j=0;j<cellTotal/2;j++){
        temp[j]=MemoryGameState.random.nextInt(10);
	  }
for(int j=cellTotal/2;j<cellTotal;j++){
         temp[j]=temp[j-cellTotal/2];
	  }
for(int j=0;j< cellTotal;j++){
	  int id1=MemoryGameState.random.nextInt(cellTotal);
	  int id2=MemoryGameState.random.nextInt(cellTotal);
	  int tmp=temp[id1];
	  temp[id1]=temp[id2];
	  temp[id2]=tmp;
	 }
int temp2=0;
CARDINDEX=new int[MemoryGameState.GAME_ROW][];
for(int i=0;i<MemoryGameState.GAME_ROW;i++){
  CARDINDEX[i]=new int[MemoryGameState.GAME_COL];
     for(int j=0;j<MemoryGameState.GAME_COL;j++){
          CARDINDEX[i][j]=temp[temp2];
                 temp2++;
             }
         }
     }
  int selectx=-1;
 int  selecty=-1;
 int delay=0;
 Paint paint_white=new Paint();
/**
 * Animation speed follows the frame rate, since each call moves a cell by one state.
 */
public void Draw(Canvas canvas){
for(rowIndex=0;rowIndex<MemoryGameState.GAME_ROW;rowIndex++){
	    for(colIndex=0;colIndex<MemoryGameState.GAME_COL;colIndex++){
	     if(CARD_SLIP_INDEX[rowIndex][colIndex]!=-1){
		    if(CARD_SLIP_INDEX[rowIndex][colIndex]==0){
			  canvas.drawBitmap(CARDS.bitmap[15],  MemoryGameState.GAME_MINX+colIndex*MemoryGameState.CELL_WIDTH,MemoryGameState.GAME_MINY+rowIndex*MemoryGameState.CELL_WIDTH, null);
		     }
		    else if(CARD_SLIP_INDEX[rowIndex][colIndex]<9){
                	// States 1-4 narrow the back through slip levels 0-3, and states 5-8 widen the
                	// face through levels 3-0. The step from 8 reaches 9, fully face up.
                	if(CARD_SLIP_INDEX[rowIndex][colIndex]<5){
             slipLevel=CARD_SLIP_INDEX[rowIndex][colIndex]-1;
canvas.drawBitmap(CARD_SLIPS[slipLevel][15],  MemoryGameState.GAME_MINX+colIndex*MemoryGameState.CELL_WIDTH+MemoryGameState.CELL_WIDTH/2-(slipwidth[slipLevel]/2),MemoryGameState.GAME_MINY+rowIndex*MemoryGameState.CELL_WIDTH, null);
                 } else{
               slipLevel=3
                  -(CARD_SLIP_INDEX[rowIndex][colIndex]-5);
canvas.drawBitmap(CARD_SLIPS[slipLevel][CARDINDEX[rowIndex][colIndex]],  MemoryGameState.GAME_MINX+colIndex*MemoryGameState.CELL_WIDTH+MemoryGameState.CELL_WIDTH/2-(slipwidth[slipLevel]/2),MemoryGameState.GAME_MINY+rowIndex*MemoryGameState.CELL_WIDTH, null);
                 }
              CARD_SLIP_INDEX[rowIndex][colIndex]++;
               }
 	  else if(CARD_SLIP_INDEX[rowIndex][colIndex]==9){
canvas.drawBitmap(CARDS.bitmap[CARDINDEX[rowIndex][colIndex]],  MemoryGameState.GAME_MINX+colIndex*MemoryGameState.CELL_WIDTH,MemoryGameState.GAME_MINY+rowIndex*MemoryGameState.CELL_WIDTH, null);
               // INHINT counts down in GameStatus.Draw. At 1 the preview ends and every face-up
               // card starts turning back from 12, skipping 10 and 11.
               if(GameStatus.INHINT==1) CARD_SLIP_INDEX[rowIndex][colIndex]=12;
           else if(GameStatus.INHINT==0){
	    // Outside a preview a face-up card is paired with another face-up card. Equal faces both
	    // start vanishing at 26; unequal ones both turn back from 12 and count one fail.
	    for(otherRow=0;otherRow<MemoryGameState.GAME_ROW;otherRow++){
		for(otherCol=0;otherCol<MemoryGameState.GAME_COL;otherCol++){
	         if(CARD_SLIP_INDEX[otherRow][otherCol]==9
		       &&(otherRow!=rowIndex||otherCol!=colIndex)
		       ){
		       if(CARDINDEX[rowIndex][colIndex]==CARDINDEX[otherRow][otherCol]){
			 MemoryGameState.sounds.Play(Sound2.RIGHT);
	CARD_SLIP_INDEX[otherRow][otherCol]=26;CARD_SLIP_INDEX[rowIndex][colIndex]=26;COUNT_DONE+=2; 
                    if(COUNT_DONE==cellTotal){
	  MemoryGameState.sounds.Play(Sound2.WIN);
	     // Rating compares fails with this level group's TIME_BONUS and is stored in GAME_DATA.
	     // With a bonus of 10: 9 fails gives 3, 10 to 13 gives 2, and 14 or more gives 1.
	     if(GameStatus.FAIL<MemoryGameState.TIME_BONUS[MemoryGameState.GAME_I1]){
      MemoryGameState.notice.DoNotice(Notice.FINISH,3);MemoryGameState.GAME_DATA[MemoryGameState.GAME_I1][MemoryGameState.GAME_I2]=3;
    }
     else if(GameStatus.FAIL<(int)(MemoryGameState.TIME_BONUS[MemoryGameState.GAME_I1]*1.4f)){
       MemoryGameState.notice.DoNotice(Notice.FINISH,2);MemoryGameState.GAME_DATA[MemoryGameState.GAME_I1][MemoryGameState.GAME_I2]=2;
      }
     else{
	 MemoryGameState.notice.DoNotice(Notice.FINISH,1);MemoryGameState.GAME_DATA[MemoryGameState.GAME_I1][MemoryGameState.GAME_I2]=1;
    }	  		
	}
   }
	else{
			MemoryGameState.sounds.Play(Sound2.FAIL);CARD_SLIP_INDEX[otherRow][otherCol]=12;CARD_SLIP_INDEX[rowIndex][colIndex]=12;
			GameStatus.FAIL++;
				}
	   }
	}
	}
}
	}
 else if(CARD_SLIP_INDEX[rowIndex][colIndex]<26){
	      // States 12-17 hold the face at full size, 18-20 narrow it through levels 0-2, and 21
	      // draws nothing. States 22-25 widen the back through levels 3-0, and the step past 25
	      // returns the cell to 0.
	      if(CARD_SLIP_INDEX[rowIndex][colIndex]<18){
		canvas.drawBitmap(CARDS.bitmap[CARDINDEX[rowIndex][colIndex]],  MemoryGameState.GAME_MINX+colIndex*MemoryGameState.CELL_WIDTH,MemoryGameState.GAME_MINY+rowIndex*MemoryGameState.CELL_WIDTH, null);
		   }
		  else if(CARD_SLIP_INDEX[rowIndex][colIndex]<21){
	     slipLevel=CARD_SLIP_INDEX[rowIndex][colIndex]-18;
     canvas.drawBitmap(CARD_SLIPS[slipLevel][CARDINDEX[rowIndex][colIndex]],  MemoryGameState.GAME_MINX+colIndex*MemoryGameState.CELL_WIDTH+MemoryGameState.CELL_WIDTH/2-(slipwidth[slipLevel]/2),MemoryGameState.GAME_MINY+rowIndex*MemoryGameState.CELL_WIDTH, null);
		       }
		   else if(CARD_SLIP_INDEX[rowIndex][colIndex]<26){
	    slipLevel=3-(CARD_SLIP_INDEX[rowIndex][colIndex]-22);
     canvas.drawBitmap(CARD_SLIPS[slipLevel][15],  MemoryGameState.GAME_MINX+colIndex*MemoryGameState.CELL_WIDTH+MemoryGameState.CELL_WIDTH/2-(slipwidth[slipLevel]/2),MemoryGameState.GAME_MINY+rowIndex*MemoryGameState.CELL_WIDTH, null);
		    }
	 CARD_SLIP_INDEX[rowIndex][colIndex]++;
		 if(CARD_SLIP_INDEX[rowIndex][colIndex]>=26) {
			CARD_SLIP_INDEX[rowIndex][colIndex]=0;
		 }
	    }
	         else if(CARD_SLIP_INDEX[rowIndex][colIndex]>=26 &&CARD_SLIP_INDEX[rowIndex][colIndex]<31){
	 // Alpha is 255/(state-25): 255, 127, 85, 63 and 51 over states 26-30, while MAGIC frames 0-4
	 // play on top. After 30 the cell becomes -1 and is skipped.
	 MemoryGameState.paint_alpha.setAlpha(255/(CARD_SLIP_INDEX[rowIndex][colIndex]-25));
        canvas.drawBitmap(CARDS.bitmap[CARDINDEX[rowIndex][colIndex]], MemoryGameState.GAME_MINX+colIndex*MemoryGameState.CELL_WIDTH,MemoryGameState.GAME_MINY+rowIndex*MemoryGameState.CELL_WIDTH,  MemoryGameState.paint_alpha);
      canvas.drawBitmap(MAGIC.bitmap[CARD_SLIP_INDEX[rowIndex][colIndex]-26], MemoryGameState.GAME_MINX+colIndex*MemoryGameState.CELL_WIDTH,MemoryGameState.GAME_MINY+rowIndex*MemoryGameState.CELL_WIDTH,  null);
    CARD_SLIP_INDEX[rowIndex][colIndex]++;
	   if(CARD_SLIP_INDEX[rowIndex][colIndex]==31) CARD_SLIP_INDEX[rowIndex][colIndex]=-1;
	  }
       }
      }
	}
}

void LoadCards() {
}

int temp_x;
 int temp_y;
 int action;
int actionCode;
int dy;
int dx;
int x;
int y;
int count;
int colIndex;
int rowIndex;
int otherRow;
int otherCol;
int scanRow;
int scanCol;
public void touch(MotionEvent e){
action=e.getAction(); actionCode=action &MotionEvent.ACTION_MASK;
temp_x=(int) e.getX();temp_y=(int) e.getY();
dx=temp_x-MemoryGameState.GAME_MINX;
 // The range checks come before the division, so dx and dy are valid cell indices.
 if(action==MotionEvent.ACTION_DOWN){
if(dx>=0&& dx<MemoryGameState.GAME_WIDTH){
dy=temp_y-MemoryGameState.GAME_MINY;
if(dy>=0&& dy<MemoryGameState.GAME_HEIGHT){
dx/=MemoryGameState.CELL_WIDTH;dy/=MemoryGameState.CELL_WIDTH;
// The click plays for any press inside the board, even when no flip follows.
MemoryGameState.sounds.Play(Sound2.BUTTON_CLICK);
  // Tapping a face-up card outside a preview turns it back from 20.
  if(dx>=0&&dy>=0&&CARD_SLIP_INDEX[dy][dx]==9){
    if(GameStatus.INHINT==0) CARD_SLIP_INDEX[dy][dx]=20;
           }else if(dx>=0&&dy>=0&&CARD_SLIP_INDEX[dy][dx]==0){
      // Cells with a positive state are turning, face up, turning back or vanishing. A face-down
      // card starts turning only while fewer than 3 such cells exist, so one face-up card plus a
      // vanishing pair blocks new flips.
      count=0;
       for(scanRow=0;scanRow<MemoryGameState.GAME_ROW;scanRow++){
            for(scanCol=0;scanCol<MemoryGameState.GAME_COL;scanCol++){
             if(CARD_SLIP_INDEX[scanRow][scanCol]>0)  count++;
             }
        }
if(count<3)   CARD_SLIP_INDEX[dy][dx]=1;
    }
}
}
}

}
}
