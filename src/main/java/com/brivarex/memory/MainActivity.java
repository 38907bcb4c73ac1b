/*
 * Hosts the game. onCreate publishes the activity and the application context as statics, runs
 * MemoryGameState.Init_loading, and then, when ISHORIZONTAL is set, builds the App game view. That
 * view sits in a FrameLayout with a banner laid over it, and ads are requested for both the layout
 * banner and the new banner. Pause and resume are forwarded to the App view and the theme music,
 * and state is saved on pause. Touches are handed to app.touch, and the back key is swallowed.
 */
package com.brivarex.memory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

    LinearLayout main, bottom;
    AdView mAdView;
    public static Context context;
    public static AdView adView;
    public static FrameLayout.LayoutParams adsParams;
    public static MainActivity activity;

    App app;

    @Override
    public void onCreate(Bundle saveinstance) {
        // The static activity reference is what Notice's quit path uses to finish this activity.
        activity = this;

        super.onCreate(saveinstance);
        setContentView(R.layout.main_lay);


        // Sound1, Sound2 and Notice read this static context to load raw sounds and string
        // resources.
        context = getApplicationContext();
        main = (LinearLayout) findViewById(R.id.main);
        mAdView = (AdView) findViewById(R.id.adView);
        Log.e("checkingwidth", main.getMeasuredWidth() + "  " + main.getMeasuredHeight());

        // Loading initialization runs before the ISHORIZONTAL flag is read.
        MemoryGameState.Init_loading(MainActivity.this);
        if (MemoryGameState.ISHORIZONTAL) {
            adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            // The App view is only created inside this branch.
            app = new App(context, null);
            FrameLayout frameLayout = new FrameLayout(MainActivity.this);
            // FrameLayout draws later children on top, so the banner added after the App view
            // overlays its bottom-right corner.
            adsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
            frameLayout.addView(app);
            frameLayout.addView(adView, adsParams);
            main.addView(frameLayout);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public boolean onTouch(View arg0, MotionEvent e) {

        return false;
    }

    protected void onPause() {

        super.onPause();

        // Game, music and save run in that order on pause.
        app.pause();

        MemoryGameState.soundtheme.Pause();

        MemoryGameState.SaveInfo();

    }

    protected void onResume() {

        super.onResume();

        app.resume();

        // Only the theme music is null-checked before playback resumes.
        if (MemoryGameState.soundtheme != null)

            MemoryGameState.soundtheme.Play();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        app.touch(e);

        return true;
    }

    /**
     * The empty body disables the back key; leaving the game goes through Notice's QUIT dialog,
     * which finishes the activity.
     */
    @Override
    public void onBackPressed() { }

}
