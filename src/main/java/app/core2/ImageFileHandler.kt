package app.core2

import android.content.Context

import app.media.ImageCompressor

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that replaces the file held by [fileRef] with its compressed
 * version when the file name ends in a "png" or "jpg" extension.
 */
internal fun compressImageBlock(
    fileRef: Ref.ObjectRef<File>,
    context: Context,
): suspend CoroutineScope.() -> Unit = {
    val extensions = listOf("png", "jpg")
    val name = fileRef.element.name
    if (extensions.contains(name.split(".").last())) {
        // The original File is replaced by the one the compressor returns, so callers must read
        // fileRef.element after the block runs and not keep the earlier File.
        fileRef.element = ImageCompressor.compress(context, fileRef.element)
    }
}
