/*
 * Stand-in for Toro's ToroExo (Toro is not served by any registry here): one instance per
 * application, handing out the default ExoCreator, which builds real ExoPlayer players
 * (SimpleExoPlayer, on the calling thread's looper) and keeps them until they are released;
 * cleanUp releases those still kept.
 */
package im.ene.toro.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ToroExo {
    private static ToroExo toroExo;

    private final Set<SimpleExoPlayer> players = new HashSet<>();
    private Context context;

    private final ExoCreator defaultCreator = new ExoCreator() {
        @Override
        public SimpleExoPlayer createPlayer() {
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
            players.add(player);
            return player;
        }

        @Override
        public void releasePlayer(SimpleExoPlayer player) {
            if (players.remove(player)) player.release();
        }
    };

    private ToroExo() {
    }

    public static synchronized ToroExo with(Context context) {
        if (toroExo == null) toroExo = new ToroExo();
        toroExo.context = context.getApplicationContext();
        return toroExo;
    }

    public ExoCreator getDefaultCreator() {
        return defaultCreator;
    }

    public void cleanUp() {
        for (SimpleExoPlayer player : new ArrayList<>(players)) defaultCreator.releasePlayer(player);
    }
}
