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
     * app's listener b on the main looper.
     */
    public static final class a implements GrammarListener {
        final GrammarListener b;
        private final Handler c;

        public a(GrammarListener listener) {
            b = listener;
            c = new i(this, Looper.getMainLooper());
        }

        @Override
        public void onBuildFinish(String grammarId, SpeechError error) {
            if (error != null) {
                c.obtainMessage(0, error).sendToTarget();
            } else {
                c.obtainMessage(1, grammarId).sendToTarget();
            }
        }
    }
}
