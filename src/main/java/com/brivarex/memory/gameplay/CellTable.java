package com.brivarex.memory.gameplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.brivarex.memory.Sound2;
import com.brivarex.memory.T;
import com.brivarex.memory.TBitmap2;

public class CellTable{
TBitmap2 CARDS;
static int[][] CARDINDEX;
Bitmap[][] CARD_SLIPS;
// per-cell animation state: 0 face down, 1-8 turning up, 9 face up,
// 10-25 shown then turning back down, 26-30 matched and vanishing, -1 removed
static int[][] CARD_SLIP_INDEX;
int[] slipwidth;
int slipLevel;
TBitmap2 MAGIC;
public static  int COUNT_DONE=0;
int cellTotal;
public void NewGame(int index,int i2){
T.GAME_COL=4;T.GAME_ROW=4;GameStatus.LEV=": "+(index+1)+"."+i2;
switch(index){
case(1):{
    T.GAME_COL=5;T.GAME_ROW=4; 
    } 
break;
case(0):{
    T.GAME_COL=4;T.GAME_ROW=4; 
    } 
 break;
case(2):{
    T.GAME_COL=6;T.GAME_ROW=5; 
   } 
 break;
case(3):{
    T.GAME_COL=6;T.GAME_ROW=6; 
   } 
 break;
default:
break;
};
// Example: DISPLAY_WIDTH 800 with 4 columns gives a cell width of 150. The 200 pixels are left
// outside the grid.
T.CELL_WIDTH=(T.DISPLAY_WIDTH-200)/T.GAME_COL;

// Centers the grid in the height minus 50, then scales by 0.8 to lift it. Example: height 1280
// with 4 rows of 150 gives 615-300=315, then 252.
T.GAME_MINY=(T.DISPLAY_HEIGHT-50)/2-(T.GAME_ROW*T.CELL_WIDTH)/2;
T.GAME_MINY=(int)(T.GAME_MINY*0.8f);
T.GAME_HEIGHT=T.GAME_ROW*T.CELL_WIDTH;
T.GAME_WIDTH=T.GAME_COL*T.CELL_WIDTH;
T.GAME_MINX=T.DISPLAY_WIDTH/2-T.GAME_WIDTH/2;
CARDS=new  TBitmap2("card/cards4x4.png", 4, 4, T.CELL_WIDTH);
CARD_SLIPS=new Bitmap[5][16];
RandomCARDINDEX();
slipwidth= new int[5];
slipwidth[0]=(int)(T.CELL_WIDTH*0.70f);
slipwidth[1]=(int)(T.CELL_WIDTH*0.45f);
slipwidth[2]=(int)(T.CELL_WIDTH*0.25f);
slipwidth[3]=(int)(T.CELL_WIDTH*0.12f);
slipwidth[4]=(int)(T.CELL_WIDTH*0.05f);
    
for(int i=0;i<5;i++){
     for(int j=0;j<16;j++){
            CARD_SLIPS[i][j]=Bitmap.createScaledBitmap(CARDS.bitmap[j],slipwidth[i] ,T.CELL_WIDTH ,true);
        }
    }

CARD_SLIP_INDEX=new int[T.GAME_ROW][];
for(int i=0;i<T.GAME_ROW;i++){
         CARD_SLIP_INDEX[i]=new int[T.GAME_COL];
       }

MAGIC=new  TBitmap2("magic.png", 1, 5, T.CELL_WIDTH);
	
T.STATUS_MINX=T.GAME_MINX+T.GAME_WIDTH;
T.STATUS_MINY=20;
COUNT_DONE=0;
}

public CellTable(){
paint_white.setColor(Color.BLACK);
}


/**
 * The first half gets random values 0..9 and the second half copies them, so every value occurs an
 * even number of times. Every grid size here has an even cell count. A value may fill more than
 * one pair, and any two equal cells match.
 */
void RandomCARDINDEX() {
cellTotal=T.GAME_ROW*T.GAME_COL;
int[] temp=new int[cellTotal];
for(int j=0;j<cellTotal/2;j++){
        temp[j]=T.random.nextInt(10);
	  }
for(int j=cellTotal/2;j<cellTotal;j++){
         temp[j]=temp[j-cellTotal/2];
	  }
for(int j=0;j< cellTotal;j++){
	  int id1=T.random.nextInt(cellTotal);
	  int id2=T.random.nextInt(cellTotal);
	  int tmp=temp[id1];
	  temp[id1]=temp[id2];
	  temp[id2]=tmp;
	 }
int temp2=0;
CARDINDEX=new int[T.GAME_ROW][];
for(int i=0;i<T.GAME_ROW;i++){
  CARDINDEX[i]=new int[T.GAME_COL];
     for(int j=0;j<T.GAME_COL;j++){
          CARDINDEX[i][j]=temp[temp2];
                 temp2++;
             }
         }
     }
  int selectx=-1;
 int  selecty=-1;
 int delay=0;
 Paint paint_white=new Paint();
public void Draw(Canvas canvas){
for(rowIndex=0;rowIndex<T.GAME_ROW;rowIndex++){
	    for(colIndex=0;colIndex<T.GAME_COL;colIndex++){
	     if(CARD_SLIP_INDEX[rowIndex][colIndex]!=-1){
		    if(CARD_SLIP_INDEX[rowIndex][colIndex]==0){
			  canvas.drawBitmap(CARDS.bitmap[15],  T.GAME_MINX+colIndex*T.CELL_WIDTH,T.GAME_MINY+rowIndex*T.CELL_WIDTH, null);
		     }
		    else if(CARD_SLIP_INDEX[rowIndex][colIndex]<9){
                	// States 1-4 show the back narrowing (slip levels 0..3). States 5-8 show the
                	// face widening (levels 3..0).
                	if(CARD_SLIP_INDEX[rowIndex][colIndex]<5){
             slipLevel=CARD_SLIP_INDEX[rowIndex][colIndex]-1;
canvas.drawBitmap(CARD_SLIPS[slipLevel][15],  T.GAME_MINX+colIndex*T.CELL_WIDTH+T.CELL_WIDTH/2-(slipwidth[slipLevel]/2),T.GAME_MINY+rowIndex*T.CELL_WIDTH, null);
                 } else{
               slipLevel=3
                  -(CARD_SLIP_INDEX[rowIndex][colIndex]-5);
canvas.drawBitmap(CARD_SLIPS[slipLevel][CARDINDEX[rowIndex][colIndex]],  T.GAME_MINX+colIndex*T.CELL_WIDTH+T.CELL_WIDTH/2-(slipwidth[slipLevel]/2),T.GAME_MINY+rowIndex*T.CELL_WIDTH, null);
                 }
              CARD_SLIP_INDEX[rowIndex][colIndex]++;
               }
 	  else if(CARD_SLIP_INDEX[rowIndex][colIndex]==9){
canvas.drawBitmap(CARDS.bitmap[CARDINDEX[rowIndex][colIndex]],  T.GAME_MINX+colIndex*T.CELL_WIDTH,T.GAME_MINY+rowIndex*T.CELL_WIDTH, null);
               // When the preview countdown reaches 1, face-up cards go to 12 and turn back down.
               // GameStatus.Draw decrements INHINT after this method runs.
               if(GameStatus.INHINT==1) CARD_SLIP_INDEX[rowIndex][colIndex]=12;
           else if(GameStatus.INHINT==0){
	    for(otherRow=0;otherRow<T.GAME_ROW;otherRow++){
		for(otherCol=0;otherCol<T.GAME_COL;otherCol++){
	         // The pair is settled while the first of the two face-up cells is scanned. Both cells
	         // leave state 9, so the partner is not checked again.
	         if(CARD_SLIP_INDEX[otherRow][otherCol]==9
		       &&(otherRow!=rowIndex||otherCol!=colIndex)
		       ){
		       if(CARDINDEX[rowIndex][colIndex]==CARDINDEX[otherRow][otherCol]){
			 T.sounds.Play(Sound2.RIGHT);
	CARD_SLIP_INDEX[otherRow][otherCol]=26;CARD_SLIP_INDEX[rowIndex][colIndex]=26;COUNT_DONE+=2; 
                    if(COUNT_DONE==cellTotal){
	  T.sounds.Play(Sound2.WIN);
	     if(GameStatus.FAIL<T.TIME_BOUNS[T.GAME_I1]){
      T.notice.DoNotice(0,3);T.GAME_DATA[T.GAME_I1][T.GAME_I2]=3;
    }
     else if(GameStatus.FAIL<(int)(T.TIME_BOUNS[T.GAME_I1]*1.4f)){
       T.notice.DoNotice(0,2);T.GAME_DATA[T.GAME_I1][T.GAME_I2]=2;
      }
     else{
	 T.notice.DoNotice(0,1);T.GAME_DATA[T.GAME_I1][T.GAME_I2]=1;
    }	  		
	}
   }
	else{
			T.sounds.Play(Sound2.FAIL);CARD_SLIP_INDEX[otherRow][otherCol]=12;CARD_SLIP_INDEX[rowIndex][colIndex]=12;
			GameStatus.FAIL++;
				}
	   }
	}
	}
}
	}
 else if(CARD_SLIP_INDEX[rowIndex][colIndex]<26){
	      if(CARD_SLIP_INDEX[rowIndex][colIndex]<18){
		canvas.drawBitmap(CARDS.bitmap[CARDINDEX[rowIndex][colIndex]],  T.GAME_MINX+colIndex*T.CELL_WIDTH,T.GAME_MINY+rowIndex*T.CELL_WIDTH, null);
		   }
		  else if(CARD_SLIP_INDEX[rowIndex][colIndex]<21){
	     slipLevel=CARD_SLIP_INDEX[rowIndex][colIndex]-18;
     canvas.drawBitmap(CARD_SLIPS[slipLevel][CARDINDEX[rowIndex][colIndex]],  T.GAME_MINX+colIndex*T.CELL_WIDTH+T.CELL_WIDTH/2-(slipwidth[slipLevel]/2),T.GAME_MINY+rowIndex*T.CELL_WIDTH, null);
		       }
		   else if(CARD_SLIP_INDEX[rowIndex][colIndex]<26){
	    slipLevel=3-(CARD_SLIP_INDEX[rowIndex][colIndex]-22);
     canvas.drawBitmap(CARD_SLIPS[slipLevel][15],  T.GAME_MINX+colIndex*T.CELL_WIDTH+T.CELL_WIDTH/2-(slipwidth[slipLevel]/2),T.GAME_MINY+rowIndex*T.CELL_WIDTH, null);
		    }
	 CARD_SLIP_INDEX[rowIndex][colIndex]++;
		 if(CARD_SLIP_INDEX[rowIndex][colIndex]>=26) {
			CARD_SLIP_INDEX[rowIndex][colIndex]=0;
		 }
	    }
	         else if(CARD_SLIP_INDEX[rowIndex][colIndex]>=26 &&CARD_SLIP_INDEX[rowIndex][colIndex]<31){
	 // Alpha is 255, 127, 85, 63, 51 over states 26-30, and MAGIC frames 0..4 are drawn on top.
	 T.paint_alpha.setAlpha(255/(CARD_SLIP_INDEX[rowIndex][colIndex]-25));
        canvas.drawBitmap(CARDS.bitmap[CARDINDEX[rowIndex][colIndex]], T.GAME_MINX+colIndex*T.CELL_WIDTH,T.GAME_MINY+rowIndex*T.CELL_WIDTH,  T.paint_alpha);
      canvas.drawBitmap(MAGIC.bitmap[CARD_SLIP_INDEX[rowIndex][colIndex]-26], T.GAME_MINX+colIndex*T.CELL_WIDTH,T.GAME_MINY+rowIndex*T.CELL_WIDTH,  null);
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
dx=temp_x-T.GAME_MINX;
 // An action value of 0 is ACTION_DOWN. The range checks come before the division, so dx and dy
 // are valid cell indices.
 if(action==0 ){
if(dx>=0&& dx<T.GAME_WIDTH){
dy=temp_y-T.GAME_MINY;
if(dy>=0&& dy<T.GAME_HEIGHT){
dx/=T.CELL_WIDTH;dy/=T.CELL_WIDTH;
T.sounds.Play(T.sounds.BUTTON_CLICK);
  if(dx>=0&&dy>=0&&CARD_SLIP_INDEX[dy][dx]==9){
    // Tapping a face-up card starts it turning back down at state 20, skipping the display delay.
    if(GameStatus.INHINT==0) CARD_SLIP_INDEX[dy][dx]=20;
           }else if(dx>=0&&dy>=0&&CARD_SLIP_INDEX[dy][dx]==0){
      count=0;
       for(scanRow=0;scanRow<T.GAME_ROW;scanRow++){
            for(scanCol=0;scanCol<T.GAME_COL;scanCol++){
             if(CARD_SLIP_INDEX[scanRow][scanCol]>0)  count++;
             }
        }
// A card turns over only while fewer than three cells are in a positive state. Removed cells (-1)
// are not counted.
if(count<3)   CARD_SLIP_INDEX[dy][dx]=1;
    }
}
}
}

}
}
