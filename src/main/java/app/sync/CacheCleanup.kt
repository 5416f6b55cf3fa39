/*
 * Clears cached data for the whole app. The shared Coil image loader is fetched on each call, and
 * its memory and disk caches are cleared only when they are configured. The cache directory itself
 * stays; only its contents go. A throw from one entry is caught by runCatching, so the loop moves
 * on.
 */
package app.sync

import android.content.Context
import coil.Coil

/**
 * The "clear cache" job (kind 2 of the merged app/cache2/CleanupTask, which stays out of the build
 * with the Coil copies around it): empties Coil's memory cache and disk cache, then removes every
 * top-level item of the app's cache directory. Each item is removed on its own, so one that can't
 * be deleted doesn't stop the rest. Blocking; the caller runs it on Dispatchers.IO.
 */
fun clearCaches(context: Context) {
    val imageLoader = Coil.imageLoader(context)
    imageLoader.memoryCache?.clear()
    imageLoader.diskCache?.clear()
    val cacheDir = context.cacheDir
    if (cacheDir != null && cacheDir.exists()) {
        // listFiles returns null when the directory can't be read, and then nothing is deleted.
        // The Boolean results of delete are ignored, so an entry that stays is not reported.
        cacheDir.listFiles()?.forEach { file ->
            runCatching {
                if (file.isDirectory) {
                    // Bottom-up, so each directory is emptied before it is deleted.
                    file.walkBottomUp().forEach { it.delete() }
                } else {
                    file.delete()
                }
            }
        }
    }
}
