package com.zenmelix.mystery.box.media

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import androidx.lifecycle.ViewModel
import com.zenmelix.mystery.box.R

/**
 * Plays one raw sound with MediaPlayer for the screen that holds this ViewModel. The home page's
 * background music (the default sound) loops; other sounds play once. forcePause(true) records
 * that the user switched the music off: start() then plays nothing until forcePause(false).
 */
class Mp3Player : ViewModel() {

    private var mediaPlayer: MediaPlayer? = null

    @RawRes
    private var playingRes = 0

    private var forcePaused = false

    /** Starts or resumes [res]; another sound that was loaded is released first. */
    fun start(context: Context?, @RawRes res: Int = R.raw.home_music) {
        if (forcePaused || context == null) {
            return
        }
        if (mediaPlayer == null || playingRes != res) {
            stop()
            // create() answers null when the sound cannot be prepared; then nothing plays.
            mediaPlayer = MediaPlayer.create(context.applicationContext, res)?.apply {
                isLooping = res == R.raw.home_music
            }
            playingRes = res
        }
        mediaPlayer?.takeIf { !it.isPlaying }?.start()
    }

    fun pause() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    /** Releases the player; a later start() loads the sound again. */
    fun stop() {
        mediaPlayer?.release()
        mediaPlayer = null
        playingRes = 0
    }

    fun forcePause(pause: Boolean) {
        forcePaused = pause
    }

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    override fun onCleared() {
        super.onCleared()
        stop()
    }
}
