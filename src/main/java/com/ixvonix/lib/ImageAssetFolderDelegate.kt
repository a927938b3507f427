/*
 * For each image an animation asks for, it joins folder with the asset's file name and decodes
 * that file.
 */
package com.ixvonix.lib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import java.io.File

/** Lottie images read from a folder on disk ([folder]) rather than from the assets. */
class ImageAssetFolderDelegate(private val folder: String, private val kind: Int) : ImageAssetDelegate {
    override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
        val file = File(folder, asset.fileName)
        // A missing file, or one BitmapFactory can't decode, yields null, and Lottie gets no
        // bitmap for that asset.
        if (!file.exists()) return null
        val options = BitmapFactory.Options()
        options.inScaled = true
        options.inDensity = 160
        return BitmapFactory.decodeFile(file.absolutePath, options)
    }
}
