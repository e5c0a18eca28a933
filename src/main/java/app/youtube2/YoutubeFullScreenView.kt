/*
 * Fills its parent with one player container on a red background and leaves a 28 px bottom margin.
 * At creation it hands the video id, with the argument 2, to a VideoIdListener attached to the
 * player.
 */
package app.youtube2

import android.graphics.Color
import android.widget.FrameLayout

import viewutils.ViewUtils
import app.core2.LayoutSize
import app.youtube.listeners.VideoIdListener

import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity

class YoutubeFullScreenView(context: YoutubeFullScreenActivity, videoId: String) : FrameLayout(context) {
    internal val youtube = YoutubePlayerContainer(context)

    init {
        youtube.ytpv.addYouTubePlayerListener(VideoIdListener(videoId, 2))
        layoutParams = ViewUtils.frameParams(LayoutSize.FILL, LayoutSize.FILL).apply {
            setMargins(0, 0, 0, 28)
        }
        setBackgroundColor(Color.RED)
        addView(youtube)
    }
}
