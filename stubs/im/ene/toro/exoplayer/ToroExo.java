/*
 * Plain stand-in for Toro's ToroExo (not served by any registry here): one instance per
 * application, handing out the default ExoCreator.
 */
package im.ene.toro.exoplayer;

import android.content.Context;

public final class ToroExo {
    private static ToroExo toroExo;

    private final ExoCreator defaultCreator = new ExoCreator() {
    };

    private ToroExo() {
    }

    public static synchronized ToroExo with(Context context) {
        if (toroExo == null) toroExo = new ToroExo();
        return toroExo;
    }

    public ExoCreator getDefaultCreator() {
        return defaultCreator;
    }

    /** Nothing is pooled here, so there is nothing to free. */
    public void cleanUp() {
    }
}
