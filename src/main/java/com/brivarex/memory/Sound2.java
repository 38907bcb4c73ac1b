package com.brivarex.memory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * A short-effect player built on SoundPool. initSounds uses the static context to create a pool of
 * up to 16 music-stream voices, loads eight raw clips under the public keys, and computes one
 * volume that every play uses. Play and PlayLoop look up the pool sample ID by key, and Exit
 * releases the pool.
 */
@SuppressLint("UseSparseArrays")
public class Sound2 {

	private static Context mContext;
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private AudioManager aMgr;
	/**
	 * These keys are mutable statics; AddSounds and every caller must see the same values.
	 */
	public 	static int BUTTON_CLICK = 1;
	public 	static int CELL_CLICK = 2;
	public 	static int WRONG = 3;
	public 	static int WIN = 4;
	public 	static int RIGHT = 5;
	public static int FAIL = 6;
	public static int SLIPALL = 7;
	public static int SLIPUP = 8;
	float currentVolume;
	static int c;
	AudioManager mAudioManager;

	/**
	 * Constructor
	 * 
	 * init
	 */
	public Sound2() {

		initSounds();

	}

	public void initSounds() {
		mContext = MainActivity.context;
		aMgr = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		mSoundPool = new SoundPool(16, android.media.AudioManager.STREAM_MUSIC, 0);
				
			
		mSoundPoolMap = new HashMap<Integer, Integer>();
		AddSounds();
		
		SetVolume();
	}

	public void addSound(Context context, int index, int SoundID) {
		// The map stores the sample ID returned by load, keyed by the caller's index; load runs
		// asynchronously, so a play right after loading may be silent.
		mSoundPoolMap.put(index, mSoundPool.load(context, SoundID, 1));
	}

	public void Play(int idx) {
		// A key that was never added yields null, and unboxing it throws NullPointerException.
		mSoundPool.play(mSoundPoolMap.get(idx), this.currentVolume, this.currentVolume, 1, 0, 1f);

	}

	public void Stop(int idx) {
		mSoundPool.stop(mSoundPoolMap.get(idx));
	}
	public void PlayLoop(int idx) {
		// A loop value of 100 means 100 repeats, so the clip plays 101 times.
		mSoundPool.play(mSoundPoolMap.get(idx),  this.currentVolume, this.currentVolume,1, 100, 1f);
		
	}
	
	
	public void AddSounds()
	{
	
		addSound( mContext,BUTTON_CLICK, R.raw.button_click);	
		addSound( mContext,CELL_CLICK, R.raw.selectcell);	
		
		addSound( mContext, WRONG,R.raw.wrong);
		addSound( mContext, WIN,R.raw.game_win);
		addSound( mContext, RIGHT,R.raw.right);
		addSound( mContext, FAIL,R.raw.fail);
		addSound( mContext, SLIPALL,R.raw.slipall);
		addSound( mContext, SLIPUP,R.raw.slipup);
		
		
	
	}
	
	public void SetVolume(){
		float vl=MemoryGameState.SOUND*(float)1/5;
		if(vl==0.2F) vl=0.15F;
		else if(vl==0.4F) vl=0.25F;
		else if(vl==0.6F) vl=0.45F;
		// The setting factor is scaled by the current music volume ratio. For example, a setting
		// of 2 remaps to 0.25, and with the stream at 6 of 15 that gives 0.1. The value is
		// recomputed only when SetVolume is called.
		this.currentVolume = vl * aMgr.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ aMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		

	}
	
	
	public void Exit() {
		// After release the pool cannot play; Notice calls this only on its quit path, just before
		// finishing.
		mSoundPool.release();
	}

}
