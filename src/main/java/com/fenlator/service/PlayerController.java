package com.fenlator.service;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import model.Song;

/**
 * Contract for driving playback: queue edits, transport controls, play mode and speed, listeners,
 * and observable player state.
 */
public interface PlayerController {

    public interface Listener {
        void onChanged();
    }

    void addToQueue(Song song);

    kotlinx.coroutines.flow.T_2 getPlaybackStateFlow();

    void setPlaybackSpeed(float speed);

    kotlinx.coroutines.flow.T_2 getProgressFlow();

    void pause();

    kotlinx.coroutines.flow.T_2 getPlayModeFlow();

    void addAllToQueue(ArrayList songs);

    void addListener(Listener listener);

    LiveData<Song> getCurrentSongLiveData();

    void prepare();

    kotlinx.coroutines.flow.T_2 getQueueFlow();

    void setPlayMode(PlayMode playMode);

    kotlinx.coroutines.flow.T_2 getCurrentIndexFlow();

    void playAt(int index);

    void next();

    void playById(String id);

    boolean isPlaying();

    void removeListener(Listener listener);

    androidx.lifecycle.B_2 getPlayerStateData();

    void previous();

    void stop();

    void release();

    void playNext(Song song);

    void seekTo(long position);

    void removeFromQueue(Song song);

    kotlinx.coroutines.flow.T_2 getErrorFlow();

    void play(List<Song> songs, Song startSong, long startPosition);
}
