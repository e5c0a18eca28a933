/*
 * Implements one object that can be handed to many unrelated callback interfaces: permission and
 * activity results, pull-to-refresh, fragment results, task completions, RxJava operators, camera
 * image readers, dependency factories, tab setup and more. Each override casts target to the one
 * type its branch expects and then reads or changes that object's fields; the Dispatcher keeps no
 * state of its own beyond the two constructor values. So the pair must be chosen together when the
 * instance is created: a target whose type does not match the branch that kind selects fails with
 * a ClassCastException at the first cast. Several overrides ignore kind, and others give it a
 * second meaning such as a byte, a sheet state or a timeline reason.
 */
package app.dispatch

import app.base.ui.ParcelableBase as Action
import app.base.ui.ShowErrorMessage as ShowError
import app.base.ui.ShowSuccessMessage as ShowMessage
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.os.RemoteException
import android.print.PrintAttributes
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageCaptureException
import app.databinding.ActivityMainBinding
import app.databinding.AnimatedEmptyBinding
import app.databinding.AppAdsBinding
import app.databinding.CameraScanBinding
import app.databinding.RalbeZaBinding
import app.databinding.LayoutTextBinding
import app.databinding.MapBaseBinding
import app.databinding.OrderInfoBinding
import app.databinding.SearchListBinding
import app.databinding.WebViewBaseBinding
import app.databinding.WebViewBinding6
import com.google.firebase.FirebaseApp as AppInstance
import camera2impl.Conversions
import camera2impl.FlashTask
import camera2impl.ResultListener
import camera2impl.TorchTask
import camera2impl.ZslControl
import androidx.camera.core.CameraX as CameraRuntime
import cameracore.ImageReaderTracker
import camerafutures.ResultChecker
import androidx.camera.core.Logger as CameraLogger
import campaignproto.CampaignContent
import capture.CaptureNode
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.onesignal.OSDeviceState
import com.onesignal.OneSignal
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.authentication.registrationWebView.RegistrationWebViewFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.splash.SplashFragment
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderInvoiceWebViewFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.models.Brand
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.OrderProduct
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.utils.NotificationReceivedHandler
import com.elmerio.views.widgets.ElmerioAutoTextSizeView
import androidx.core.content.ContextCompat as ContextFiles
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory as InstanceFactory
import com.google.firebase.components.Qualified as QualifiedKey
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import customcategories.CategoriesCameraTask
import customcategories.CategoriesSettingsAction
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider as DeferredProvider
import com.google.android.exoplayer2.util.Log as ExoLog
import com.google.android.exoplayer2.util.ListenerSet.Event as ListenerEvent
import fetchproto.FetchResponse
import androidx.camera.core.impl.utils.futures.AsyncFunction as AsyncTransform
import androidx.camera.core.impl.utils.futures.Futures
import gifting.UploadGiftImageTask
import heartbeat.HeartBeatReporter
import com.google.firebase.heartbeatinfo.HeartBeatConsumer as HeartBeatStore
import androidx.camera.core.impl.utils.Threads
import androidx.core.util.Preconditions
import app.compose.AppTextUtils
import app.core2.toJson
import app.files.FileUriResolver
import viewutils.ViewUtils
import hostlogin.LoginSucceeded
import ralbeza.RalbeZaCameraTask
import ralbeza.RalbeZaSettingsAction
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as ImageAvailableListener
import androidx.camera.core.impl.ImageReaderProxy as ImageSource
import androidx.camera.core.ImageCapture
import inappcallbacks.DisplayCallbacks
import inappcore.InAppMessagingCore
import inappcore.TriggerCondition
import inappinternal.AnalyticsEventsManager
import inappinternal.CampaignCacheClient
import inappinternal.DeferredHolder
import inappinternal.EventRecord
import inappinternal.EventWriter
import inappinternal.TestDeviceHelper
import inappinternal.WriteCallback
import inappmodel.TriggeredMessage
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.sentry.SentryLevel
import lambdas.PermissionCallbacks
import com.google.common.util.concurrent.ListenableFuture as ListenableResult
import mainactivity.LoggedInAction
import app.norneria.MainViewModelHandler
import mainactivity.MainSettingsAction
import androidx.navigation.fragment.NavHostFragment as NavHelpers
import orderdetails.OrderDetailsAction
import invoice.InvoiceAction
import app.print.PdfLayoutCallback
import app.print.PrintContext as PdfPrinter
import com.google.android.exoplayer2.Timeline as PlaybackTimeline
import com.google.android.exoplayer2.Player.Listener as PlayerListener
import prefs.PreferenceNames
import profileimage.UploadProfileImageTask
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import com.google.gson.JsonObject
import app.fetch.SendTokenCall
import io.reactivex.internal.operators.maybe.MaybeEmpty
import rxcompletable.CompletableWithCallback
import io.reactivex.FlowableEmitter as Emitter
import rxfunctions.Mapper
import io.reactivex.functions.Consumer as ValueConsumer
import io.reactivex.functions.Predicate as ValuePredicate
import io.reactivex.FlowableOnSubscribe as SubscribeHandler
import io.reactivex.internal.functions.Functions
import splash.SplashCameraTask
import storemap.LocationSuccessListener
import storemap.MapAction
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurer
import com.google.android.material.tabs.TabLayout.Tab as TabEntry
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import triggers.ProgrammaticTriggers
import app.core2.LayoutSize
import uploadimages.UploadCartImageTask
import com.google.firebase.platforminfo.UserAgentPublisher as VersionPublisher
import video.FrameReleaseHelper
import viewaccess.AccessibilityCallback
import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import androidx.core.view.ViewCompat as AttachState
import viewcompat.UiHelpers
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Callback shared by many call sites; [kind] selects which behaviour runs against [target].
 */
class Dispatcher(
    val target: Any,
    val kind: Int
) : AccessibilityCallback,
    ValueConsumer<Any?>,
    ValuePredicate<Any?>,
    DeferredHandler<Any?>,
    SubscribeHandler<Any?>,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    RefreshListener,
    androidx.fragment.app.FragmentResultListener,
    TabConfigurer,
    GoogleMap.OnCameraMoveListener,
    io.sentry.ScopeCallback,
    ActivityResultCallback<Any?>,
    AsyncTransform<Any?, Void?>,
    ImageAvailableListener,
    InstanceFactory<Any?>,
    Mapper,
    ListenerEvent<Any?>,
    ViewCommand,
    java.util.concurrent.Callable<Any?> {

    /**
     * Kind 6 forwards an upstream error into a Task, and every other kind persists an event
     * record; input is the error or the record.
     */
    override fun transform(input: Any?): Any? {
        when (kind) {
            6 -> {
                // The cast is unchecked, so a source of the wrong value type is only caught when
                // its result is later read.
                val source = target as TaskCompletionSource<Any?>
                val error = input as Throwable
                // TaskCompletionSource.setException takes an Exception, so an Error or other plain
                // Throwable is wrapped in a RuntimeException first and the original stays
                // reachable as its cause.
                if (error is Exception) {
                    source.setException(error)
                } else {
                    source.setException(RuntimeException(error))
                }
                // An empty Maybe lets the stream complete without a value once the error has been
                // handed to the task.
                return MaybeEmpty.INSTANCE
            }
            else -> {
                val writer = target as EventWriter
                val record = input as EventRecord
                // The write is started through the writer's store, and the resulting completable
                // is wrapped together with a WriteCallback built from the same writer and record,
                // with an empty action alongside it.
                val completableSource = writer.store.write(record)
                val callback = WriteCallback(5, writer, record)
                val emptyAction = Functions.EMPTY_ACTION
                return CompletableWithCallback(completableSource, emptyAction, callback)
            }
        }
    }

    /**
     * Returns a future that camera code can chain on, choosing the source of that future by kind.
     */
    override fun apply(input: Any?): ListenableResult<Void?> {
        when (kind) {
            0 -> {
                val task = target as FlashTask
                // A null input counts the same as false, so both return an already-completed
                // future carrying null.
                val enabled = input as Boolean?
                if (enabled != true) {
                    return Futures.immediateFuture(null)
                }
                val checker = ResultChecker(1)
                ResultListener(0L, checker)
                throw NullPointerException()
            }
            1 -> {
                val task = target as TorchTask
                val checker = ResultChecker(3)
                val timeout = TorchTask.TIMEOUT
                ResultListener(timeout, checker)
                throw NullPointerException()
            }
            else -> {
                // The input is ignored here; the runtime's own initialisation future is handed
                // back unchanged.
                val runtime = target as CameraRuntime
                return runtime.initializeFuture
            }
        }
    }

    /**
     * For most kinds, result is a map of permission name to granted flag, and containsValue(false)
     * decides the branch: one denial is enough to take the denied path, while an empty map counts
     * as fully granted. The file-chooser and image-pick kinds receive an ActivityResult instead.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as RegistrationWebViewFragment
                val activityResult = result as ActivityResult
                // Reading the binding through a nullable cast covers a fragment whose view has
                // already been destroyed, in which case the result is dropped.
                val binding = fragment.binding as WebViewBaseBinding?
                if (binding != null) {
                    val webView = binding.webView
                    if (webView != null) {
                        val resultCode = activityResult.resultCode
                        val callback = webView.fileCallback
                        // parseResult turns the result code and intent into the URI array the
                        // WebView expects, and it yields null for a cancelled pick, so the page is
                        // still answered.
                        callback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, activityResult.data))
                        // Clearing the stored callback keeps one chooser answer from being
                        // delivered a second time when a later result arrives.
                        webView.fileCallback = null
                    }
                }
            }
            1 -> {
                val fragment = target as RalbeZaFragment
                val permissions = result as Map<String, Boolean>
                if (!permissions.containsValue(false)) {
                    // With every permission granted, the camera work runs as a coroutine bound to
                    // the fragment's lifecycle, so it is cancelled when the fragment is destroyed.
                    fragment.lifecycleScope.launch(block = RalbeZaCameraTask(fragment, null))
                } else {
                    val binding = fragment.binding as RalbeZaBinding?
                    if (binding != null) {
                        val layout = binding.root
                        if (layout != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                // The !! throws if the language words have no mobile-app section,
                                // and the cast requires the strings map to be a HashMap. A missing
                                // key gives a null message rather than an error.
                                val message = (fragment.languageWords.mobileApp!!.strings as HashMap<String, *>)["get_camera_permission"] as String?
                                val action = RalbeZaSettingsAction(fragment, 0)
                                // Shows a prompt that can send the user to app settings through
                                // the fragment's launcher; the action decides what happens when it
                                // is pressed.
                                UiHelpers.showPermissionSnackbar(activity, fragment.settingsLauncher, layout, message, action)
                            }
                        }
                    }
                }
            }
            2 -> {
                val activity = target as MainActivity
                val permissions = result as Map<String, Boolean>
                if (permissions.containsValue(false)) {
                    val binding = activity.binding as ActivityMainBinding?
                    if (binding != null) {
                        val root = binding.root
                        if (root != null) {
                            // Unlike the camera branches, this message comes from Android
                            // resources rather than the fragment's language words.
                            val message = activity.getString(R.string.please_accept_notifications_permission)
                            val action = MainSettingsAction(activity, 0)
                            UiHelpers.showPermissionSnackbar(activity, activity.settingsLauncher, root, message, action)
                        }
                    }
                } else {
                    // Once notifications are allowed, OneSignal is set up in this order: context,
                    // then app id, then the handler for opened notifications. The device state is
                    // read only after those steps.
                    val handler = NotificationReceivedHandler(activity.notificationTarget())
                    OneSignal.initWithContext(activity)
                    OneSignal.setAppId(activity.getString(R.string.one_siginal_app_id))
                    OneSignal.setNotificationOpenedHandler(handler)
                    // The device state or its push token can still be null this early, and in
                    // either case nothing is sent.
                    val deviceState: OSDeviceState? = OneSignal.getDeviceState()
                    if (deviceState != null) {
                        val token = deviceState.pushToken
                        if (token != null) {
                            val model = activity.mainViewModel
                            val userShared = model.userShared
                            if (userShared.isLoggedIn()) {
                                val sharedContext = userShared.context
                                val sharedPreferences = sharedContext.getSharedPreferences(PreferenceNames.defaultName(sharedContext), 0)
                                // The token is sent only for a logged-in user whose preference
                                // flag still reads false; this block reads that flag but never
                                // sets it.
                                if (!sharedPreferences.getBoolean("onesignal_sent", false)) {
                                    val repository = model.repository
                                    val call = SendTokenCall(repository, token, null)
                                    // The send call is wrapped as a flow of JsonObject, and
                                    // collectSafely hands its outcome to a MainViewModelHandler of
                                    // kind 4.
                                    val request = repository.toFlow<JsonObject>(null, null, 0L, null, call)
                                    model.collectSafely(request,
                                            MainViewModelHandler(model, 4))
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val fragment = target as SplashFragment
                val permissions = result as Map<String, Boolean>
                if (!permissions.containsValue(false)) {
                    fragment.lifecycleScope.launch(block = SplashCameraTask(fragment, null))
                } else {
                    val binding = fragment.binding as AnimatedEmptyBinding?
                    val emptyLayout = binding?.toolbarContent
                    val container: View? = emptyLayout?.root
                    // On denial, the splash first makes the empty-state layout inside the toolbar
                    // visible and then shows the settings prompt. The binding is read again so
                    // each step checks for a destroyed view separately.
                    container?.visibility = 0
                    val currentBinding = fragment.binding as AnimatedEmptyBinding?
                    if (currentBinding != null) {
                        val layout = currentBinding.container
                        if (layout != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                // This denial prompt uses PermissionCallbacks.DEFAULT instead of a
                                // fragment-specific action.
                                val message = AppTextUtils.getWord(fragment.languageWords, "get_camera_permission") as String?
                                UiHelpers.showPermissionSnackbar(activity, fragment.settingsLauncher, layout, message, PermissionCallbacks.DEFAULT)
                            }
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as UploadImagesSheetFragment
                val activityResult = result as ActivityResult
                // A cancelled pick arrives with no intent or no data URI, and then nothing is
                // uploaded.
                val intent = activityResult.data
                if (intent != null) {
                    val data = intent.data
                    if (data != null) {
                        val context = fragment.context
                        if (context != null) {
                            fragment.lifecycleScope.launch {
                                // The URI is copied to a file on the IO dispatcher, keeping disk
                                // work off the main thread; the upload task then runs in the same
                                // coroutine on the fragment's scope.
                                val file = withContext(Dispatchers.IO) { FileUriResolver.fromUri(context, data) }
                                UploadCartImageTask(context, file, fragment, null).invoke(this)
                            }
                        }
                    }
                }
            }
            5 -> {
                val fragment = target as CustomDesignCategoriesFragment
                val permissions = result as Map<String, Boolean>
                if (!permissions.containsValue(false)) {
                    fragment.lifecycleScope.launch(block = CategoriesCameraTask(fragment, null))
                } else {
                    val binding = fragment.binding as SearchListBinding?
                    if (binding != null) {
                        val layout = binding.root
                        if (layout != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val message = (fragment.languageWords.mobileApp!!.strings as HashMap<String, *>)["get_camera_permission"] as String?
                                val action = CategoriesSettingsAction(fragment, 0)
                                UiHelpers.showPermissionSnackbar(activity, fragment.settingsLauncher, layout, message, action)
                            }
                        }
                    }
                }
            }
            6 -> {
                val fragment = target as MapFragment
                val permissions = result as Map<String, Boolean>
                if (!permissions.containsValue(false)) {
                    // The map can still be null if it has not loaded yet; in that case only the
                    // blue-dot step is skipped, and the map view setup and location lookup still
                    // run.
                    val googleMap = fragment.googleMap
                    if (googleMap != null) {
                        try {
                            googleMap.isMyLocationEnabled = true
                        } catch (exception: RemoteException) {
                            // The checked RemoteException from the map service is rethrown as the
                            // unchecked RuntimeRemoteException.
                            throw RuntimeRemoteException(exception)
                        }
                    }
                    fragment.initMapView(true)
                    // locationClient is a lazily held value; if it holds no client, the
                    // last-location request is skipped.
                    val client = fragment.locationClient.value as FusedLocationProviderClient?
                    if (client != null) {
                        val task = client.lastLocation
                        if (task != null) {
                            val action = MapAction(fragment, 0)
                            // When the last known location arrives, it is passed to MapAction kind
                            // 0 through the success listener.
                            task.addOnSuccessListener(LocationSuccessListener(action, 0))
                        }
                    }
                } else {
                    // Passing false lets the map set itself up without location, before the
                    // rationale prompt is shown.
                    fragment.initMapView(false)
                    val binding = fragment.binding as MapBaseBinding?
                    if (binding != null) {
                        val root = binding.root
                        if (root != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val message = AppTextUtils.getWord(fragment.languageWords, "location_rationale") as String?
                                val action = MapAction(fragment, 1)
                                UiHelpers.showPermissionSnackbar(activity, fragment.settingsLauncher, root, message, action)
                            }
                        }
                    }
                }
            }
            7 -> {
                val fragment = target as OrderDetailsFragment
                val permissions = result as Map<String, Boolean>
                if (permissions.containsValue(false)) {
                    val binding = fragment.binding as OrderInfoBinding?
                    if (binding != null) {
                        val root = binding.root
                        if (root != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val message = fragment.getString(R.string.please_accept_write_permission)
                                val action = OrderDetailsAction(fragment, 0)
                                UiHelpers.showPermissionSnackbar(activity, fragment.settingsLauncher, root, message, action)
                            }
                        }
                    }
                } else if (fragment.downloadUrl.length > 0) {
                    val url = fragment.downloadUrl
                    val request = DownloadManager.Request(Uri.parse(url))
                    // The WebView's cookie for the URL is attached as a header, so the download is
                    // sent with the same session the page used.
                    val cookie = CookieManager.getInstance().getCookie(url)
                    val downloadManager = fragment.requireContext().getSystemService("download") as DownloadManager
                    try {
                        request.addRequestHeader("cookie", cookie)
                        request.setDescription("Downloading File...")
                        // The file name is the last path segment of the URL, so a URL ending in
                        // a/b/report.pdf is saved in Downloads as report.pdf.
                        request.setTitle(File(url).name)
                        request.setNotificationVisibility(1)
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File(url).name)
                        downloadManager.enqueue(request)
                    } catch (exception: Exception) {
                        fragment.sendAction(ShowError(ApplicationError(exception.localizedMessage)))
                    }
                }
            }
            8 -> {
                val fragment = target as OrderInvoiceWebViewFragment
                val permissions = result as Map<String, Boolean>
                if (permissions.containsValue(false)) {
                    val binding = fragment.binding as WebViewBinding6?
                    if (binding != null) {
                        val root = binding.root
                        if (root != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val message = fragment.getString(R.string.please_accept_write_permission)
                                val action = InvoiceAction(fragment, 0)
                                UiHelpers.showPermissionSnackbar(activity, fragment.settingsLauncher, root, message, action)
                            }
                        }
                    }
                    // Without write permission the invoice screen closes by popping its back stack
                    // entry, and the prompt stays on the activity's root view.
                    NavHelpers.findNavController(fragment).popBackStack()
                } else {
                    // For an orderId of 42 the name becomes Order#42-invoice.pdf. The value must
                    // be a Number, because the cast throws otherwise.
                    val fileName = "Order#" + (fragment.orderId.value as Number).toLong() + "-invoice.pdf"
                    val context = fragment.requireContext()
                    val directory = Environment.DIRECTORY_DOCUMENTS
                    // getExternalFilesDirs lists app-specific Documents folders per storage
                    // volume, and the first entry is the one that is used.
                    val files = ContextFiles.getExternalFilesDirs(context, directory)
                    val attributes = PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
                    val printer = PdfPrinter(attributes)
                    val binding = fragment.binding as WebViewBinding6?
                    val webView: WebView? = binding?.webView
                    // The !! requires the WebView to exist; the print adapter renders its current
                    // page under the given file name.
                    val adapter = webView!!.createPrintDocumentAdapter(fileName)
                    val file = files[0]
                    val callback = InvoiceAction(fragment, 1)
                    // Layout is started directly on the adapter. PdfLayoutCallback receives the
                    // adapter, the printer, the directory and the file name to go on with, and
                    // InvoiceAction kind 1 is its completion action.
                    adapter.onLayout(null, printer.printAttributes, null, PdfLayoutCallback(adapter, printer, file, fileName, callback), null)
                }
            }
            9 -> {
                val fragment = target as PaymentSheetFragment
                val activityResult = result as ActivityResult
                val binding = fragment.binding as AppAdsBinding?
                if (binding != null) {
                    val webView = binding.webView
                    if (webView != null) {
                        val resultCode = activityResult.resultCode
                        val callback = webView.fileCallback
                        callback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, activityResult.data))
                        webView.fileCallback = null
                    }
                }
            }
            10 -> {
                val fragment = target as GiftingSystemSheetFragment
                val activityResult = result as ActivityResult
                val intent = activityResult.data
                if (intent != null) {
                    val data = intent.data
                    if (data != null) {
                        val context = fragment.context
                        if (context != null) {
                            // Unlike kind 4, the URI is resolved to a file on the calling thread
                            // before the upload coroutine starts.
                            val file = FileUriResolver.fromUri(context, data)
                            fragment.lifecycleScope.launch(block = UploadGiftImageTask(context, file, fragment, null))
                        }
                    }
                }
            }
            11 -> {
                val fragment = target as ProfileFragment
                val activityResult = result as ActivityResult
                val intent = activityResult.data
                if (intent != null) {
                    val data = intent.data
                    if (data != null) {
                        val context = fragment.context
                        if (context != null) {
                            val file = FileUriResolver.fromUri(context, data)
                            // The profile upload also receives the original URI along with the
                            // resolved file.
                            fragment.lifecycleScope.launch(block = UploadProfileImageTask(context, file, fragment, data, null))
                        }
                    }
                }
            }
            else -> IntercomSheetActivity.i(target as IntercomSheetActivity, result as ActivityResult)
        }
    }

    /**
     * Consumes values emitted by in-app messaging streams; kind selects whether the value shows a
     * message, completes a task, refreshes triggers, updates test-device state or is logged.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val core = target as InAppMessagingCore
                val triggered = value as TriggeredMessage
                val display = core.display
                // With no display registered, the triggered message is dropped without being
                // shown.
                if (display != null) {
                    val message = triggered.message
                    val trigger = triggered.triggeringEvent
                    val factory = core.callbacksFactory
                    // A fresh DisplayCallbacks is built for each message from the factory's shared
                    // storage, clock, schedulers, rate limiter, cache and logger, together with
                    // the message and the event that triggered it.
                    display.displayMessage(message,
                            DisplayCallbacks(factory.impressionStorage, factory.clock, factory.schedulers, factory.rateLimiter,
                                    factory.campaignCache, factory.rateLimit, factory.metricsLogger, factory.dataChangeListener,
                                    message, trigger))
                }
            }
            1 -> (target as TaskCompletionSource<Any?>).setResult(value)
            2 -> {
                val manager = target as AnalyticsEventsManager
                val response = value as FetchResponse
                // A HashSet collapses event names repeated across campaigns, and blank names are
                // skipped, so the size checked below counts distinct non-empty names.
                val events = HashSet<String>()
                val iterator = response.messages().iterator()
                while (iterator.hasNext()) {
                    for (condition in (iterator.next() as CampaignContent).triggeringConditions() as Iterable<TriggerCondition>) {
                        if (!TextUtils.isEmpty(condition.event().name())) {
                            events.add(condition.event().name())
                        }
                    }
                }
                if (events.size > 50) {
                    UiHelpers.logMessage("Too many contextual triggers defined - limiting to 50")
                }
                UiHelpers.logDetail("Updating contextual triggers for the following analytics events: " + events)
                // The listener receives the whole set that was built here, replacing the events it
                // was watching before.
                manager.eventsListener.updateEvents(events)
            }
            3 -> {
                val helper = target as TestDeviceHelper
                val response = value as FetchResponse
                // Once a device is marked as a test device, later fetches skip all of this.
                if (!helper.isTestDevice) {
                    val freshInstall = helper.isFreshInstall
                    val preferences = helper.preferences
                    // The counter is raised only while the install still counts as fresh, because
                    // && stops evaluation early. On the fifth such fetch the flag is cleared in
                    // memory and in preferences, and it is never set back here.
                    if (freshInstall && ++helper.fetchCount >= 5) {
                        helper.isFreshInstall = false
                        preferences.setBoolean("fresh_install", false)
                    }
                    val iterator = response.messages().iterator()
                    // Scans the fetched campaigns until one is a test campaign; if none is found,
                    // the method returns with the device still unmarked.
                    do {
                        if (!iterator.hasNext()) {
                            return
                        }
                    } while (!(iterator.next() as CampaignContent).isTestCampaign())
                    // Being marked as a test device is stored both in the field and in
                    // preferences, so the mark lasts across restarts.
                    helper.isTestDevice = true
                    preferences.setBoolean("test_device", true)
                    UiHelpers.logMessage("Setting this device as a test device")
                }
            }
            else -> {
                val content = target as CampaignContent
                val impressed = value as Boolean?
                if (Conversions.sameOrdinal(content.payloadCase(), 1)) {
                    UiHelpers.logMessage(String.format("Already impressed campaign %s ? : %s", content.vanillaPayload().campaignId(), impressed))
                } else if (Conversions.sameOrdinal(content.payloadCase(), 2)) {
                    UiHelpers.logMessage(String.format("Already impressed experiment %s ? : %s", content.experimentalPayload().campaignId(), impressed))
                }
            }
        }
    }

    /**
     * Gives each loyalty tab a single-line, auto-sizing label with the prize title at the same
     * index.
     */
    override fun onConfigureTab(tab: TabEntry, position: Int) {
        val fragment = target as LoyaltyProgramSheetFragment
        // A missing program, prize list, prize or title leaves the tab with its default view. An
        // index beyond the list's size is not checked and would throw.
        val program = fragment.loyaltyProgram.value as LoyaltyProgram?
        if (program != null) {
            val prizes = program.prizes
            if (prizes != null) {
                val prize = prizes[position]
                if (prize != null) {
                    val title = prize.title
                    if (title != null) {
                        val context = tab.view.context
                        val textView = ElmerioAutoTextSizeView(context, null)
                        textView.text = title
                        textView.gravity = 17
                        textView.maxLines = 1
                        // The auto-sizing view may shrink the text down to size 9 to keep the
                        // title on one line.
                        textView.minTextSize = 9
                        // The 5 dp padding is converted to pixels once and used for the left and
                        // right sides only.
                        val padding = ViewUtils.dpToPx(5.0f)
                        textView.setTextColor(ViewUtils.getColor(R.color.default_text_color, textView))
                        textView.setPadding(padding, 0, padding, 0)
                        textView.layoutParams = ViewUtils.createLayoutParams(LayoutSize.WRAP, LayoutSize.FILL)
                        tab.setCustomView(textView)
                    }
                }
            }
        }
    }

    /**
     * Called when a camera image reader has a new frame; kind picks how the frame is consumed.
     */
    override fun onImageAvailable(source: ImageSource) {
        when (kind) {
            0 -> {
                val control = target as ZslControl
                try {
                    val image = source.acquireLatestImage()
                    if (image != null) {
                        // The newest frame goes into the ring buffer; a null result means there
                        // was no frame to take.
                        control.imageRingBuffer.enqueue(image)
                    }
                } catch (exception: IllegalStateException) {
                    CameraLogger.e("ZslControlImpl",
                            "Failed to acquire latest image IllegalStateException = " + exception.message)
                }
            }
            1 -> {
                val tracker = target as ImageReaderTracker
                synchronized(tracker.lock) {
                    // The count is raised under the tracker's lock before the image is handed on,
                    // so the count is already updated while handleImage runs.
                    tracker.imageCount++
                }
                tracker.handleImage(source)
            }
            else -> {
                val node = target as CaptureNode
                try {
                    val closeable: AutoCloseable? = source.acquireLatestImage()
                    if (closeable != null) {
                        Threads.checkMainThread()
                        Preconditions.checkNotNull(node.pendingRequest)
                        CameraLogger.w("CaptureNode",
                                "Discarding ImageProxy which was inadvertently acquired: " + closeable)
                        // Closing the image hands its buffer back to the reader.
                        closeable.close()
                    } else {
                        ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Failed to acquire latest image", null)
                        Threads.checkMainThread()
                        Preconditions.checkNotNull(node.pendingRequest)
                    }
                } catch (exception: IllegalStateException) {
                    ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Failed to acquire latest image", exception)
                    Threads.checkMainThread()
                    Preconditions.checkNotNull(node.pendingRequest)
                }
            }
        }
    }

    /**
     * OutputStream.write keeps only the low 8 bits of kind, so a kind of 300 writes the byte 44.
     * The constant 1 is returned whatever the stream does, and an IOException from the write
     * propagates out of call.
     */
    override fun call(): Any? {
        (target as java.io.OutputStream).write(kind)
        return 1
    }

    /**
     * Runs once the deferred dependency becomes available and stores its instance in the holder
     * for later use.
     */
    override fun handle(provider: DeferredProvider<Any?>) {
        val holder = target as DeferredHolder
        holder.instance = provider.get()
    }

    /**
     * Wraps the raw bytes as a data event and sends it through the target transport.
     */
    fun sendBytes(bytes: ByteArray) {
        val transport = target as Transport<ByteArray>
        val event = Event.ofData(bytes)
        transport.send(event)
    }

    /**
     * Derives frame timing from the display's refresh rate. At 60 Hz the interval is 1E9 / 60 =
     * 16666666 ns, and the vsync offset is 80% of that, which is 13333332 ns.
     */
    fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            helper.refreshIntervalNs = (1E09 / display.refreshRate).toLong()
            // Integer arithmetic multiplies before dividing, so the 80% step does not round the
            // interval down to zero first.
            helper.vsyncOffsetNs = helper.refreshIntervalNs * 80L / 100L
        } else {
            ExoLog.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // With no display, both timing fields get the same fixed negative value in place of a
            // measured one.
            helper.refreshIntervalNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Logs the serialized product option to Sentry at INFO level, setting the scope's level to
     * match the captured message.
     */
    override fun run(scope: io.sentry.IScope) {
        val option = target as OrderProduct.Option
        val level = SentryLevel.INFO
        scope.level = level
        val message = AppTextUtils.concat("exception to productOrder model: ", option.toJson())
        io.sentry.Sentry.captureMessage(message, level)
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (kind) {
            17 -> {
                val fragment = target as HostLoginFragment
                // API 33 added a typed getParcelable, and older releases only have the untyped
                // form. Either way, the value is read as an Action, and a missing entry yields
                // null and is ignored.
                val action = (if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("action", Parcelable::class.java)
                        else bundle.getParcelable<Parcelable>("action")) as Action?
                if (action != null) {
                    val loggedIn = action == LoginSucceeded
                    var messageView: TextView? = null
                    if (loggedIn) {
                        // A guest who logs in only reports the login and returns to the previous
                        // screen; everyone else is sent to a new destination.
                        if (fragment.isGuest) {
                            fragment.sendAction(LoggedInAction)
                            NavHelpers.findNavController(fragment).popBackStack()
                        } else {
                            val introShown = fragment.inputWatcher.isIntroImagesOpen
                            val introImages = fragment.appData.introImages
                            val destination: Int
                            // Intro images that are null count as an empty list. The intro screen
                            // is chosen only when images exist and have not been shown yet;
                            // otherwise the theme picks between the restaurant and ralbeZa
                            // screens.
                            if (!(introImages ?: ArrayList<Any>()).isEmpty() && !introShown) {
                                destination = R.id.action_hostLoginSheetFragment_to_introFragment
                            } else {
                                destination = if (fragment.appData.themeType == AppData.ThemeType.menu)
                                    R.id.action_hostLoginSheetFragment_to_hostRestaurantFragment
                                else R.id.action_hostLoginSheetFragment_to_ralbeZaFragment
                            }
                            fragment.navigate(destination)
                        }
                    } else if (action is ShowMessage) {
                        val binding = fragment.binding as LayoutTextBinding?
                        if (binding != null) {
                            messageView = binding.labelText
                        }
                        // A success message goes into the label only while the binding exists;
                        // other actions are ignored.
                        messageView?.text = action.message
                    }
                }
            }
            else -> {
                val fragment = target as OrderInvoiceWebViewFragment
                // The key "child_cation" must match the one the child fragment writes, character
                // for character.
                val action = (if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("child_cation", Parcelable::class.java)
                        else bundle.getParcelable<Parcelable>("child_cation")) as Action?
                if (action != null) {
                    fragment.handleChildAction(action)
                }
            }
        }
    }

    /**
     * Builds a component from the dependency container, and kind picks which one.
     */
    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            0 -> {
                val key = target as QualifiedKey<*>
                // The heartbeat reporter gets the app context, the app's persistence key, all
                // registered heartbeat stores, the version publisher and the executor registered
                // under the qualified key held in target.
                return HeartBeatReporter(
                    container.get(Context::class.java) as Context,
                    (container.get(AppInstance::class.java) as AppInstance).persistenceKey,
                    container.setOf(QualifiedKey.unqualified(HeartBeatStore::class.java)),
                    container.getProvider(VersionPublisher::class.java),
                    container.get(key) as Executor
                )
            }
            1 -> return FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, container)
            else -> return FirebaseInAppMessagingDisplayRegistrar.a(target as FirebaseInAppMessagingDisplayRegistrar, container)
        }
    }

    /**
     * Notifies one player listener of the target timeline, with kind passed as the reason for the
     * change.
     */
    override fun invoke(listener: Any) {
        val timeline = target as PlaybackTimeline
        (listener as PlayerListener).onTimelineChanged(timeline, kind)
    }

    override fun perform(view: View, arguments: ViewCommand.CommandArguments?): Boolean {
        // kind is used as the sheet state the accessibility action should move to.
        val behavior = target as SideSheetBehavior<*>
        val state = kind
        // Dragging and settling are states driven by touch and animation, so asking for them
        // through an action throws IllegalArgumentException with a message that names the state.
        if (state == 1 || state == 2) {
            throw IllegalArgumentException(StringBuilder("STATE_").append(if (state == 1) "DRAGGING" else "SETTLING")
                    .append(" should not be set externally.").toString())
        }
        // The library's public setState settles a live sheet view (after a pending layout pass
        // on an attached sheet) or, with no live sheet view, only stores the state.
        behavior.setState(state)
        // Returning true reports the accessibility command as handled.
        return true
    }

    override fun subscribe(emitter: Emitter<Any?>) {
        (target as ProgrammaticTriggers).listener
    }

    /**
     * Runs when a messaging task finishes, whether it succeeded or failed; the task itself is not
     * inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            13 -> com.google.firebase.messaging.b0_2.a(target as Intent)
            14 -> {
                val pending = target as com.google.firebase.messaging.d0_2
                // trySetResult completes the pending task only if it is not complete yet, so a
                // second completion does no harm.
                pending.b.trySetResult(null)
            }
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Pull-to-refresh handler; each kind reloads its own screen's data, and the callers are
     * expected to clear the spinner when that data arrives.
     */
    override fun onRefresh() {
        when (kind) {
            16 -> {
                val fragment = target as AppPreviewQrCodeFragment
                val binding = fragment.binding as CameraScanBinding?
                val layout = binding?.refreshLayout
                // This screen has no data to reload, so the spinner is simply turned off.
                layout?.isRefreshing = false
            }
            18 -> {
                val fragment = target as AllCommentsFragment
                fragment.loadData()
            }
            19 -> {
                val fragment = target as BlogsByTagFragment
                fragment.blogsByTagViewModel.fetchBlogs(fragment.tagId)
            }
            20 -> {
                val fragment = target as BrandDetailsFragment
                // The page is reset to 1 before products load, so a refresh starts from the first
                // page instead of appending to the next one.
                fragment.brandDetailsViewModel.pagination.currentPage = 1
                fragment.brandDetailsViewModel.loadProducts(fragment.brand.id.toString())
            }
            21 -> {
                val fragment = target as CartFragment
                fragment.viewModel.loadCart()
            }
            22 -> {
                val fragment = target as CustomDesignCategoriesFragment
                fragment.viewModel.loadCategories(true)
            }
            23 -> {
                val fragment = target as DefaultCategoriesFragment
                val viewModel = fragment.categoriesViewModel
                viewModel.loadCategories(true)
            }
            26 -> {
                val fragment = target as OrderDetailsFragment
                fragment.viewModel.getOrderDetails(fragment.orderId)
            }
            else -> {
                val fragment = target as PaymentSheetFragment
                val binding = fragment.binding as AppAdsBinding?
                if (binding != null) {
                    val webView: WebView? = binding.webView
                    // Other kinds reload the payment WebView, and nothing is reloaded if its view
                    // is gone.
                    webView?.reload()
                }
            }
        }
    }

    /**
     * Called repeatedly while the map camera moves, so update runs many times during one gesture.
     */
    override fun onCameraMove() {
        val fragment = target as MapFragment
        fragment.update()
    }

    /**
     * Decides whether a fetched campaign response is still fresh enough to use.
     */
    override fun test(value: Any): Boolean {
        val client = target as CampaignCacheClient
        val response = value as FetchResponse
        val expiration = response.expirationMillis()
        val currentTimeMillis = System.currentTimeMillis()
        val file = File(client.application.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
        // A nonzero expiration from the server is trusted on its own, and the response is valid
        // until that moment.
        if (expiration != 0L) {
            if (currentTimeMillis < expiration) {
                return true
            }
        } else {
            // With no server expiration, a missing cache file counts as fresh. Otherwise the
            // file's age must be under one day: a file written 23 hours ago passes, and one
            // written 25 hours ago does not.
            if (!file.exists()) {
                return true
            }
            val lastModified = file.lastModified()
            if (currentTimeMillis < TimeUnit.DAYS.toMillis(1L) + lastModified) {
                return true
            }
        }
        return false
    }

    /**
     * Turns the registration reply bundle into a token, or throws an IOException naming the
     * failure.
     */
    override fun then(task: Task<Any?>): Any? {
        val bundle = task.result as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // A registration_id is used first, and if it is missing an "unregistered" value is
        // returned instead. Only when both are absent is the error field checked.
        var string = bundle.getString("registration_id")
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                val error = bundle.getString("error")
                // The error "RST" becomes INSTANCE_ID_RESET; any other error text becomes the
                // exception message as it stands.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // A bundle with no token, no unregistered value and no error is logged with a
                // stack trace and then reported as SERVICE_NOT_AVAILABLE, the same as a null
                // bundle.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }
}
