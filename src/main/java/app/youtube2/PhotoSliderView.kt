/*
 * Stacks a video player under a frame that is added last, so the frame is drawn on top and takes
 * taps. The view is padded 8 dp on the left, top and right, with no bottom padding. setVideoId
 * attaches a listener that cues the video and only then wires the frame's click to
 * argVideoStartPlaying.
 */
package app.youtube2

import android.content.Context
import android.widget.FrameLayout

import viewutils.ViewUtils
import app.core2.LayoutSize

class PhotoSliderView(context: Context) : FrameLayout(context) {
    internal val frame = FrameLayout(context).apply {
        layoutParams = ViewUtils.frameParams(LayoutSize.FILL, LayoutSize.FILL)
    }
    private val player = YoutubePlayerContainer(context)
    internal var argVideoStartPlaying: ((String) -> Unit)? = null

    init {
        setPadding(ViewUtils.dpToPx(8f), ViewUtils.dpToPx(8f), ViewUtils.dpToPx(8f), 0)
        addView(player)
        addView(frame)
    }

    internal fun setVideoId(videoId: String) {
        player.ytpv.addYouTubePlayerListener(VideoPlayerListener(videoId, this))
    }
}
