/*
 * Each tap checks the shared MediaPlayer from AudioSettings. If nothing is playing, the player is
 * reloaded with the raw clip for the name at the fragment's currentPosition, prepared
 * synchronously and started. The fragment is then told the new audio state, which onCompletion
 * sets back to false.
 */
package com.ralsaro.simple.cantonese.ui.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.ralsaro.simple.cantonese.audio.AudioSettings;

import java.io.IOException;

/**
 * Plays the clip of the fragment's current pronunciation; a tap while it plays stops it.
 */
class PlayClickListener implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    private final ProTypeFragment fragment;

    PlayClickListener(ProTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MediaPlayer player = AudioSettings.getInstance().getPlayer();
        if (player.isPlaying()) {
            player.stop();
            fragment.updateAudioState(false);
            return;
        }
        Context context = v.getContext();
        String name = fragment.proType.getPronunciationList().get(fragment.currentPosition).getName();
        try {
            // reset returns the shared player to idle from whatever state the last clip left it
            // in, which setDataSource requires.
            player.reset();
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName()
                    + "/" + fragment.getAudioResId(name)));
            player.prepare();
        } catch (IOException e) {
            Log.e("PlayClickListener", "cannot play " + name, e);
            return;
        }
        // The listener is registered on every play because the player is shared and only the last
        // one set receives completion.
        player.setOnCompletionListener(this);
        player.start();
        fragment.updateAudioState(true);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        fragment.updateAudioState(false);
    }
}
