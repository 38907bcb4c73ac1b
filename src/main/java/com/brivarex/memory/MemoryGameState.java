/*
 * Holds the game's global state as static fields and sets it up in two steps. Init_loading reads
 * saved settings through LoadInfo, measures the display and derives the unit sizes U1 and U2. Load
 * then uses those sizes to lay out the board and button panel for landscape or portrait, and calls
 * LoadBitmap to slice and scale the sprite sheets. Assets and preferences are read through
 * MainActivity.activity, so that must be set first. SaveInfo writes back the same keys LoadInfo
 * reads.
 */
package com.brivarex.memory;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class MemoryGameState {
/**
 * Decodes at full resolution (sample size 1) in RGB_565, which keeps no alpha channel; returns
 * null when the asset cannot be opened.
 */
public static Bitmap loadImageFromAsset(String fileName) {
		AssetManager asset = MainActivity.activity.getAssets();
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inSampleSize = 1;
		o.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = null;
		try {
			InputStream in = asset.open(fileName);
			bitmap = BitmapFactory
					.decodeStream(in, null, o);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	public static int SCREEN =2;
	public static int SCREEN_TEMP =-1;
public static float scale,scale1,scale2;
public static boolean IS_BUSY=false;
/**
 * Set by Init_loading: U1 is a fiftieth of DISPLAY_WIDTH and U2 a thirtieth of DISPLAY_HEIGHT, so
 * sizes written as multiples of them follow the screen size.
 */
public static float U1,U2;
public static int DISPLAY_WIDTH,DISPLAY_HEIGHT;
public static Matrix mat,mat_end;
public static boolean ISHORIZONTAL=true;
public static boolean THEME_WHITE=true;
public static int CELL_WIDTH,CELL_HWIDTH,BUT_WIDTH,BUT_HEIGHT,KEYS_WIDTH,STATUS_HEIGHT,STATUS_WIDTH;
public static int PLAYER_I1,PLAYER_I2;
public static int GAMEPLAYMODE;
public static int[] TIME_BONUS;
public static int GAME_I1,GAME_I2;
public static int GAME_MINX,GAME_MINY;
public static Random random;
public static TBitmap TBITMAP_PLAYER;
public static TBitmap2 TBITMAP_KEYS,TBITMAP_BANNER,TBITMAP_BANER,TBITMAP_STARS,TBITMAP_THUMBS,TBITMAP_BUTTON_MENU,TBITMAP_NUMBERS
,TBITMAP_BUTTON_MENU_WHITE,TBITMAP_THEME_BLACK,TBITMAP_THEME_WHITE,TBITMAP_HOWTOPLAY;
public static BitmapFont bitmapfont,bitmapfont1,bitmapfont2;
public static TBitmap2 BITMAP_SPLASH;
public static int GAME_COL,GAME_ROW,GAME_HEIGHT,GAME_WIDTH;
/**
 * Four rows of 24 values, filled by LoadInfo and stored by SaveInfo as one string in row-major
 * order.
 */
public static int[][] GAME_DATA;
public static boolean onnotice=false;
public static Notice notice;
public static Display display;
public static int BANNER_HEIGHT;
public static Sound2 sounds;
public static Sound1 soundtheme;
public static int i;
private static void LoadData()
{
}
public static void Load(MainActivity activity){
	

	buttonfile=activity.getResources().getString(R.string.button);
	howtofile=activity.getResources().getString(R.string.how);

	// Landscape example: an 800x480 screen gives DISPLAY_HEIGHT 436 and U2 about 14.53. CELL_WIDTH
	// is then 48 and the square board 432 wide. The right panel is 364 wide with 91-pixel buttons,
	// and PANEL_MINY is 436-364-50 = 22.
	if (ISHORIZONTAL)
	{
		PAST_TIME =0;
		CELL_WIDTH=(int)(U2*30/9);
		CELL_HWIDTH=CELL_WIDTH/2;
		GAME_WIDTH=9*CELL_WIDTH;
		GAME_HEIGHT=GAME_WIDTH;
		KEYS_WIDTH=DISPLAY_WIDTH-DISPLAY_HEIGHT; 
		BUT_WIDTH=BUT_HEIGHT=KEYS_WIDTH/4;
		PANEL_MINX=DISPLAY_HEIGHT;
		PANEL_MINY=DISPLAY_HEIGHT-(DISPLAY_WIDTH-DISPLAY_HEIGHT)-50;
		paint=new Paint();
		paint_alpha = new Paint();
		random= new Random();
		GAME_MINX=GAME_MINY=0;
	} else
	{
		// Portrait example: a 480x800 screen gives U1 9.6 and U2 about 24.23. The board then
		// starts at y 72 with CELL_WIDTH 53 and is 477 wide. Buttons are 60 pixels (an eighth of
		// the width), and the panel starts at 477+72+48 = 597.
		GAME_MINX=0;
		GAME_MINY=(int)(U2*3);
		PAST_TIME =0;
		CELL_WIDTH=(int)(U1*50/9);
		CELL_HWIDTH=CELL_WIDTH/2;
		GAME_WIDTH=9*CELL_WIDTH;
		GAME_HEIGHT=GAME_WIDTH;
		KEYS_WIDTH=DISPLAY_WIDTH; 
		BUT_WIDTH=BUT_HEIGHT=KEYS_WIDTH/8;
		PANEL_MINX=PANEL_MINY=0;
		PANEL_MINY=GAME_WIDTH+GAME_MINY+(int)(U2*2);
		paint=new Paint();
		paint_alpha = new Paint();
		random= new Random();
	}
	sounds =new Sound2();
	soundtheme=new Sound1();
	// LoadBitmap reads buttonfile and howtofile and the sizes set above, so it must come after
	// them.
	LoadBitmap();
	
	TIME_BONUS= new int[4];
	TIME_BONUS[0]=2;
	TIME_BONUS[1]=3;
	TIME_BONUS[2]=4;
	TIME_BONUS[3]=6;
	
}

/**
 * Must run before Load: it sets ISHORIZONTAL from preferences and the display sizes Load lays out
 * with.
 */
public static void Init_loading(MainActivity activity){
	LoadInfo(); // from shared preferences
	if (!ISHORIZONTAL)
		MainActivity.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	 WindowManager manager = activity.getWindowManager();
		display = manager.getDefaultDisplay();
		int width = display.getWidth();
		int height = (int)(display.getHeight()/1.1);
		DISPLAY_WIDTH = width;
		DISPLAY_HEIGHT = height;
		U1= DISPLAY_WIDTH*1.0f/50;
		U2= DISPLAY_HEIGHT*1.0f/30;
		mat= new Matrix();
		mat_end= new Matrix();
		DISPLAY_WIDTH =width;
		// Usable height is the reported height divided by 1.1, e.g. 480 becomes 436. scale is the
		// smaller of width/800 and width/480, which for a positive width is the /800 ratio; e.g.
		// 800 gives 1.0 against 1.67.
		scale1=DISPLAY_WIDTH*1.0f/800;
		scale2=DISPLAY_WIDTH*1.0f/480;
		scale=scale1;
		if (scale2<scale) scale = scale2; 
		mat_end.setScale(scale, scale);
		random= new Random();
		BANNER_HEIGHT=0;
		mainpaint = new Paint();
		mainpaint.setAntiAlias(true);
		mainpaint.setFilterBitmap(true);
		mainpaint.setDither(true);
		Show("display width height"+DISPLAY_WIDTH+" "+DISPLAY_HEIGHT);
		BITMAP_SPLASH= new TBitmap2("blast.png", 1, 1, DISPLAY_WIDTH);
		paint_alpha = new Paint();

}
/**
 * The active font is bitmapfont2 for the white theme and bitmapfont1 otherwise.
 * TBITMAP_BUTTON_MENU is the same object as TBITMAP_BUTTON_MENU_WHITE.
 */
public static void LoadBitmap()
{
	if (ISHORIZONTAL)
	{
		
		bitmapfont1=new BitmapFont("font/white_36.spr", false, U2/36);
		bitmapfont2=new BitmapFont("bitmapfont/bitmapfont2.spr", false, U2*2.4f/100);
		TBITMAP_BUTTON_MENU_WHITE= new TBitmap2(buttonfile, 22, 1, (int)(DISPLAY_WIDTH/1.5));
		TBITMAP_BUTTON_MENU = TBITMAP_BUTTON_MENU_WHITE;
		if (THEME_WHITE ){
		bitmapfont=bitmapfont2;
		}
		else 
		{
			bitmapfont=bitmapfont1;
		}
	TBITMAP_THEME_BLACK= new TBitmap2("theme/theme1.png", 1, 1, DISPLAY_WIDTH);
	TBITMAP_THEME_WHITE= new TBitmap2("theme/theme2.png", 1, 1, DISPLAY_WIDTH,DISPLAY_HEIGHT);
	TBITMAP_THUMBS= new TBitmap2("key/thumb.png", 1, 5, DISPLAY_WIDTH/5);
	TBITMAP_BANER= new TBitmap2("key/banner.png", 1, 1, (int)((DISPLAY_WIDTH*0.9)));
	TBITMAP_STARS =new TBitmap2("key/stars.png", 3, 1, (int)(DISPLAY_WIDTH/1.5));
	// Uses the height-based constructor, so the banner is DISPLAY_HEIGHT tall with its width set
	// by the image's aspect ratio.
	TBITMAP_BANNER= new TBitmap2("banner.png", 1, 1,DISPLAY_HEIGHT,true);
	TBITMAP_HOWTOPLAY= new TBitmap2(howtofile, 1, 1,DISPLAY_WIDTH,DISPLAY_HEIGHT);
		
	}
	else
	{
		// Portrait loads the theme backgrounds DISPLAY_HEIGHT wide, then rotates each by 90
		// degrees so that size becomes their height. TBITMAP_HOWTOPLAY is loaded only in the
		// landscape branch.
		Matrix x= new Matrix();
		x.postRotate(90);
		bitmapfont1=new BitmapFont("font/white_36.spr", false, U2/36);
		bitmapfont2=new BitmapFont("bitmapfont/bitmapfont2.spr", false, U2*2/100);
		TBITMAP_BUTTON_MENU_WHITE= new TBitmap2(buttonfile, 22, 1, (int)(U1*30));
		TBITMAP_BUTTON_MENU = TBITMAP_BUTTON_MENU_WHITE;
		if (THEME_WHITE)
		{
			bitmapfont=bitmapfont2;
			
		}
		else 
		{
			bitmapfont=bitmapfont1;
		}
	TBITMAP_THEME_BLACK= new TBitmap2("theme/theme1.jpg", 1, 1, DISPLAY_HEIGHT);
	TBITMAP_THEME_BLACK.bitmap[0]=Bitmap.createBitmap(TBITMAP_THEME_BLACK.bitmap[0],
			 0, 0, TBITMAP_THEME_BLACK.bitmap[0].getWidth(), TBITMAP_THEME_BLACK.bitmap[0].getHeight(),x, true);
	TBITMAP_THEME_WHITE= new TBitmap2("theme/theme2.jpg", 1, 1, DISPLAY_HEIGHT);
	TBITMAP_THEME_WHITE.bitmap[0]=Bitmap.createBitmap(TBITMAP_THEME_WHITE.bitmap[0],
			 0, 0, TBITMAP_THEME_WHITE.bitmap[0].getWidth(), TBITMAP_THEME_WHITE.bitmap[0].getHeight(),x, true);
	TBITMAP_THUMBS= new TBitmap2("key/thumb.png", 5, 4, (int)(U2*3));
	TBITMAP_BANER= new TBitmap2("key/banner.png", 1, 1, DISPLAY_WIDTH);
	TBITMAP_STARS =new TBitmap2("key/stars.png", 3, 1, (int)(DISPLAY_WIDTH/3));
	TBITMAP_BANNER= new TBitmap2("banner.png", 1, 1,DISPLAY_HEIGHT,true);
	}


}
public static float Distance(float x1,float y1,float x2,float y2)
{
	return (float)Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
}
public static float Distance(int x1,int y1,int x2,int y2)
{
	return (float)Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
}
public static void Show(String tag,String s)
{
	Log.d(tag,s);
}
public static void Show(String s)
{
	Log.d("Testttt",s);
}
/**
 * Takes the y span when x matches, otherwise the x span when y matches, otherwise logs and returns
 * -1. Identical endpoints give 0.
 */
public static int Length(int x1,int y1,int x2,int y2)
{
	if (x1==x2)
	{
		int rt= Math.abs(y2-y1);
		
		return rt;
	}
	else if (y1==y2)
	{
		int rt= Math.abs(x2-x1);
		
		return rt;
	}
	Log.e("TTTTTTTTT","not a line");
	Log.d("TTTTTTTTT","not a line");

	return -1;
	
}
public static void LoadInfo()
{
	// Cells start at 0, so the grid stays zeroed when no GAME_DATA is saved. The other settings
	// fall back to the defaults given here.
	SharedPreferences mysharepres= MainActivity.activity.getSharedPreferences("toanCARD1", Activity.MODE_PRIVATE);
	GAME_DATA= new int[4][];
	int i,j;
	for (i=0;i<4;i++)
	{
		GAME_DATA[i]= new int [24];
			for (j=0;j<24;j++)
				GAME_DATA[i][j]=0;
		
	}
	String tgame= mysharepres.getString("GAME_DATA", null);
	THEME_WHITE = mysharepres.getBoolean("THEME_WHITE", true);
	ISHORIZONTAL = mysharepres.getBoolean("ISHORIZONTAL", true);
	SOUND= mysharepres.getInt("SOUND", 5);
	PLAYER_I1=mysharepres.getInt("PLAYER_I1", 0);
	PLAYER_I2=mysharepres.getInt("PLAYER_I2", 0);
	
	
	if (tgame!=null)
	{
		int count=0;
		int t;
		for (i=0;i<4;i++)
		{
			for (j=0;j<24;j++)
			{
				// Reads one character per cell in the row-major order SaveInfo writes; e.g. a
				// string starting "10" sets GAME_DATA[0][0]=1 and GAME_DATA[0][1]=0.
				t=Integer.parseInt(tgame.charAt(count)+"");
				count++;
				GAME_DATA[i][j]=t;	
			}
		
		}
	}
}
public static void SaveInfo()
{
	SharedPreferences mysharepres= MainActivity.activity.getSharedPreferences("toanCARD1", Activity.MODE_PRIVATE);
	Editor editor= mysharepres.edit();
	String rt="";
	
	for (int i=0;i<4;i++)
	{
		for (int j=0;j<24;j++)
		{
			rt+=GAME_DATA[i][j];
		}
	}
	editor.putString("GAME_DATA", rt);
	editor.putBoolean("THEME_WHITE", THEME_WHITE);
	editor.putBoolean("ISHORIZONTAL", ISHORIZONTAL);
	editor.putInt("SOUND", SOUND);
	editor.putInt("PLAYER_I1", PLAYER_I1);
	editor.putInt("PLAYER_I2", PLAYER_I2);
	// commit writes synchronously and blocks until the preferences are stored.
	editor.commit();
}

public  static void TOAST(CharSequence message)
{
	Toast.makeText(MainActivity.context, message, Toast.LENGTH_SHORT).show();
}
public static Paint mainpaint;
public static  Paint paint,paint_alpha;
public static String buttonfile,howtofile;
public static int SOUND= 5;
public static long PAST_TIME;
public static int PAST_TIME2;
public static long DELAY_TIME;
public static int ALPHA_COUNT_MAX=20;
public static int ALPHA;
public static long CURRENT_TIME;
public static int STATUS_MAXY,STATUS_MINY,STATUS_MINX,PANEL_MINY,PANEL_MINX;
/**
 * Any x that is not positive takes the else branch, so 0 maps to 0.
 */
public static int Abs(int x)
{
	if (x>0) return x ;
	else return -x;
}


/**
 * True when (x,y) lies on the axis-aligned segment from (x1,y1) to (x2,y2), ends included, in
 * either direction; e.g. (2,3) on (2,5)-(2,0) passes the second vertical test. Diagonal segments
 * always give false.
 */
public static boolean Inside(int x,int y,int x1,int y1,int x2,int y2)
{
	if (x==x1 && x1==x2)
	{
		if (y1<=y&&y<=y2) return true;
		if (y1>=y&&y>=y2) return true;
	}
	if (y==y1 && y1==y2)
	{
		if (x1<=x&&x<=x2) return true;
		if (x1>=x&&x>=x2) return true;
	}
	return false;	
}
}
