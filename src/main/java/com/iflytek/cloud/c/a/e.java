/*
 * Delivers verifier callbacks on the thread of the given Looper. Each Message's what code picks
 * one listener method, and obj and arg1 carry its arguments. The listener is read from
 * listenerWrapper when each message runs, so a listener cleared after posting drops the queued
 * messages.
 */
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
	final d.a listenerWrapper;

	e(d.a listenerWrapper, Looper looper) {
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
			listenerWrapper.listener.onResult((VerifierResult) message.obj);
			break;
		case 5:
			// Code 5 carries a nested Message whose what, arg1, arg2 and Bundle obj become the
			// four onEvent arguments.
			Message msg = (Message) message.obj;
			listenerWrapper.listener.onEvent(msg.what, msg.arg1, msg.arg2, (Bundle) msg.obj);
			break;
        default:
            break;
		}
		super.handleMessage(message);
	}
}
