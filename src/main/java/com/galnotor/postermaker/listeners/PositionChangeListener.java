package com.galnotor.postermaker.listeners;

/**
 * Receives a slider's position, from 0 at the start of the track to 100 at its end.
 */
public interface PositionChangeListener {
    void onPositionChanged(float position);
}
