/*
 * Stand-in for StarrySky's playback state event; not the real library. getStage() is one of
 * BUFFERING, START, PAUSE, STOP, COMPLETION, ERROR.
 */
package com.lzx.starrysky;

public class PlaybackStage {

    static final String BUFFERING = "BUFFERING";
    static final String START = "START";
    static final String PAUSE = "PAUSE";
    static final String STOP = "STOP";
    static final String COMPLETION = "COMPLETION";
    static final String ERROR = "ERROR";

    private final String stage;
    private final String errorMessage;

    PlaybackStage(String stage, String errorMessage) {
        this.stage = stage;
        this.errorMessage = errorMessage;
    }

    public String getStage() {
        return stage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
