/*
 * Delivers evaluator callbacks on the given Looper's thread. Each Message's what code selects one
 * listener method, and obj and arg1 are unpacked as its arguments. The listener is looked up in
 * listenerWrapper when each message runs, not when it is posted.
 */
package com.iflytek.cloud.c.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;

/**
 * Evaluator message handler
 */
final class g extends Handler
{
	final f.a listenerWrapper;

	g(f.a listenerWrapper, Looper looper) {
		super(looper);
        this.listenerWrapper = listenerWrapper;
    }

	@Override
	public void handleMessage(Message message) {
		// Nothing runs while listenerWrapper.listener is null, not even super.handleMessage.
		if (listenerWrapper.listener != null) {

			switch (message.what) {
			case 0:
				listenerWrapper.listener.onError((SpeechError) message.obj);
				break;
			case 1:
				listenerWrapper.listener.onVolumeChanged(message.arg1, (byte[]) message.obj);
				break;
			case 2:
				listenerWrapper.listener.onBeginOfSpeech();
				break;
			case 3:
				listenerWrapper.listener.onEndOfSpeech();
				break;
			case 4:
				// An arg1 of 1 becomes true for the second argument, and any other value, for
				// example 0, becomes false.
				listenerWrapper.listener.onResult(
						(EvaluatorResult) message.obj,
						message.arg1 == 1);
				break;
			// Event messages use code 6 here, and the nested Message supplies what, arg1, arg2 and
			// a Bundle.
			case 6:
				Message msg = (Message) message.obj;
				listenerWrapper.listener.onEvent(msg.what, msg.arg1, msg.arg2, (Bundle) msg.obj);
				break;
			default:
				break;
			}

			super.handleMessage(message);
		}
	}
}
