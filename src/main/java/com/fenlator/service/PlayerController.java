/*
 * Contract for a player that manages a song queue, controls transport (play, pause, seek, next,
 * previous, stop) and publishes its state. The state goes out as state flows for playback,
 * progress, play mode, queue, index and errors, and as LiveData for the current song and player
 * state. Listeners registered through addListener receive a bare change signal.
 */
package com.fenlator.service;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import model.Song;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.MutableLiveData;

public interface PlayerController {

    /**
     * onChanged carries no data, so a listener has to read whatever state it needs back from the
     * controller.
     */
    public interface Listener {
        void onChanged();
    }

    void addToQueue(Song song);

    MutableStateFlow getPlaybackStateFlow();

    void setPlaybackSpeed(float speed);

    MutableStateFlow getProgressFlow();

    void pause();

    MutableStateFlow getPlayModeFlow();

    void addAllToQueue(ArrayList songs);

    void addListener(Listener listener);

    LiveData<Song> getCurrentSongLiveData();

    void prepare();

    MutableStateFlow getQueueFlow();

    void setPlayMode(PlayMode playMode);

    MutableStateFlow getCurrentIndexFlow();

    void playAt(int index);

    void next();

    void playById(String id);

    boolean isPlaying();

    void removeListener(Listener listener);

    MutableLiveData getPlayerStateData();

    void previous();

    void stop();

    void release();

    void playNext(Song song);

    void seekTo(long position);

    void removeFromQueue(Song song);

    MutableStateFlow getErrorFlow();

    /**
     * Starts from a given song and position within the supplied list, not from an index.
     */
    void play(List<Song> songs, Song startSong, long startPosition);
}
