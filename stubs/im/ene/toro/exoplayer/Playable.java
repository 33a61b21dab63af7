/*
 * Stand-in for Toro's Playable (Toro is not served by any registry here): a media item that a
 * player view plays; ExoPlayable plays it through the real ExoPlayer.
 */
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.ui.PlayerView;

public interface Playable {
    void setPlayerView(PlayerView playerView);

    void prepare(boolean prepareSource);

    void play();

    void pause();

    void release();
}
