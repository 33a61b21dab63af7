/*
 * Stand-in for Toro's ExoCreator (Toro is not served by any registry here): the factory handed to
 * each ExoPlayable. It makes real ExoPlayer players (exoplayer-core) and releases them.
 */
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.SimpleExoPlayer;

public interface ExoCreator {
    SimpleExoPlayer createPlayer();

    void releasePlayer(SimpleExoPlayer player);
}
