/*
 * Plain stand-in for Toro's ExoCreator (not served by any registry here): the factory handed to
 * each ExoPlayable; it makes no players, since nothing is decoded.
 */
package im.ene.toro.exoplayer;

public interface ExoCreator {
}
