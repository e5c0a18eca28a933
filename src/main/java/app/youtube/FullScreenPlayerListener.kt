/*
 * Starts videoId once the full-screen player reports that it is ready to take commands.
 */
package app.youtube

import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as PlayerListener

/**
 * Player listener of the full-screen video screen: starts the activity's video once the player is
 * ready.
 */
class FullScreenPlayerListener(
    private val activity: YoutubeFullScreenActivity,
    private val videoId: String
) : PlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // loadVideo starts playing from second 0 right away, unlike cueVideo, which only prepares
        // the video.
        youTubePlayer.loadVideo(videoId, 0f)
    }
}
