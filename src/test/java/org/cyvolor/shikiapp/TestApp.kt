package org.cyvolor.shikiapp

import android.content.ContentProvider
import android.content.pm.PackageManager
import coil.ImageLoader
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import stubs.ApiStandIn
import java.net.InetAddress

/**
 * The app as tests and the launcher run it (application= in robolectric.properties): the network
 * client is pointed at the API stand-in on 127.0.0.1, whose data is fresh for each test; Coil
 * resolves every host name to 127.0.0.1, so no image request leaves this machine; and the manifest
 * providers are started, which Robolectric does only lazily (robolectric/robolectric#8461).
 */
class TestApp : ShikiApp() {
    override fun onCreate() {
        System.setProperty("shiki.base.url", ApiStandIn.start())
        // start() reloads the data only when it first creates the server. This reset gives every
        // test fresh data.
        ApiStandIn.reset()
        super.onCreate()
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (p in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
    }

    /**
     * Every host resolves to loopback, whatever name the image URL carries.
     */
    override fun newImageLoader(): ImageLoader = super.newImageLoader().newBuilder()
        .okHttpClient { OkHttpClient.Builder().dns(object : Dns { override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress()) }).build() }
        .build()
}
