/*
 * Drives each listener wrapper from a separate thread and uses a dynamic proxy to record only the
 * listener calls that run on the main looper. The recorded calls are then compared, in order, with
 * the calls that were made. Each test also builds a wrapper around a null listener and fires one
 * callback; the test passes only if handling it throws nothing when the looper drains.
 */
package com.iflytek.cloud.c.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.GrammarListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VerifierListener;
import com.iflytek.cloud.VerifierResult;
import com.iflytek.cloud.WakeuperListener;
import com.iflytek.cloud.WakeuperResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each wrapper is called on another thread, as the engine calls it; the app's listener must get
 * the same calls on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenerWrapperTest {
    private final List<String> calls = new ArrayList<>();
    private final SpeechError error = new SpeechError();
    private final Bundle bundle = new Bundle();

    /** A listener that writes down each call, with its arguments, made on the main looper. */
    private <T> T recorder(Class<T> type) {
        // The proxy ignores calls made off the main looper, so a wrapper that called the listener
        // directly on the engine thread would leave calls empty.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Methods without parameters get null args, which become an empty array so the
                // record still reads as name[].
                calls.add(call(method.getName(), args == null ? new Object[0] : args));
            }
            // Every listener method here returns void, so null is an acceptable result.
            return null;
        }));
    }

    private void fromEngineThread(Runnable engine) throws InterruptedException {
        Thread thread = new Thread(engine);
        // join waits until every callback has been posted, and only then does idle run the queued
        // messages on the main looper, so the assertions see the full list.
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String call(String name, Object... args) {
        // deepToString compares arrays by content: call("onVolumeChanged", 7, new byte[]{1, 2})
        // gives onVolumeChanged[7, [1, 2]] for both the expected and the recorded call.
        return name + Arrays.deepToString(args);
    }

    @Test
    public void verifierCallbacksReachTheListenerOnTheMainLooper() throws InterruptedException {
        VerifierResult result = new VerifierResult();
        d.a wrapper = new d.a(recorder(VerifierListener.class));
        fromEngineThread(() -> {
            wrapper.onError(error);
            wrapper.onVolumeChanged(7, new byte[]{1, 2});
            wrapper.onBeginOfSpeech();
            wrapper.onEndOfSpeech();
            wrapper.onResult(result);
            wrapper.onEvent(10, 11, 12, bundle);
        });
        assertEquals(Arrays.asList(call("onError", error), call("onVolumeChanged", 7, new byte[]{1, 2}),
                call("onBeginOfSpeech"), call("onEndOfSpeech"), call("onResult", result),
                call("onEvent", 10, 11, 12, bundle)), calls);

        // A wrapper built around null must accept a callback; an exception while handling it would
        // fail the test.
        d.a withoutListener = new d.a(null);
        fromEngineThread(() -> withoutListener.onError(error));
    }

    @Test
    public void evaluatorCallbacksReachTheListenerWithTheirLastFlag() throws InterruptedException {
        EvaluatorResult result = new EvaluatorResult();
        f.a wrapper = new f.a(recorder(EvaluatorListener.class));
        fromEngineThread(() -> {
            wrapper.onError(error);
            wrapper.onVolumeChanged(7, new byte[]{3});
            wrapper.onBeginOfSpeech();
            wrapper.onEndOfSpeech();
            // Both values of isLast are sent, so the expected list checks that each arrives
            // unchanged through arg1.
            wrapper.onResult(result, false);
            wrapper.onResult(result, true);
            wrapper.onEvent(10, 11, 12, bundle);
        });
        assertEquals(Arrays.asList(call("onError", error), call("onVolumeChanged", 7, new byte[]{3}),
                call("onBeginOfSpeech"), call("onEndOfSpeech"), call("onResult", result, false),
                call("onResult", result, true), call("onEvent", 10, 11, 12, bundle)), calls);

        f.a withoutListener = new f.a(null);
        fromEngineThread(() -> withoutListener.onResult(result, true));
    }

    @Test
    public void grammarBuildHandsOnTheIdOrTheError() throws InterruptedException {
        h.a wrapper = new h.a(recorder(GrammarListener.class));
        fromEngineThread(() -> {
            wrapper.onBuildFinish("grammar-1", null);
            // Each build gives exactly one of id and error, and the listener must receive them in
            // the same argument positions.
            wrapper.onBuildFinish(null, error);
        });
        assertEquals(Arrays.asList(call("onBuildFinish", "grammar-1", null), call("onBuildFinish", null, error)),
                calls);

        h.a withoutListener = new h.a(null);
        fromEngineThread(() -> withoutListener.onBuildFinish("grammar-1", null));
    }

    @Test
    public void wakeupCallbacksReachTheListenerAndAnEventWithoutItsMessageIsSkipped() throws InterruptedException {
        WakeuperResult result = new WakeuperResult();
        o.a wrapper = new o.a(recorder(WakeuperListener.class));
        fromEngineThread(() -> {
            wrapper.onError(error);
            wrapper.onBeginOfSpeech();
            wrapper.onResult(result);
            wrapper.onVolumeChanged(9);
            wrapper.onEvent(10, 11, 12, bundle);
        });
        // A what-6 message with no obj is handed straight to handler p. The expected list holds
        // only one onEvent, so such a message must produce no call.
        new p(wrapper, Looper.getMainLooper()).handleMessage(Message.obtain(null, 6));
        assertEquals(Arrays.asList(call("onError", error), call("onBeginOfSpeech"), call("onResult", result),
                call("onVolumeChanged", 9), call("onEvent", 10, 11, 12, bundle)), calls);

        o.a withoutListener = new o.a(null);
        fromEngineThread(() -> withoutListener.onVolumeChanged(9));
    }
}
