/*
 * Sets up the Preferences singleton when the process starts and supplies Coil's image loader. The
 * loader keeps memory and disk caching on and ignores server cache headers. It shows the same
 * drawable for both errors and null data, and sizes its disk cache from Preferences.
 */
package org.cyvolor.shikiapp

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import org.cyvolor.shikiapp.utils.Preferences

open class ShikiApp: Application(), ImageLoaderFactory {

    override fun onCreate() {
        super.onCreate()
        Preferences.getInstance(this)
    }

    override fun newImageLoader(): ImageLoader {
        val app = this@ShikiApp
        return ImageLoader(app).newBuilder()
            .respectCacheHeaders(false)
            .error(R.drawable.vector_bad)
            .fallback(R.drawable.vector_bad)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache {
                MemoryCache.Builder(app)
                    .maxSizePercent(0.20)
                    .strongReferencesEnabled(true)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .maxSizeBytes(Preferences.cache.toLong() * 1024 * 1024)
                    .directory(cacheDir.resolve("image_cache"))
                    .build()
            }
            .build()
    }

}
