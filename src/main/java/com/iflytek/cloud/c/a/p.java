/*
 * Delivers wakeup callbacks on the given Looper's thread, choosing the listener method from each
 * Message's what code. Only codes 0, 2, 4, 5 and 6 are handled, and any other code goes straight
 * to super.handleMessage.
 */
package com.iflytek.cloud.c.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.WakeuperResult;

final class p extends Handler
{
	final o.a listenerWrapper;

	p(o.a listenerWrapper, Looper looper) {
        super(looper);
        this.listenerWrapper = listenerWrapper;
    }

	@Override
	public void handleMessage(Message message) {

		if (listenerWrapper.listener == null) {
			return;
		}

		switch (message.what) {
		case 0:
			listenerWrapper.listener.onError((SpeechError) message.obj);
			break;
		case 2:
			listenerWrapper.listener.onBeginOfSpeech();
			break;
		case 4:
			listenerWrapper.listener.onResult((WakeuperResult) message.obj);
			break;
		case 5:
			// Volume arrives in arg1 alone, and no byte buffer is passed.
			listenerWrapper.listener.onVolumeChanged(message.arg1);
			break;
		case 6:
			Message msg = (Message) message.obj;
			// A null nested event Message is skipped rather than unpacked.
			if (msg != null)
				listenerWrapper.listener.onEvent(msg.what, msg.arg1, msg.arg2, (Bundle) msg.obj);
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
