/*
 * Adapts VerifierListener callbacks, which may arrive on any thread, into Messages for handler e,
 * which is bound to the main looper. Each callback has its own what code: 0 error, 1 volume, 2
 * begin, 3 end, 4 result, 5 event. The payload travels in obj and the volume in arg1, so the
 * looper's queue keeps the callbacks in the order they were made.
 */
package com.iflytek.cloud.c.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VerifierListener;
import com.iflytek.cloud.VerifierResult;

/**
 * Verifier listener wrapper
 */
public final class d {
	/**
	 * Posts each callback, made on the engine's thread, to handler e, which hands it to the app's
	 * listener on the main looper.
	 */
	public static final class a implements VerifierListener {
		final VerifierListener listener;
		private final Handler handler;

		public a(VerifierListener listener) {
			this.listener = listener;
			handler = new e(this, Looper.getMainLooper());
		}

		@Override
		public void onError(SpeechError error) {
			handler.obtainMessage(0, error).sendToTarget();
		}

		@Override
		public void onVolumeChanged(int volume, byte[] data) {
			handler.obtainMessage(1, volume, 0, data).sendToTarget();
		}

		@Override
		public void onBeginOfSpeech() {
			handler.sendEmptyMessage(2);
		}

		@Override
		public void onEndOfSpeech() {
			handler.sendEmptyMessage(3);
		}

		@Override
		public void onResult(VerifierResult result) {
			handler.obtainMessage(4, result).sendToTarget();
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			// One Message holds only two ints and one object, so the four event values are packed
			// into a second, targetless Message sent as obj.
			handler.obtainMessage(5, Message.obtain(null, eventType, arg1, arg2, obj)).sendToTarget();
		}
	}
}
