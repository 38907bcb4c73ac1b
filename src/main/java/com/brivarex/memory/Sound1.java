package com.brivarex.memory;

import android.media.MediaPlayer;

/**
 * A looping background-theme player built from a raw resource through the static context. Play,
 * Pause and Stop swallow any exception, and Stop also releases the player.
 */
public class Sound1  {

	 MediaPlayer media;
	 public Sound1() {
		 media=MediaPlayer.create(MainActivity.context,R.raw.theme);
			media.setLooping(true);
			SetVolume();
		}
	 
		public void Play() {

			try {
				media.start();
			} catch (Exception e) {
			}
		}
		public void Pause() {
			try {
				media.pause();
			} catch (Exception e) {
			}
		}
		public void Stop() {
			try {
				media.stop();
				media.release();
			} catch (Exception e) {
			}
		}
		public void SetVolume(){
			// The setting divided by 5 gives the volume, with the low steps remapped: a setting of
			// 1 gives 0.2, which becomes 0.15, and 5 gives 1.0.
			float vl=MemoryGameState.SOUND*(float)1/5;
			if(vl==0.2F) vl=0.15F;
			else if(vl==0.4F) vl=0.25F;
			else if(vl==0.6F) vl=0.45F;
			media.setVolume(vl,vl);
		}
}
