/*
 * Reports a build outcome to the listener on the given Looper's thread through onBuildFinish, with
 * one of its two arguments set to null.
 */
package com.iflytek.cloud.c.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.SpeechError;

/**
 * Build message handler.
 */
final class i extends Handler {
    final h.a listenerWrapper;

    i(h.a listenerWrapper, Looper looper) {
        super(looper);
        this.listenerWrapper = listenerWrapper;
    }

    @Override
    public void handleMessage(Message message) {
        if (listenerWrapper.listener == null) {
            return;
        }

        switch (message.what) {
            // Code 0 passes obj as the SpeechError with a null String, and code 1 passes obj as
            // the String with a null error.
            case 0:
                listenerWrapper.listener.onBuildFinish(null, (SpeechError) message.obj);
                break;
            case 1:
                listenerWrapper.listener.onBuildFinish((String) message.obj, null);
            default:
                break;
        }
        super.handleMessage(message);
    }
}
