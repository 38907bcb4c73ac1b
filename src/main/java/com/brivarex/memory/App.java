/*
 * Runs the game's drawing thread on a SurfaceView and routes touch input. The constructor starts a
 * splash countdown in gameloaded. run() steps that countdown once per frame, with frames at least
 * 50 ms apart: it fades the splash in, then builds Ads and the screens on the loop thread, then
 * fades the splash out, and after that each frame calls mainDraw. mainDraw and touch both dispatch
 * on MemoryGameState.SCREEN, and mainDraw also runs a fade counter in MemoryGameState.ALPHA that
 * swaps screens at its darkest point. pause() joins the thread that resume() started, so resume
 * must run first.
 */
package com.brivarex.memory;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brivarex.memory.ads.Ads;
import com.brivarex.memory.gameplay.GameManager;
import com.brivarex.memory.menu.HowTo;
import com.brivarex.memory.menu.MainMenu;
import com.brivarex.memory.menu.MenuNewGame;
import com.brivarex.memory.menu.Setting;
import com.brivarex.memory.menu.Thumbs;

    public class App extends SurfaceView implements Runnable   {
    Thread thread = null;
    SurfaceHolder holder;
    static int iscreen;
    /**
     * Written by pause and resume on the caller's thread and read by the loop thread; volatile
     * lets the loop see the stop.
     */
    volatile boolean isItOK = false;
    long lasttime;
    Context context;
    /**
     * -1 means the splash is over and normal frames run; the constructor overwrites this with 30.
     */
    int gameloaded = -1; // logo game

     MainMenu   mainMenu;
     MenuNewGame menunewgame;
     GameManager gamemanagement;
     Setting setting ;

	// time at which the game was paused
	long time_temp;

	/**
	 * Static so the static requestOrShowNewInterstitial can reach it; each new App replaces it.
	 */
	static InterstitialAd mInterstitialAd;

	public App(Context ct, AttributeSet attrs) {
		super(ct, attrs);

		context = ct;
		holder = getHolder();
		gameloaded = 30;

		mInterstitialAd = new InterstitialAd(context);
		mInterstitialAd.setAdUnitId(context.getResources().getString(
				R.string.full_ad_unit_id));

	}
   public static void requestOrShowNewInterstitial()
    {
		
		// The ad calls are posted to the main looper so they run on the UI thread, not the game
		// loop thread that reaches this through mainDraw.
		Handler mainHandle = new Handler(Looper.getMainLooper());
        mainHandle.post(new Runnable() {
            @Override
            public void run() {
						
				// Each call either shows or loads: when nothing is loaded the call only starts a
				// request, and a later call shows the ad.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					AdRequest adRequest = new AdRequest.Builder()
							.build();
					mInterstitialAd.loadAd(adRequest);
				}
            }
        });
		

		
	}

	public void run() {

		while (isItOK) {


			if( (gameloaded==-1) )
			{
				// A call that comes less than 50 ms after the last frame yields and retries
				// without drawing, so there are at most about 20 frames a second.
				currenttime = System.currentTimeMillis();

				if (currenttime - lasttime < 50) {
					Thread.yield();
					continue;
				}
				lasttime = currenttime;
				if (!holder.getSurface().isValid()) {
					continue;
				}
				Update();


				Canvas canvas = holder.lockCanvas();
				canvas.drawARGB(255, 200, 200, 200);
				mainDraw(canvas);
				holder.unlockCanvasAndPost(canvas);
			} else{

				currenttime = System.currentTimeMillis();
				if (currenttime - lasttime < 50) {
					Thread.yield();
					continue;
				}
				lasttime = currenttime;
				if (!holder.getSurface().isValid()) {
					continue;
				}

				
				// logo game
				if (gameloaded >= 20) {
					
					// gameloaded values 30 down to 20 (eleven frames) fade the splash in.
					Canvas canvas = holder.lockCanvas();
				    // Alpha rises in steps of 25: gameloaded 30 gives 0, 25 gives 125 and 20
				    // gives 250. 255 / 10 is integer division, so 255 is never reached.
				    MemoryGameState.paint_alpha
							.setAlpha((10 - gameloaded + 20) * (255 / 10));

					canvas.drawBitmap(MemoryGameState.BITMAP_SPLASH.bitmap[0],
									0,
									MemoryGameState.DISPLAY_HEIGHT / 2
											- MemoryGameState.BITMAP_SPLASH.bitmap[0]
													.getHeight() / 2,
									MemoryGameState.paint_alpha);

					holder.unlockCanvasAndPost(canvas);
					gameloaded--;
				} else if (gameloaded == 19) {
					
					// At 19 the splash is drawn fully opaque and all loading runs in this one
					// frame, behind a still image; the screen is set to MENU before the countdown
					// goes on.
					Canvas canvas = holder.lockCanvas();
					 canvas.drawBitmap(MemoryGameState.BITMAP_SPLASH.bitmap[0],
										0,
										MemoryGameState.DISPLAY_HEIGHT / 2
												- MemoryGameState.BITMAP_SPLASH.bitmap[0]
														.getHeight() / 2,
										null);

					 ads = new Ads(MainActivity.adView);
				    
				    //load game
				    MemoryGameState.Load(MainActivity.activity);
				   //end load game
					MemoryGameState.notice = new Notice();
					gamemanagement = new GameManager();
					mainMenu = new MainMenu();
					menunewgame = new MenuNewGame();
					setting = new Setting();
					howto = new HowTo();
					thumbs = new Thumbs();
					

					 MemoryGameState.SCREEN=SCR.MENU;
					MemoryGameState.soundtheme.Play();
					holder.unlockCanvasAndPost(canvas);
					gameloaded--;
				} else if (gameloaded > 10) {
					// Values 18 to 11 post empty frames for eight frames.
					gameloaded--;
					Canvas canvas = holder.lockCanvas();
					holder.unlockCanvasAndPost(canvas);
				} else if (gameloaded >= 0) {
					// Values 10 to 0 fade the splash out over black, from alpha 250 down to 0. The
					// frame at 0 leaves gameloaded at -1, and run() then switches to normal
					// frames, starting with ALPHA at 10.
					Canvas canvas = holder.lockCanvas();
				    canvas.drawARGB(255, 0, 0, 0);
				    MemoryGameState.paint_alpha
							.setAlpha(gameloaded * (255 / 10));

					canvas.drawBitmap(MemoryGameState.BITMAP_SPLASH.bitmap[0],
									0,
									MemoryGameState.DISPLAY_HEIGHT / 2
											- MemoryGameState.BITMAP_SPLASH.bitmap[0]
													.getHeight() / 2,
									MemoryGameState.paint_alpha);

					gameloaded--;

					holder.unlockCanvasAndPost(canvas);
					MemoryGameState.ALPHA=10;
				}


			}

		}

	}
	public void mainDraw(Canvas canvas) {
		if (MemoryGameState.IS_BUSY) {
			canvas.drawARGB(255, 0, 0, 0);
		}
		else {
			switch (MemoryGameState.SCREEN) {
			case SCR.MENU:
				mainMenu.Draw(canvas);
				break;
			case SCR.GAME:
				gamemanagement.Draw(canvas);
				break;
			case SCR.NEWGAME:
				menunewgame.Draw(canvas);
				break;
			case SCR.SETTING: {
				setting.Draw(canvas);

				break;
			}

			case SCR.THUMB:
				thumbs.Draw(canvas);

				break;

			case SCR.HUONGDAN:
				howto.Draw(canvas);
				break;

			}
		}
		if (MemoryGameState.IS_BUSY) {
			canvas.drawARGB(255, 0, 0, 0);
		}

		// draw notice
		if (MemoryGameState.onnotice)
			MemoryGameState.notice.Draw(canvas);

		// ALPHA above 10 darkens toward black: 20 draws alpha 0, 15 draws 125 and 11 draws 225.
		// When ALPHA reaches 10, any pending SCREEN_TEMP is applied while the frame is fully dark.
		if (MemoryGameState.ALPHA > 10) {
			int alpha = 20 - MemoryGameState.ALPHA;
			canvas.drawARGB(alpha * (255 / 10), 0, 0, 0);
			MemoryGameState.ALPHA--;
			if (MemoryGameState.ALPHA == 10 && MemoryGameState.SCREEN_TEMP >= 0) {
				MemoryGameState.SCREEN = MemoryGameState.SCREEN_TEMP;
				MemoryGameState.SCREEN_TEMP = -1;
				MemoryGameState.onnotice = false;
			}
		} else if (MemoryGameState.ALPHA > 0) {
			// At ALPHA 9 any positive GAMEPLAYMODE switches to GAME once. Mode 1 restores the
			// saved game. Mode 2 starts a new game with GAME_I1 and GAME_I2 and asks for an
			// interstitial.
			if (MemoryGameState.ALPHA == 9 && MemoryGameState.GAMEPLAYMODE > 0) {
				if (MemoryGameState.GAMEPLAYMODE == 1) {
					GameManager.savegame.LoadGame();
					MemoryGameState.onnotice = false;
				} else if (MemoryGameState.GAMEPLAYMODE == 2) {
					GameManager.NewGame(MemoryGameState.GAME_I1,
							MemoryGameState.GAME_I2);
					
					requestOrShowNewInterstitial();
					
					MemoryGameState.onnotice = false;
				}

				MemoryGameState.SCREEN_TEMP = -1;
				MemoryGameState.SCREEN = SCR.GAME;
				MemoryGameState.GAMEPLAYMODE = 0;
			}
			// ALPHA 9 down to 1 fades the black back out, from 225 down to 25.
			canvas.drawARGB(MemoryGameState.ALPHA * (255 / 10), 0, 0, 0);
			MemoryGameState.ALPHA--;

		} else if (MemoryGameState.ALPHA == 0)
			if (MemoryGameState.SCREEN_TEMP != -1) {
				// Once the fade is over, a pending screen left in SCREEN_TEMP is dropped, not
				// applied.
				MemoryGameState.SCREEN_TEMP = -1;
			}
		
		ads.Draw(canvas);
		
	   

	}

	/**
	 * Returns only after the loop thread has exited, so no frame is drawn after pause.
	 */
	public void pause() {
		time_temp = System.currentTimeMillis();

		isItOK = false;
		try {
			thread.join();

		} catch (InterruptedException e) {

			e.printStackTrace();
		}

		thread = null;

	}

	public void resume() {
		// The paused span is added on, e.g. a 3000 ms pause adds 3000.
		MemoryGameState.DELAY_TIME += System.currentTimeMillis() - time_temp;

		isItOK = true;
		thread = new Thread(this);
		thread.start();
	}


    /**
     * Static copies of the latest event's action, masked action and integer coordinates, set by
     * touch before dispatch.
     */
    public static int action;
    public static int actionCode;
    public static int temp_x;
    public static int temp_y;
	static public long currenttime;
	static public Ads ads;
	static public Thumbs thumbs;
    HowTo howto;
	
	public void touch(MotionEvent event) {
		
		// Touches are dropped until the splash ends. Checking gameloaded first also keeps ads
		// from being used before step 19 creates it.
		if((gameloaded!=-1)||ads.touch(event))
			return;

	    action = event.getAction();
		actionCode = action & MotionEvent.ACTION_MASK;

		temp_x = (int) event.getX();
		temp_y = (int) event.getY();
		// An open notice takes every touch, and the current screen gets none.
		if (MemoryGameState.onnotice) {
			MemoryGameState.notice.touch(event);
			return;
		}

		switch (MemoryGameState.SCREEN) {
		case SCR.MENU:

		{
			mainMenu.touch(event);

			break;
		}
		case SCR.GAME:

		{

			gamemanagement.touch(event);
			break;
		}
		case SCR.NEWGAME:

		{

			menunewgame.touch(event);

			break;
		}
		case SCR.HUONGDAN:

		{
			howto.touch(event);

			break;
		}
		case SCR.SETTING:

		{
			setting.touch(event);

			break;
		}
		
		case SCR.THUMB:

		{
			thumbs.touch(event);

			break;
		}
		}
	}



	public void Update() {

	}
}
