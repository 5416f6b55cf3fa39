package app.image.cache
import app.request.*

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.request.Options

/**
 * Keys android.resource URIs by theme as well, so cached images never cross between day and night
 * variants of one resource.
 */
class ResourceUriKeyer : ModelKeyer<Uri> {
    override fun key(model: Uri, options: Options): String {
        return if (model.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resources can differ between day and night themes, so the night mode is part of the key.
            val nightMode = options.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            "$model-$nightMode"
        } else {
            // Other schemes key on the URI string alone.
            model.toString()
        }
    }
}
