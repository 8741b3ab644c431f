/*
 * Plays one audio file at a time through a single shared MediaPlayer. playSound creates the player
 * on first use or resets it, prepares the file synchronously and starts it. pause and resume
 * toggle playback using the isPause flag. release frees the player so the next playSound builds a
 * new one.
 */
package com.seldenix.space.zh.utils

import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener

import java.io.IOException

object MediaHelper {
    private var mPlayer: MediaPlayer? = null
    /**
     * True only after pause() has stopped playback; resume() restarts playback only in that case.
     */
    private var isPause = false

    /*
     * 播放音频
     */
    fun playSound(filePath: String?, listener: OnCompletionListener?) {
        if (mPlayer == null) {
            mPlayer = MediaPlayer()
        } else {
            mPlayer!!.reset()
        }
        mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mPlayer!!.setOnCompletionListener(listener)
        // Returning false from the error listener makes MediaPlayer also call the completion
        // listener, after the reset done here.
        mPlayer!!.setOnErrorListener(OnErrorListener { mp, what, extra ->
            mPlayer!!.reset() //播放错误，切换状态
            false
        })
        // An IOException is rethrown. The other errors are printed and playback does not start.
        try {
            mPlayer!!.setDataSource(filePath)
            // prepare() blocks the calling thread until the source is ready to play.
            mPlayer!!.prepare()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return
        } catch (e: SecurityException) {
            e.printStackTrace()
            return
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return
        } catch (e: IOException) {
            val msg = "读取文件异常：" + e.message
            throw RuntimeException(msg)
        }
        mPlayer!!.start()
        isPause = false
    }

    /*
     * 暂停
     */
    fun pause() {
        if (mPlayer == null) {
            return
        }
        if (mPlayer!!.isPlaying) {
            mPlayer!!.pause()
            isPause = true
        }
    }

    /*
     * 继续播放
     */
    fun resume() {
        if (mPlayer == null) {
            return
        }
        if (isPause) {
            mPlayer!!.start()
            isPause = false
        }
    }

    /**
     * 释放MediaPlayer
     */
    fun release() {
        if (mPlayer == null) {
            return
        }
        mPlayer!!.release()
        mPlayer = null
    }
}
