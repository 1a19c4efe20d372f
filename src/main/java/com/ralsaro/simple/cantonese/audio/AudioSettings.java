/*
 * Creates one AudioSettings lazily, so every caller of getPlayer shares the same MediaPlayer;
 * getInstance is synchronized so concurrent first calls cannot build two.
 */
package com.ralsaro.simple.cantonese.audio;

import android.media.MediaPlayer;

/**
 * Holds the one MediaPlayer that plays the pronunciation clips.
 */
public class AudioSettings {
    private static AudioSettings instance;

    private final MediaPlayer player = new MediaPlayer();

    public static synchronized AudioSettings getInstance() {
        if (instance == null) {
            instance = new AudioSettings();
        }
        return instance;
    }

    public MediaPlayer getPlayer() {
        return player;
    }
}
