/*
 * Plain stand-in for Toro's ExoPlayable (not served by any registry here): holds the media Uri,
 * the player view and a state (new, prepared, playing, paused, released); it decodes and shows
 * nothing.
 */
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.ui.PlayerView;

public class ExoPlayable implements Playable {
    enum State { NEW, PREPARED, PLAYING, PAUSED, RELEASED }

    private final Uri mediaUri;
    private PlayerView playerView;
    private State state = State.NEW;

    public ExoPlayable(ExoCreator creator, Uri uri, String fileExt) {
        this.mediaUri = uri;
    }

    @Override
    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void prepare(boolean prepareSource) {
        if (state == State.NEW || state == State.RELEASED) state = State.PREPARED;
    }

    @Override
    public void play() {
        if (state != State.NEW && state != State.RELEASED) state = State.PLAYING;
    }

    @Override
    public void pause() {
        if (state == State.PLAYING) state = State.PAUSED;
    }

    @Override
    public void release() {
        state = State.RELEASED;
        playerView = null;
    }

    @Override
    public boolean isPlaying() {
        return state == State.PLAYING;
    }
}
