package org.cyvolor.shikiapp.utils

import org.cyvolor.shikiapp.network.NetworkClient

/**
 * The site gives image paths relative to itself; Coil needs the whole URL.
 */
fun getImage(path: String?): String? =
    if (path == null || path.startsWith("http")) path else NetworkClient.BASE_URL + path
