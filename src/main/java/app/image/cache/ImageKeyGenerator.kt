package app.image.cache

import android.content.res.Configuration
import android.net.Uri
import app.image.request.FileResolveTask

class ImageKeyGenerator : KeyGenerator<Uri> {

    override fun key(data: Uri, env: FileResolveTask): String {
        val context = env.context

        return when {
            // Resource URIs can resolve to different drawables in light and dark mode, so the
            // night bits keep those variants from sharing one cache key.
            data.scheme == "android.resource" -> {
                // Include the night mode as part of the key for resource URIs.
                val nightMode = context.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK

                "$data-$nightMode"
            }
            else -> data.toString()
        }
    }
}
