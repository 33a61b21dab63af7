/*
 * Stand-in for Toro's ExoPlayable (Toro is not served by any registry here), handing on to the
 * real ExoPlayer: prepare takes a player from the creator, gives it a media item of the uri (the
 * default media source loads it, over http for a URL) and shows it in the PlayerView it was given;
 * play, pause and release act on that player. Its state and errors are ExoPlayer's own. The file
 * extension hint (the app passes none) is not used: the extractors find the format.
 */
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

public class ExoPlayable implements Playable {
    private final ExoCreator creator;
    private final MediaItem mediaItem;
    private PlayerView playerView;
    private SimpleExoPlayer player;

    public ExoPlayable(ExoCreator creator, Uri uri, String fileExt) {
        this.creator = creator;
        this.mediaItem = MediaItem.fromUri(uri);
    }

    @Override
    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
        if (playerView != null && player != null) playerView.setPlayer(player);
    }

    @Override
    public void prepare(boolean prepareSource) {
        if (player == null) {
            player = creator.createPlayer();
            player.setMediaItem(mediaItem);
            setPlayerView(playerView);
        }
        if (prepareSource) player.prepare();
    }

    @Override
    public void play() {
        if (player != null) player.play();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void release() {
        if (player == null) return;
        if (playerView != null && playerView.getPlayer() == player) playerView.setPlayer(null);
        creator.releasePlayer(player);
        player = null;
    }
}
