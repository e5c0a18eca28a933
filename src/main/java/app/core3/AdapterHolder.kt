/*
 * Acts as one adapter object that takes on many unrelated roles, chosen by the integer kind that
 * each constructor sets. Every role keeps its state in the two untyped slots primary and
 * secondary. Each constructor decides what those slots hold, for example a camera device and its
 * handler holder, an edit text and its emoji helper, two node sets, a lock map and a pool, or a
 * format list and a track array. Each method then casts the slots to the types its role expects,
 * so calling a method that belongs to a different role fails with a ClassCastException. Some
 * callbacks, such as onSuccess, onFailure and onDestroy, branch on kind, while the rest delegate
 * to primary or wrap it. Static helpers build camera capture sessions, decode animated drawables
 * and pre-encode JSON option names.
 */
package app.core3

import android.content.res.TypedArray
import android.graphics.ImageDecoder
import android.graphics.SurfaceTexture
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Surface
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.lifecycle.i0_2

import com.google.android.gms.internal.mlkit_common.zzpz
import com.google.android.gms.internal.mlkit_common.zzqk

import bytes.DataBuffer
import bytes.ProgressRequestBody
import bytes.ShareButtonClickListener

import caching.KeyedCache

import callbacks.TaskOwner
import callbacks.TypefaceCallback

import camera2.CameraController
import camera2.CaptureSession
import camera2.EnumOrdinals

import capture.CaptureController
import capture.ForwardingListener
import capture.ImageFrame
import capture.ImageHandle
import capture.SurfaceResult

import clients.ClientConfig
import clients.ClientFactory
import clients.ContextProvider

import compat.DeviceCloser
import compat.ExecutorStateCallback
import compat.HandlerHolder

import contentcapture.AutofillHelper
import contentcapture.SessionCompat

import decoders.HeaderListener

import drawables.DrawableResource

import emoji.EmojiInputHelper

import emojitext.EmojiTextHelper

import engine.SourceLoader

import extractors.ExtractorSink
import extractors.TrackSink

import flags.FlagArray

import fonts.DelayedTextRunnable
import fonts.TypefaceResult

import futures.ResultCallback

import imagereader.ImageAvailableListener
import imagereader.ImageSource

import json.JsonEscapes

import layout.NodeSet

import loading.ProductImageClickListener

import locks.WriteLock

import manifests.FilterableResult

import media.FormatBuilder
import media.MediaFormat

import models.LoadRequest
import models.LoaderFactory

import operations.FailedState
import operations.OrderItemsAdapter
import operations.TaskOperation

import parsing.DataStream
import parsing.StreamParser

import pending.PendingTask

import pipeline.CaptureNode

import playlists.FileResolveTask
import playlists.LoyaltyPointTypeMap
import playlists.MediaListing

import pools.ObjectPool

import pooling.QueueHolder

import preview.TextureCallback

import providers.SettingsAdapter

import registry.RegistryEntry

import renderers.TrackInfo

import scheduling.TaskScheduler

import selection.SelectOptions

import sessions.OutputConfig
import sessions.SessionConfig

import settable.CellType

import states.EnumEntriesFactory

import strings.StringUtils

import styles.Styleable

import support.LikeButtonClickListener

import tasks.CallbackTask

import tracks.TrackIds

import validation.CrashReporter

import values.AppTextUtils

import java.io.IOException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Objects
import java.util.Queue
import java.util.concurrent.Executor

/**
 * Implements several callback and adapter interfaces at once, but only the methods that match the
 * constructor used can work on a given instance, because every method casts primary and secondary
 * without checking kind.
 */
open class AdapterHolder : ResultCallback, ImageSource, TaskOperation, com.bumptech.glide.load.data.d_2, StreamParser, LoyaltyPointTypeMap, SettingsAdapter {
    // Selects which of the merged behaviours this instance provides.
    @JvmField
    var kind = 0

    /**
     * First role slot; its type depends entirely on which constructor ran, and most methods cast
     * it unchecked.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role slot; some constructors leave it null, for example kind 6 and kind 21.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Takes secondary before primary, so the argument order here is the reverse of the
     * primary-first constructor below.
     */
    constructor(type: Int, secondaryValue: Any?, primaryValue: Any?) {
        kind = type
        secondary = secondaryValue
        primary = primaryValue
    }

    /**
     * Primary-first form, used by selectOptions for kind 15 and by wrapRequest and wrapNextRequest
     * for kind 26.
     */
    constructor(primaryValue: Any?, secondaryValue: Any?, type: Int) {
        kind = type
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Kind 0 keeps the owner in primary and the value returned by zzqk.a() in secondary.
     */
    constructor(owner: TaskOwner) {
        kind = 0
        val recordMarkerStack: zzpz = zzqk.a()
        primary = owner
        secondary = recordMarkerStack
    }

    /**
     * Builds a LoaderFactory over the pool and hands it to the factory constructor, which already
     * sets kind 18.
     */
    constructor(pool: ObjectPool) : this(LoaderFactory(pool)) {
        kind = 18
    }

    /**
     * Pairs the factory with a KeyedCache constructed with 1.
     */
    constructor(factory: LoaderFactory) {
        kind = 18
        secondary = KeyedCache(1)
        primary = factory
    }

    /**
     * Type 17 sets up a lock map and a pool for unlockKey. Type 20 sets up a key list and a map
     * for getOrCreateList and findAssignable. Type 21 leaves both slots null and type 22 creates
     * only a map. Any other type keeps its number as kind and starts in the in-progress state.
     */
    constructor(type: Int) {
        kind = type
        when (type) {
            17 -> {
                primary = HashMap<Any, Any>()
                secondary = QueueHolder(18)
            }
            20 -> {
                primary = ArrayList<Any>()
                secondary = HashMap<Any, Any>()
            }
            21 -> {
            }
            22 -> {
                secondary = HashMap<Any, Any>()
            }
            else -> {
                primary = i0_2()
                secondary = CellType()
                // Must run after both slots are assigned, because addListener casts primary and
                // secondary.
                addListener(TaskOperation.IN_PROGRESS)
            }
        }
    }

    /**
     * Kind 25 keeps one output slot per format; setupCaptionTracks fills it, and an empty list
     * gives an empty array.
     */
    constructor(formats: List<*>) {
        kind = 25
        primary = formats
        secondary = arrayOfNulls<TrackSink>(formats.size)
    }

    /**
     * Type 14 pairs the scheduler with a CallbackTask that receives this instance. Every other
     * type keeps an identity set next to the scheduler.
     */
    constructor(scheduler: TaskScheduler, type: Int) {
        kind = type
        if (type != 14) {
            // The set is backed by an IdentityHashMap, so two distinct objects that are equal by
            // equals are still held as separate members.
            primary = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            secondary = scheduler
        } else {
            primary = scheduler
            secondary = CallbackTask(this, scheduler, 3)
        }
    }

    /**
     * Kind 4 camera role; createSession uses the device and the holder's handler.
     */
    constructor(device: CameraDevice, handlerHolder: HandlerHolder) {
        kind = 4
        primary = device
        secondary = handlerHolder
    }

    /**
     * Kind 1 text role; filterKeyListener, readStyleAttributes and wrapInputConnection all reach
     * the emoji helper through secondary.
     */
    constructor(editText: EditText) {
        kind = 1
        primary = editText
        secondary = EmojiTextHelper(editText)
    }

    constructor(manager: com.bumptech.glide.manager.r_2) {
        kind = 6
        primary = manager
    }

    /**
     * Copies the selected TrackInfo for each type listed in flagArray, keyed by that type. For
     * example, types [1, 3] give two entries keyed 1 and 3. The cast fails if selected has no
     * entry for a listed type.
     */
    constructor(flagArray: FlagArray, selected: SparseArray<*>) {
        kind = 23
        primary = flagArray
        val sparseArray = SparseArray<TrackInfo>(flagArray.size())
        for (index in 0 until flagArray.size()) {
            val type = flagArray.get(index)
            val trackInfo = selected.get(type) as TrackInfo
            sparseArray.append(type, trackInfo)
        }
        secondary = sparseArray
    }

    /**
     * Kind 9 keeps two node sets, which updateNodeState and removeFromSets maintain together.
     */
    constructor() {
        kind = 9
        primary = NodeSet()
        secondary = NodeSet()
    }

    companion object {
        @JvmStatic
        fun collectSurfaceIds(list: List<OutputConfig>): ArrayList<Surface> {
            val container = ArrayList<Surface>(list.size)
            list.forEach { sessionConfig ->
                container.add(sessionConfig.impl.getSurface())
            }
            return container
        }

        @JvmStatic
        fun validateOutputConfigs(device: CameraDevice, config: SessionConfig) {
            val impl = config.impl
            Objects.requireNonNull(impl.getStateCallback())
            val list = impl.getOutputConfigurations()
                ?: throw IllegalArgumentException("Invalid output configurations")
            if (impl.getExecutor() == null) {
                throw IllegalArgumentException("Invalid executor")
            }
            val id = device.id
            for (output in list) {
                val physicalId = output.impl.getPhysicalCameraId()
                if (physicalId != null && !physicalId.isEmpty()) {
                    LikeButtonClickListener.logWarning(
                        "CameraDeviceCompat",
                        StringUtils.concat("Camera ", id, ": Camera doesn't support physicalCameraId ", physicalId, ". Ignoring.")
                    )
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(source: ImageDecoder.Source, width: Int, height: Int, options: ProductImageClickListener): DrawableResource {
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableResource(drawable, 2)
        }

        // Encodes each name as a quoted JSON string and keeps the encoded bytes for matching.
        @JvmStatic
        fun selectOptions(vararg names: String): AdapterHolder {
            try {
                val encoded = arrayOfNulls<ShareButtonClickListener>(names.size)
                val buffer = DataBuffer()
                for (index in names.indices) {
                    val name = names[index]
                    val replacements = JsonEscapes.REPLACEMENT_CHARS
                    // 34 is the ASCII double quote, so it opens the JSON string.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (position in 0 until length) {
                        val ch = name[position]
                        val replacement: String?
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Flushes the pending unescaped run before the replacement text, so the
                        // output keeps the original character order.
                        if (last < position) {
                            buffer.writeRange(last, position, name)
                        }
                        buffer.writeUtf8(replacement)
                        // Moves past the replaced character, so it is not copied again with the
                        // next run.
                        last = position + 1
                    }
                    if (last < length) {
                        buffer.writeRange(last, length, name)
                    }
                    buffer.writeByte(34)
                    // Consumes one byte from the buffer before the rest is read out as this name's
                    // encoded value.
                    buffer.readByte()
                    encoded[index] = buffer.readByteString()
                }
                val namesCopy = names.clone()
                val unusedState = ProgressRequestBody.state
                // The names are copied, so later changes to the caller's vararg array do not
                // affect primary.
                return AdapterHolder(namesCopy, SelectOptions.of(encoded), 15)
            } catch (e1: IOException) {
                throw AssertionError(e1)
            }
        }
    }

    /**
     * Kind 2 removes its session from the controller's released set and may then close the camera
     * device. Kind 5 does nothing. Every other kind, kind 7 included, applies any pending capture
     * value.
     */
    fun onDestroy() {
        when (kind) {
            2 -> {
                val controller = secondary as CameraController
                controller.releasedSessions.remove(primary as CaptureSession)
                val n = EnumOrdinals.ordinal(controller.state)
                // The state ordinal decides the case: 5 or 7 always qualify, and 6 qualifies only
                // when errorCode is nonzero. In every case all session closes must also be
                // complete. For example, ordinal 6 with errorCode 0 leaves the device open.
                if ((n == 5 || (if (n != 6) n == 7 else controller.errorCode != 0)) && controller.isSessionCloseComplete()) {
                    controller.cameraDevice?.let {
                        DeviceCloser.close(it)
                        // Clearing the reference after closing keeps a later call from closing the
                        // same device again.
                        controller.cameraDevice = null
                    }
                }
            }
            5 -> {
            }
            else -> {
                val request = (secondary as CaptureNode).request
                val n = request.controller as CaptureController
                // getAndSet(null) under the lock hands the pending value to exactly one caller.
                // The value is applied only when it differs from the controller's current value.
                synchronized(n.pendingValue) {
                    val startStamp = n.pendingValue.getAndSet(null) as Int?
                    if (startStamp != null) {
                        if (startStamp.toInt() != n.currentValue()) {
                            n.applyValue()
                        }
                    }
                }
            }
        }
    }

    /**
     * Result 0 posts the loaded typeface to the callback on the handler. Any other result posts a
     * runnable that carries the nonzero code instead.
     */
    fun dispatchState(d: TypefaceResult) {
        val stateCode = d.result
        if (stateCode == 0) {
            val callback = primary as TypefaceCallback
            (secondary as Handler).post(DelayedTextRunnable(this, callback, d.typeface, 0))
        } else {
            val callback = primary as TypefaceCallback
            (secondary as Handler).post(androidx.activity.g_2(this, callback, stateCode, 5))
        }
    }

    /**
     * Kind 17 reference counting. Under this object's monitor it decrements interestedThreads. At
     * zero it removes the map entry and returns the lock object to the pool. The real unlock runs
     * after the monitor is released. For example, a count of 2 becomes 1 and the entry stays; a
     * count of 1 becomes 0 and the entry goes. A count below 1 throws.
     */
    fun unlockKey(str: String) {
        val writeLock = synchronized(this) {
            val value = (primary as Map<String, Any?>)[str]
            com.bumptech.glide.c_2.o(value)
            val held = value as WriteLock
            val count = held.interestedThreads
            if (count < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $str, interestedThreads: ${held.interestedThreads}")
            }
            val i = count - 1
            held.interestedThreads = i
            if (i == 0) {
                val removed = (primary as MutableMap<String, Any?>).remove(str) as WriteLock
                // The identity check confirms that the map entry removed is the same lock object
                // that was decremented.
                if (removed != held) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $held, but actually removed: $removed, safeKey: $str")
                }
                val pool = secondary as QueueHolder
                synchronized(pool.queue as Queue<*>) {
                    // The pool keeps at most 10 spare locks; any lock beyond that is not pooled.
                    if ((pool.queue as Queue<*>).size < 10) {
                        (pool.queue as Queue<Any?>).offer(removed)
                    }
                }
            }
            held
        }
        writeLock.lock.unlock()
    }

    /**
     * Both removals always run, because the first is evaluated before the ||. It returns true if
     * either set held the node.
     */
    fun removeFromSets(node: androidx.compose.ui.node.a_2): Boolean {
        val remove = (primary as NodeSet).remove(node)
        return (secondary as NodeSet).remove(node) || remove
    }

    /**
     * Every state goes to primary's k. OrderItemsAdapter completes the CellType and FailedState
     * fails it with its throwable. Any other state, such as IN_PROGRESS, leaves the CellType
     * untouched.
     */
    fun addListener(state: EnumEntriesFactory) {
        (primary as i0_2).k(state)
        if (state is OrderItemsAdapter) {
            (secondary as CellType).complete(state)
        } else if (state is FailedState) {
            (secondary as CellType).fail(state.throwable)
        }
    }

    /**
     * Wraps the listener so this holder sits between the source and the caller's callback.
     */
    override fun registerCallback(callback: ImageAvailableListener, executor: Executor) {
        (primary as ImageSource).registerCallback(ForwardingListener(this, callback, 1), executor)
    }

    /**
     * True puts the node in the primary set. False records it in the secondary set only when the
     * primary set does not already hold it, so a node added as true is never also added as false.
     */
    fun updateNodeState(node: androidx.compose.ui.node.a_2, state: Boolean) {
        if (state) {
            (primary as NodeSet).add(node)
        } else if (!(primary as NodeSet).contains(node)) {
            (secondary as NodeSet).add(node)
        }
    }

    /**
     * Kinds 2, 5 and 7 go through onDestroy. Every other kind checks the surface result, releases
     * the SurfaceTexture and clears the view's pending completer.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> onDestroy()
            5 -> onDestroy()
            7 -> onDestroy()
            else -> {
                // The check passes only when the result code is not 3, and it reports the surface
                // as having been provided twice.
                LikeButtonClickListener.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", (result as SurfaceResult).code != 3)
                LikeButtonClickListener.logDebug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (primary as SurfaceTexture).release()
                val view = (secondary as TextureCallback).view
                if (view.pendingCompleter != null) {
                    view.pendingCompleter = null
                }
            }
        }
    }

    override fun close() {
        (primary as ImageSource).close()
    }

    @Throws(IOException::class)
    override fun loadResource(uri: Uri, stream: DataStream): Any {
        // Returns the parsed result unchanged when secondary is null or empty. Otherwise it
        // returns a copy limited by that list.
        val result = (primary as StreamParser).loadResource(uri, stream) as FilterableResult
        val list2 = secondary as List<*>?
        if (list2 == null || list2.isEmpty()) return result
        return result.copyWith(secondary as List<Nothing>) as FilterableResult
    }

    /**
     * Reports the failure only if the loader's current loadData is this very request by identity,
     * so failures from a request the loader has since replaced are dropped.
     */
    override fun e(exc: Exception) {
        val data = secondary as SourceLoader
        val current = primary as LoadRequest?
        val loadData = data.loadData
        if (loadData != null && loadData === current) {
            val request = primary as LoadRequest
            val callback = data.callback
            callback.onFetchFailed(data.originalKey, exc, request.fetcher, request.fetcher.getDataSource())
        }
    }

    override fun wrapRequest(multivariant: FileResolveTask, previous: MediaListing?): StreamParser {
        // The new kind 26 holder keeps the same list, so requests derived from this one are
        // filtered the same way.
        return AdapterHolder((primary as LoyaltyPointTypeMap).wrapRequest(multivariant, previous), secondary as List<*>, 26)
    }

    override fun getPendingSurface(): ImageFrame? {
        if ((primary as ImageSource).getPendingSurface() != null) {
            AppTextUtils.requireValue(secondary)
            LikeButtonClickListener.checkState("Pending request should not be null", false)
            AppTextUtils.requireValue(secondary)
            throw NullPointerException()
        }
        return null
    }

    override fun getHeight(): Int {
        return (primary as ImageSource).getHeight()
    }

    override fun getWidth(): Int {
        return (primary as ImageSource).getWidth()
    }

    override fun getRequestCount(): Int {
        return (primary as ImageSource).getRequestCount()
    }

    override fun cancel() {
        (primary as ImageSource).cancel()
    }

    override fun getSurface(): Surface? {
        return (primary as ImageSource).getSurface()
    }

    /**
     * Uses the same identity check as e. Non-null data whose source the disk cache strategy marks
     * cacheable is stored and rescheduled. Null data or uncacheable data goes straight to
     * onFetchReady with the request's source key.
     */
    override fun k(data: Any?) {
        val modelLoader = secondary as SourceLoader
        val current = primary as LoadRequest?
        val loadData = modelLoader.loadData
        if (loadData != null && loadData === current) {
            val request = primary as LoadRequest
            val diskCache = modelLoader.helper.diskCacheStrategy
            if (data != null && diskCache.isDataCacheable(request.fetcher.getDataSource())) {
                modelLoader.dataToCache = data
                modelLoader.callback.reschedule()
            } else {
                modelLoader.callback.onFetchReady(request.sourceKey, data, request.fetcher, request.fetcher.getDataSource(), modelLoader.originalKey)
            }
        }
    }

    override fun wrapNextRequest(): StreamParser {
        // Wraps the next request in the same way as wrapRequest, keeping the same filter list.
        return AdapterHolder((primary as LoyaltyPointTypeMap).wrapNextRequest(), secondary as List<*>, 26)
    }

    override fun getMaxImages(): Int {
        return (primary as ImageSource).getMaxImages()
    }

    override fun peekPendingRequest(): ImageFrame? {
        if ((primary as ImageSource).peekPendingRequest() != null) {
            AppTextUtils.requireValue(secondary)
            LikeButtonClickListener.checkState("Pending request should not be null", false)
            AppTextUtils.requireValue(secondary)
            throw NullPointerException()
        }
        return null
    }

    /**
     * Kind 2 ignores the failure and kind 5 closes its image handle. Any kind not handled in this
     * when rethrows the cause inside an IllegalStateException.
     */
    override fun onFailure(th: Throwable) {
        when (kind) {
            2 -> {
            }
            5 -> (primary as ImageHandle).close()
            7 -> {
                val task = primary as PendingTask
                throw NullPointerException()
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", th)
        }
    }

    /**
     * Reads one flag from the kind 23 flag array; the index must be valid for that array.
     */
    fun isBitSet(index: Int): Boolean {
        return (primary as FlagArray).flags.get(index)
    }

    @Throws(CameraAccessExceptionCompat::class)
    open fun createSession(config: SessionConfig) {
        validateOutputConfigs(primary as CameraDevice, config)
        val impl = config.impl
        if (impl.getInputConfiguration() != null) {
            throw IllegalArgumentException("Reprocessing sessions not supported until API 23")
        }
        if (impl.getSessionType() == 1) {
            throw IllegalArgumentException("High speed capture sessions not supported until API 23")
        }
        val outputConfigurationCompat = ExecutorStateCallback(impl.getExecutor(), impl.getStateCallback())
        val list = collectSurfaceIds(impl.getOutputConfigurations())
        try {
            (primary as CameraDevice).createCaptureSession(
                list,
                outputConfigurationCompat,
                (secondary as HandlerHolder).handler
            )
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e)
        }
    }

    /**
     * For each format, in order, it makes a fresh id and a type 3 track on the output. It requires
     * a CEA-608 or CEA-708 mime type and copies the caption fields into a new format. The track is
     * stored at the same index as the format, so two formats give tracks at indices 0 and 1.
     */
    fun setupCaptionTracks(output: ExtractorSink, idGenerator: TrackIds) {
        val pair = secondary as Array<TrackSink?>
        for (i in pair.indices) {
            val generator = idGenerator
            idGenerator.generateId()
            idGenerator.checkInitialized()
            val track = output.track(generator.trackId, 3)
            val subtitle = (primary as List<MediaFormat>)[i]
            val subtitleFormat = subtitle.sampleMimeType
            CrashReporter.checkArgument(
                "Invalid closed caption mime type provided: $subtitleFormat",
                "application/cea-608" == subtitleFormat || "application/cea-708" == subtitleFormat
            )
            var label = subtitle.id
            if (label == null) {
                idGenerator.checkInitialized()
                // A format without its own id is labelled with the generator's current format id.
                label = generator.formatId
            }
            val builder = FormatBuilder()
            builder.id = label
            builder.sampleMimeType = subtitleFormat
            builder.selectionFlags = subtitle.selectionFlags
            builder.language = subtitle.language
            builder.accessibilityChannel = subtitle.accessibilityChannel
            builder.initializationData = subtitle.initializationData
            track.format(MediaFormat(builder))
            pair[i] = track
        }
    }

    fun filterKeyListener(keyListener: KeyListener?): KeyListener? {
        // Number key listeners are returned unchanged. Any other listener, null included, is
        // passed to the emoji helper to wrap.
        return if (keyListener is NumberKeyListener) keyListener else ((secondary as EmojiTextHelper).helper as EmojiInputHelper).wrapKeyListener(keyListener)
    }

    /**
     * Records each key once in primary, in first-seen order, and creates that key's list on first
     * use. For example, calling with "a" twice returns the same list and leaves one "a" in the key
     * list.
     */
    @Synchronized
    fun getOrCreateList(str: String): MutableList<Any> {
        if ((primary as MutableList<String>).contains(str).not()) {
            (primary as MutableList<String>).add(str)
        }
        return (secondary as MutableMap<String, MutableList<Any>>).getOrPut(str) { ArrayList() }
    }

    @Synchronized
    fun findAssignable(c: Class<*>, c1: Class<*>): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        (primary as List<String>).forEach { type ->
            val assignables = (secondary as Map<String, List<RegistryEntry>>)[type] ?: return@forEach
            assignables.forEach { assignable ->
                if (assignable.dataClass.isAssignableFrom(c) && c1.isAssignableFrom(assignable.resourceClass) && !arrayList.contains(assignable.resourceClass)) {
                    arrayList.add(assignable.resourceClass)
                }
            }
        }
        return arrayList
    }

    fun readStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Index 14 of the textView attributes controls emoji support. When the attribute is absent
        // the value is true, and the typed array is recycled even if reading it throws.
        val attrArray: TypedArray = (primary as EditText).context.obtainStyledAttributes(attrs, Styleable.textView, defStyleAttr, 0)
        val enabled = try {
            if (attrArray.hasValue(14)) attrArray.getBoolean(14, true) else true
        } finally {
            attrArray.recycle()
        }
        ((secondary as EmojiTextHelper).helper as EmojiInputHelper).setEnabled(enabled)
    }

    fun createAutofillId(i: Long): AutofillId? {
        // Autofill ids are only created on API 29 and above; earlier versions always get null.
        return if (Build.VERSION.SDK_INT >= 29) {
            SessionCompat.newAutofillId(primary as ContentCaptureSession, AutofillHelper.getAutofillId(secondary as View), i)
        } else {
            null
        }
    }

    fun wrapInputConnection(inputConnection: InputConnection?, outAttrs: EditorInfo): InputConnection? {
        // A null connection is returned as null; otherwise the emoji helper wraps it with the
        // editor info.
        return inputConnection?.let { ((secondary as EmojiTextHelper).helper as EmojiInputHelper).wrapInputConnection(it, outAttrs) }
    }

    override fun provideContext(): Any {
        // A null context throws instead of producing a client. The config comes from the secondary
        // adapter and is passed to ClientFactory as a possibly null ClientConfig.
        val context = (primary as ContextProvider).module.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        val config = (secondary as SettingsAdapter).provideContext()
        return ClientFactory(context, config as ClientConfig?)
    }
}
