/*
 * Gathers many unrelated callbacks into one class that keeps a single target and casts it to
 * whatever type each callback needs. The callbacks cover Handler posting, permission requests,
 * popup dismissal, Gson EnumSet construction, OkHttp connection finding, supertype traversal for
 * Kotlin reflection, Retrofit-to-coroutine bridging, picker results, camera capture and crop
 * results. The constructor chosen decides what target holds: any given object, a WorkDatabase, a
 * new HashMap for kind 15, a main-looper Handler for every other kind, or null. Each method works
 * only when target holds its matching type, otherwise a ClassCastException is raised at call time.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import androidx.work.impl.WorkDatabase
import callback.PermissionResultCallback
import com.fenlator.ext.ViewExt
import com.fenlator.widget.PlayBar
import com.google.gson.internal.ObjectConstructor
import com.yalantis.ucrop.UCropActivity
import common.PickerUtils
import compat.HandlerApi28
import crop.CropCallback
import crop.CropListener
import files.UriUtils
import graph.DepthFirstSearch
import kotlinx.coroutines.CancellableContinuation
import okhttp3.internal.connection.ExchangeFinder
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealRoutePlanner
import okhttp3.internal.connection.RoutePlanner
import overlay.OnDismissListener
import permission.PermissionCallback
import permission.Permissions
import picker.BasePickerFragment
import request.PermissionRequester
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import selector.ResultCallback
import selector.SelectorCallback
import util.FileNames
import util.MediaFiles
import util.SdkUtils
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TaskDelegate : SelectorCallback, ResultCallback<Any?>, ActivityResultCallback<Any?>, PermissionCallback,
    CropCallback, PermissionRequester, OnDismissListener, ObjectConstructor<Any>, CropListener,
    DepthFirstSearch.Neighbors<Any?>, ExchangeFinder, Callback<Any?> {
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor(workDatabase: WorkDatabase) {
        this.target = workDatabase
    }

    /**
     * Kind 15 stores an empty HashMap, and every other value builds a Handler on the main looper.
     * postCallback and removeCallback therefore need a kind other than 15.
     */
    constructor(kind: Int) {
        when (kind) {
            15 -> {
                target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                return
            }
            else -> {
                // Asynchronous handler on the main looper
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the platform factory creates the asynchronous Handler. Older
                // versions reach the three-argument Handler constructor by reflection and pass
                // true as its async flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = HandlerApi28.createAsync(mainLooper)
                } else {
                    handler = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // Access, instantiation or lookup failures log a warning and fall back to
                        // an ordinary Handler on the same looper, so construction still succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // An exception thrown by the constructor itself is not swallowed. Runtime
                        // exceptions and errors are rethrown as they are, and any other cause is
                        // wrapped in RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
                return
            }
        }
    }

    /**
     * This constructor leaves target null, so it must be assigned before any method runs.
     */
    constructor()

    fun removeCallback(runnable: Runnable) {
        (target as Handler).removeCallbacks(runnable)
    }

    /**
     * The delay comes first here, which is the reverse of the argument order of
     * Handler.postDelayed.
     */
    fun postCallback(delayMillis: Long, runnable: Runnable) {
        (target as Handler).postDelayed(runnable, delayMillis)
    }

    override fun request(permissions: Array<String>, callback: PermissionResultCallback) =
        (target as PermissionRequester).request(permissions, callback)

    /**
     * The indicator is restored and popupShowing cleared before updateState runs, so the refresh
     * already sees the popup as closed.
     */
    override fun onDismiss() {
        with(target as PlayBar) {
            ViewExt.restore(indicator)
            popupShowing = false
            PlayBar.updateState(this)
        }
    }

    /**
     * Target must be a ParameterizedType whose first type argument is a concrete Class. For
     * EnumSet<TimeUnit> this returns an empty EnumSet of TimeUnit. Raw types, wildcards and type
     * variables throw instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.i("Invalid EnumSet type: $type")
        }
        val valueType = type.actualTypeArguments[0]
        if (valueType !is Class<*>) {
            throw com.google.gson.i("Invalid EnumSet type: $type")
        }
        return EnumSet.noneOf(valueType as Class<Nothing>)
    }

    /**
     * Tries plans from the planner until one yields a connection. A plan that is not ready is
     * connected with d(), and if that result has neither b nor c, with f(). A non-null b is pushed
     * to the front of planner.h and tried next, and a non-null c is thrown.
     */
    override fun find(): RealConnection {
        var firstException: IOException? = null
        while (true) {
            val planner = target as RealRoutePlanner
            // This check sits outside the try, so a set flag throws Canceled at the start of an
            // attempt without merging earlier failures.
            if (planner.c.p) throw IOException("Canceled")

            try {
                val plan = planner.d()
                if (!plan.isReady()) {
                    var connectResult = plan.d()
                    if (connectResult.b == null && connectResult.c == null) {
                        connectResult = plan.f()
                    }
                    val nextPlan = connectResult.b
                    val failure = connectResult.c
                    if (failure != null) {
                        throw failure
                    }
                    if (nextPlan != null) {
                        planner.h.addFirst(nextPlan)
                        continue
                    }
                }
                // Reached for a ready plan, and also for a plan whose connect result carried
                // neither a follow-up plan nor a failure.
                return plan.c()
            } catch (e: IOException) {
                // Every IOException is kept. If attempt one fails with A and attempt two with B, A
                // is eventually thrown with B attached as suppressed.
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }
                // The loop retries while planner.a(null) returns true, and the collected exception
                // is thrown only once it returns false.
                if (!planner.a(null)) {
                    throw firstException
                }
            }
        }
    }

    override val routePlanner: RoutePlanner
        get() = target as RealRoutePlanner

    /**
     * Maps each supertype of the current descriptor to a ClassDescriptor passed through
     * customizer.f. Supertypes that do not resolve to a ClassDescriptor, or for which f gives
     * null, are left out by mapNotNull.
     */
    @Suppress("UNCHECKED_CAST")
    override fun neighbors(current: Any?): Iterable<Any?> {
        val customizer = target as JvmBuiltInsCustomizer
        return ((current as ClassDescriptor).o().b() as Iterable<KotlinType>)
            .mapNotNull { superType -> (superType.W0().c()?.b() as? ClassDescriptor)?.let { customizer.f(it) } }
    }

    /**
     * Resuming with a failure makes the suspended caller throw t at its suspension point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    /**
     * Retrofit also calls onResponse for HTTP error statuses, so the caller receives the whole
     * Response and must check its status itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.success(response))
    }

    /**
     * The value must be an IntArray and target a MediaPickerPage.
     */
    override fun onResult(value: Any?) {
        MediaPickerPage.onIntArrayResult(target as MediaPickerPage, value as IntArray)
    }

    /**
     * A null or empty list is treated as cancellation. Otherwise each entry must be a Uri, all
     * items are added to selectedResult, and the result is dispatched once for the whole batch.
     */
    override fun onActivityResult(result: Any?) {
        val list = result as List<*>?
        val fragment: BasePickerFragment = target as SystemPickerFragment
        if (list != null && list.size != 0) {
            for (i in 0 until list.size) {
                val media = fragment.buildMedia((list[i] as Uri).toString())
                // From Android Q the built path is kept, while older versions replace it with
                // realPath.
                media.path = if (SdkUtils.isAtLeastQ()) media.path else media.realPath
                fragment.config.selectedResult.add(media)
            }
            fragment.dispatchResult()
        } else {
            fragment.onCancelled()
        }
    }

    /**
     * onCameraPrepare and the capture run only while the activity is alive. If no app can handle
     * the capture intent, nothing happens after onCameraPrepare.
     */
    override fun onGranted() {
        val fragment = target as BasePickerFragment
        if (!PickerUtils.isDestroyed(fragment.activity)) {
            fragment.onCameraPrepare()
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            if (intent.resolveActivity(fragment.activity!!.packageManager) != null) {
                fragment.appContext()
                val context: Context = fragment.appContext()
                val config = fragment.config
                val empty = TextUtils.isEmpty(config.cameraFileName)
                val blank = ""
                // An empty cameraFileName leaves the name empty, and otherwise the current
                // millisecond time is prefixed. For example, "a.jpg" at time 1000 becomes
                // "1000_a.jpg".
                val fileName: String = if (empty) {
                    ""
                } else {
                    System.currentTimeMillis().toString() + "_" + config.cameraFileName
                }
                // On Android Q and above with no custom directory, the photo goes to a new
                // MediaStore row. In every other case a file is created and shared through a
                // FileProvider URI.
                val uri: Uri?
                if (SdkUtils.isAtLeastQ() && TextUtils.isEmpty(config.cameraDirectory)) {
                    // Insert a MediaStore entry for the photo
                    val format = config.cameraImageFormat
                    val applicationContext = context.applicationContext
                    val uris = arrayOf<Uri?>(null)
                    val externalStorageState = Environment.getExternalStorageState()
                    val dateTaken = PickerUtils.timeToString(System.currentTimeMillis())
                    val values = ContentValues(3)
                    // The display name drops the extension, so "1000_a.jpg" becomes "1000_a". An
                    // empty name or one without a dot gets a generated IMG_ name instead.
                    if (TextUtils.isEmpty(fileName)) {
                        values.put("_display_name", FileNames.create("IMG_"))
                    } else if (fileName.lastIndexOf(".") == -1) {
                        values.put("_display_name", FileNames.create("IMG_"))
                    } else {
                        values.put(
                            "_display_name",
                            fileName.substring(0, fileName.lastIndexOf("."))
                        )
                    }
                    // An empty format, or one that starts with "video", is stored as image/jpeg.
                    values.put(
                        "mime_type",
                        if (TextUtils.isEmpty(format) || format!!.startsWith("video")) "image/jpeg" else format
                    )
                    if (SdkUtils.isAtLeastQ()) {
                        values.put("datetaken", dateTaken)
                        values.put("relative_path", "DCIM/Camera")
                    }
                    // The row goes to external storage only when its state is "mounted", and to
                    // internal storage otherwise.
                    if (externalStorageState == "mounted") {
                        uris[0] = applicationContext.contentResolver
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    } else {
                        uris[0] = applicationContext.contentResolver
                            .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
                    }
                    uri = uris[0]
                    // If the insert returned null, cameraPath is cleared and the camera is never
                    // launched.
                    config.cameraPath = uri?.toString() ?: blank
                } else {
                    val file: File =
                        MediaFiles.createCameraFile(context, fileName, config.chooseMode, config.cameraDirectory, 1)
                    config.cameraPath = file.absolutePath
                    // The authority is the package name plus ".luckProvider", and it must match a
                    // FileProvider declared for the app or getUriForFile throws.
                    uri = FileProvider.getUriForFile(context, context.packageName + ".luckProvider", file)
                }
                if (uri != null) {
                    intent.putExtra("output", uri)
                    // The camera writes to the given output URI, and its result comes back to the
                    // fragment under request code 909.
                    fragment.startActivityForResult(intent, 909)
                }
            }
        }
    }

    override fun onCropFailed(e: Throwable) {
        val activity = target as UCropActivity
        activity.l(e)
        activity.finish()
    }

    override fun onDenied() =
        (target as BasePickerFragment).handlePermissionDenied(Permissions.camera)

    /**
     * Puts the crop geometry and original input into the result and finishes with RESULT_OK. The
     * aspect ratio comes from targetAspectRatio, not from the width and height passed in.
     */
    override fun onCropped(imageUri: Uri?, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) =
        with(target as UCropActivity) {
            val ratioX: Float = t.targetAspectRatio
            // The input URI is dereferenced with !! below, so the intent that started the activity
            // must carry this extra.
            val inputUri: Uri? = intent.getParcelableExtra("com.yalantis.ucrop.InputUri")
            val resultIntent = Intent()
                .putExtra("com.yalantis.ucrop.OutputUri", imageUri)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", ratioX)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                .putExtra("com.yalantis.ucrop.OffsetY", offsetY)
                .putExtra(
                    "com.yalantis.ucrop.CropInputOriginal",
                    // Local inputs are returned as a file path, others as the full URI
                    if (!UriUtils.isContentUri(inputUri!!.toString()) && !UriUtils.isNetworkUrl(inputUri.toString())) {
                        inputUri.path
                    } else {
                        inputUri.toString()
                    }
                )
            setResult(RESULT_OK, resultIntent)
            finish()
        }
}
