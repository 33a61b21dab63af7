/*
 * Playback states; the playerState adapter acts only on Pause and Release.
 */
package com.renritor.storysaver.binding

enum class PlayerState {
    Ready, Play, Pause, Release
}
