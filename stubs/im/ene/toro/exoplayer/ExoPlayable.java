/*
 * Plain stand-in for Toro's ExoPlayable (not served by any registry here): it decodes, plays and
 * shows nothing.
 */
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.ui.PlayerView;

public class ExoPlayable implements Playable {
    public ExoPlayable(ExoCreator creator, Uri uri, String fileExt) {
    }

    @Override
    public void setPlayerView(PlayerView playerView) {
    }

    @Override
    public void prepare(boolean prepareSource) {
    }

    @Override
    public void play() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
    }
}
