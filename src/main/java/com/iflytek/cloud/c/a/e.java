package com.iflytek.cloud.c.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VerifierResult;

/**
 * Verifier message handler
 */
final class e extends Handler
{
	final d.a a_5;

	e(d.a listenerWrapper, Looper looper) {
		super(looper);
        a_5 = listenerWrapper;
    }

	@Override
	public void handleMessage(Message message) {
		if (a_5.b == null) {
			return;
		}

		switch (message.what) {
		case 0:
			a_5.b.onError((SpeechError) message.obj);
			break;
		case 1:
			a_5.b.onVolumeChanged(message.arg1, (byte[]) message.obj);
			break;
		case 2:
			a_5.b.onBeginOfSpeech();
			break;
		case 3:
			a_5.b.onEndOfSpeech();
			break;
		case 4:
			a_5.b.onResult((VerifierResult) message.obj);
			break;
		case 5:
			// For what 5, obj must be a nested Message; its what, arg1, arg2 and a Bundle obj are
			// forwarded as the event.
			Message msg = (Message) message.obj;
			a_5.b.onEvent(msg.what, msg.arg1, msg.arg2, (Bundle) msg.obj);
			break;
        default:
            break;
		}
		super.handleMessage(message);
	}
}
