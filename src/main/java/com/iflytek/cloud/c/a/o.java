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
	 * listener on the main looper.
	 */
	public static final class a implements WakeuperListener {
		final WakeuperListener listener;
		private final Handler handler;

		public a(WakeuperListener listener) {
			this.listener = listener;
			handler = new p(this, Looper.getMainLooper());
		}

		@Override
		public void onError(SpeechError error) {
			handler.obtainMessage(0, error).sendToTarget();
		}

		@Override
		public void onBeginOfSpeech() {
			handler.sendEmptyMessage(2);
		}

		@Override
		public void onResult(WakeuperResult result) {
			handler.obtainMessage(4, result).sendToTarget();
		}

		@Override
		public void onVolumeChanged(int volume) {
			handler.obtainMessage(5, volume, 0).sendToTarget();
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			handler.obtainMessage(6, Message.obtain(null, eventType, arg1, arg2, obj)).sendToTarget();
		}
	}
}
