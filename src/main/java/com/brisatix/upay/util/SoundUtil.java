package com.brisatix.upay.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the SDK's short result sounds (raw resources) through one SoundPool; each sound is loaded
 * once and played as soon as it is ready.
 */
public class SoundUtil {
	private static SoundPool soundPool;
	/** raw resource id -> SoundPool sample id, for the samples loaded. */
	private static final SparseIntArray loaded = new SparseIntArray();

	public static synchronized void playSound(Context context, int rawId) {
		if (rawId == 0) {
			return;
		}
		if (soundPool == null) {
			soundPool = new SoundPool.Builder().setMaxStreams(2)
					.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()).build();
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool pool, int sampleId, int status) {
					if (status == 0) {
						pool.play(sampleId, 1, 1, 1, 0, 1);
					}
				}
			});
		}
		int sampleId = loaded.get(rawId);
		if (sampleId != 0) {
			soundPool.play(sampleId, 1, 1, 1, 0, 1);
		} else {
			loaded.put(rawId, soundPool.load(context.getApplicationContext(), rawId, 1));
		}
	}
}
