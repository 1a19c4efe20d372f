/*
 * Drives the pronunciation pages of a started MainActivity and checks several behaviours. These
 * are the name selected and shown on the blackboard, how a tap moves both, and the tone page's
 * pictures in place of text. They also cover the audio button's play, stop and completion states
 * on the shared player, and the selection kept across a saved and restored activity. Pages are
 * reached by switching the pager and looking up the fragment under the tag FragmentPagerAdapter
 * gives it.
 */
package com.ralsaro.simple.cantonese.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralsaro.simple.cantonese.audio.AudioSettings;
import com.ralsaro.simple.cantonese.ui.activity.MainActivity;
import com.show.jichuyyjx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProTypeFragmentTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own started activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private ProTypeFragment page(ActivityController<MainActivity> controller, int position) {
        ((ViewPager) controller.get().findViewById(R.id.view_pager)).setCurrentItem(position, false);
        // Draining the looper lets the pager attach the page it switched to without animation, so
        // its fragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter stores each page under the tag android:switcher:<pager
        // id>:<position>.
        return (ProTypeFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    private static String text(ProTypeFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static boolean selected(ProTypeFragment fragment, int position) {
        RecyclerView words = fragment.getView().findViewById(R.id.recyclerView_word);
        return words.findViewHolderForAdapterPosition(position).itemView.isSelected();
    }

    /** Taps the row at position, as a finger would, and lets the list redraw. */
    private static void tap(ProTypeFragment fragment, int position) {
        RecyclerView words = fragment.getView().findViewById(R.id.recyclerView_word);
        words.scrollToPosition(position);
        // The 100 ms idle lets the list scroll and lay out before the row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = words.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 10 ms later at the same point is what GestureDetector reports as a
        // single tap up, which RecyclerItemTouchListener turns into onItemClick.
        words.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        words.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The second idle lets the selection change redraw before the assertions read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int createdFrom(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void initialsOpenWithTheFirstNameSelectedAndShown() {
        ProTypeFragment initials = page(controller, 0);

        assertEquals("b", text(initials, R.id.tv_word_blackboard));
        assertEquals("巴 baa1", text(initials, R.id.tv_word_detail));
        assertTrue(selected(initials, 0));
        assertFalse(selected(initials, 1));
        // The initials page draws its text on the blackboard drawable, while the tone page below
        // swaps in a picture per tone.
        assertEquals(R.drawable.blackboard,
                createdFrom(initials.getView().findViewById(R.id.tv_word_blackboard).getBackground()));
    }

    @Test
    public void aTapMovesTheSelectionAndTheBlackboard() {
        ProTypeFragment initials = page(controller, 0);

        tap(initials, 2);

        assertEquals("m", text(initials, R.id.tv_word_blackboard));
        assertEquals("媽 maa1", text(initials, R.id.tv_word_detail));
        assertTrue(selected(initials, 2));
        assertFalse(selected(initials, 0));
    }

    @Test
    public void tonesShowThePictureOfTheSelectedToneAndNoText() {
        ProTypeFragment tones = page(controller, 2);
        TextView blackboard = tones.getView().findViewById(R.id.tv_word_blackboard);
        assertEquals("", blackboard.getText().toString());
        // Position 0 shows sd1, and after tapping position 2 the blackboard shows sd3; both cases
        // checked give sd(n+1) for position n.
        assertEquals(R.drawable.sd1, createdFrom(blackboard.getBackground()));

        tap(tones, 2);

        assertEquals("", blackboard.getText().toString());
        assertEquals(R.drawable.sd3, createdFrom(blackboard.getBackground()));
    }

    @Test
    public void theAudioButtonPlaysTheSelectedClipOfItsTypeUntilItEndsOrIsTapped() {
        // Every clip reports a 500 ms duration, so a started clip completes after 500 ms of looper
        // time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        MediaPlayer player = AudioSettings.getInstance().getPlayer();
        ProTypeFragment finals = page(controller, 1);
        // The second-to-last final is expected to play raw resource m.
        tap(finals, finals.proType.getPronunciationList().size() - 2);
        ImageButton audio = finals.getView().findViewById(R.id.img_btn_audio);

        audio.performClick();
        // The expected URI is built the way PlayClickListener builds it, with the app package
        // com.show.jichuyyjx.
        assertEquals(DataSource.toDataSource(audio.getContext(),
                Uri.parse("android.resource://com.show.jichuyyjx/" + R.raw.m)), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.tone_stop, createdFrom(audio.getDrawable()));

        // A click while playing stops the clip and restores the play look: no image, with the play
        // selector as background.
        audio.performClick();
        assertFalse(player.isPlaying());
        assertNull(audio.getDrawable());
        assertEquals(R.drawable.selector_bg_play, createdFrom(audio.getBackground()));

        // The same shared player now plays the tone page's clip, sd3 for position 2.
        ProTypeFragment tones = page(controller, 2);
        tap(tones, 2);
        audio = tones.getView().findViewById(R.id.img_btn_audio);
        audio.performClick();
        assertEquals(DataSource.toDataSource(audio.getContext(),
                Uri.parse("android.resource://com.show.jichuyyjx/" + R.raw.sd3)), shadowOf(player).getDataSource());
        assertEquals(R.drawable.tone_stop, createdFrom(audio.getDrawable()));
        // 600 ms passes the 500 ms duration, so completion resets the button without a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(player.isPlaying());
        assertNull(audio.getDrawable());
    }

    @Test
    public void theSelectionOutlivesARecreatedActivity() {
        tap(page(controller, 0), 3);
        Bundle state = new Bundle();
        // Pausing and stopping before saving follows the order the activity lifecycle uses before
        // the state is kept.
        controller.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // Writing the state into a Parcel and reading it back forces the saved values through
        // parcelling instead of reusing the same objects in memory.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        // The new activity starts from the restored bundle, as it would after being recreated.
        ActivityController<MainActivity> recreated = Robolectric.buildActivity(MainActivity.class)
                .setup(Bundle.CREATOR.createFromParcel(parcel));

        ProTypeFragment initials = page(recreated, 0);
        // Position 3 of the initials holds f, so this shows the selection tapped before saving is
        // back.
        assertEquals("f", text(initials, R.id.tv_word_blackboard));
        assertTrue(selected(initials, 3));
    }
}
