package com.quadaren.service.push.model;

/**
 * A loaded SoundPool clip: its sample id and how long it plays (ms), after which the next clip starts.
 */
public class Sound {
    private final int id;
    private final long time;

    public Sound(int id, long time) {
        this.id = id;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }
}
