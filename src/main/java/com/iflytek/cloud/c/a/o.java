package com.iflytek.cloud.c.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.WakeuperListener;
import com.iflytek.cloud.WakeuperResult;

/**
 * Wake-up listener wrapper
 */
public final class o {
	/**
	 * Posts each callback, made on the engine's thread, to handler p, which hands it to the app's
	 * listener b on the main looper.
	 */
	public static final class a implements WakeuperListener {
		final WakeuperListener b;
		private final Handler c;

		public a(WakeuperListener listener) {
			b = listener;
			c = new p(this, Looper.getMainLooper());
		}

		@Override
		public void onError(SpeechError error) {
			c.obtainMessage(0, error).sendToTarget();
		}

		@Override
		public void onBeginOfSpeech() {
			c.sendEmptyMessage(2);
		}

		@Override
		public void onResult(WakeuperResult result) {
			c.obtainMessage(4, result).sendToTarget();
		}

		@Override
		public void onVolumeChanged(int volume) {
			c.obtainMessage(5, volume, 0).sendToTarget();
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			c.obtainMessage(6, Message.obtain(null, eventType, arg1, arg2, obj)).sendToTarget();
		}
	}
}
