/*
 * Adapts EvaluatorListener callbacks from any thread into Messages for handler g on the main
 * looper. Each callback has its own what code: 0 error, 1 volume, 2 begin, 3 end, 4 result, 6
 * event; no callback here sends 5.
 */
package com.iflytek.cloud.c.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;

/**
 * Evaluator listener wrapper
 */
public final class f {
	/**
	 * Posts each callback, made on the engine's thread, to handler g, which hands it to the app's
	 * listener on the main looper.
	 */
	public static final class a implements EvaluatorListener {
		final EvaluatorListener listener;
		private final Handler handler;

		public a(EvaluatorListener listener) {
			this.listener = listener;
			handler = new g(this, Looper.getMainLooper());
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
		public void onResult(EvaluatorResult result, boolean isLast) {
			// A Message carries only ints and one object, so isLast becomes arg1 (1 for true, 0
			// for false) and the result rides in obj.
			handler.obtainMessage(4, isLast ? 1 : 0, 0, result).sendToTarget();
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			// The event's four values go into a second, targetless Message carried as obj, which
			// leaves what free for the code 6.
			handler.obtainMessage(6, Message.obtain(null, eventType, arg1, arg2, obj)).sendToTarget();
		}
	}
}
