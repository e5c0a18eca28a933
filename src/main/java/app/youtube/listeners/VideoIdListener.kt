/*
 * Player listener that starts a stored video id once the player is ready.
 */
package app.youtube.listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Plays [videoId] as soon as the player is ready; kind 2 is the full-screen player.
 */
class VideoIdListener(private val videoId: String, private val kind: Int) : AbstractYouTubePlayerListener() {
    /**
     * Playback starts from the beginning, at second 0.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(videoId, 0f)
    }
}
