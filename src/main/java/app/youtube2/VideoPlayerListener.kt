/*
 * Once the player is ready, cues the given video at 0 seconds without playing it. It then makes
 * the slider's frame pass that video id to argVideoStartPlaying when tapped.
 */
package app.youtube2

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class VideoPlayerListener(
    private val videoId: String,
    private val view: PhotoSliderView
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(videoId, 0f)
        view.frame.setOnClickListener { view.argVideoStartPlaying?.invoke(videoId) }
    }
}
