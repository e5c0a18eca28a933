/*
 * Gives every YouTube player callback an empty default body. A subclass overrides only the events
 * it needs, such as readiness, playback time, errors, state changes and the loaded video id.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

abstract class AbstractYouTubePlayerListener {

    open fun onReady(youTubePlayer: YouTubePlayer) {}

    open fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    open fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}

    open fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}

    open fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
}
