package links

import app.ui3.AppUtils

/** A download link as the server gives it: absolute as is, site-relative under the site's base URL. */
fun absoluteUrl(url: String): String =
    if (url.startsWith("http://") || url.startsWith("https://")) url else AppUtils.buildPath(url)
