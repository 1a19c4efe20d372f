package com.iflytek.cloud.c.a;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.GrammarListener;
import com.iflytek.cloud.SpeechError;

/**
 * Grammar build listener wrapper.
 */
public final class h {
    /**
     * Posts the build result, made on the engine's thread, to handler i, which hands it to the
     * app's listener on the main looper.
     */
    public static final class a implements GrammarListener {
        final GrammarListener listener;
        private final Handler handler;

        public a(GrammarListener listener) {
            this.listener = listener;
            handler = new i(this, Looper.getMainLooper());
        }

        @Override
        public void onBuildFinish(String grammarId, SpeechError error) {
            if (error != null) {
                handler.obtainMessage(0, error).sendToTarget();
            } else {
                handler.obtainMessage(1, grammarId).sendToTarget();
            }
        }
    }
}
