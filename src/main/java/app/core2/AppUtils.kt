/*
 * Shared top-level helpers and extensions for views, localized text, formatting, intents,
 * clipboard, colour maths and multipart uploads. The functions keep no state of their own;
 * setOnSafeClickListener relies on the single timestamp inside DebouncedClickListener, so one
 * accepted click blocks clicks on every view for a moment. getRatingText and pluralize both pass
 * localized strings through htmlToText, so markup in those strings becomes plain text.
 * isDateWithinTwoDays depends on parseDateTime in DateUtils, so its input must use that
 * "yyyy-MM-dd HH:mm:ss" layout.
 */
package app.core2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.text.TextUtils
import androidx.core.app.ShareCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleCoroutineScope
import app.files.FileUriResolver
import com.google.gson.Gson
import com.elmerio.models.LanguageWords
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * DebouncedClickListener keeps its last click time in its companion object, so a click on any view
 * started within 800 ms of the last accepted click on any view is dropped.
 */
fun View.setOnSafeClickListener(l: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(l))
}

/**
 * Ratings 1 to 4 pick their own key, and every other value (0, negatives, 5 and above) falls
 * through to the "5_stars" text.
 */
fun getRatingText(rating: Int, languageWords: LanguageWords): String {
    return when (rating) {
        1 -> htmlToText(languageWords.pages.rating["1_stars"] as String)
        2 -> htmlToText(languageWords.pages.rating["2_stars"] as String)
        3 -> htmlToText(languageWords.pages.rating["3_stars"] as String)
        4 -> htmlToText(languageWords.pages.rating["4_stars"] as String)
        else -> htmlToText(languageWords.pages.rating["5_stars"] as String)
    }
}

fun resolveFile(context: Context?, fileUri: Uri, lifecycleScope: LifecycleCoroutineScope): File? {
    if (context != null) {
        var file: File? = FileUriResolver.fromUri(context, fileUri)
        lifecycleScope.launch {
            file = withContext(Dispatchers.IO) {
                file?.takeIf { it.exists() }
            }
        }
        return file
    }
    return null
}

fun createSizedView(
    context: Context,
    iconCodePoint: Int,
    color: Int,
    textSize: Float
): IconDrawable {
    return IconDrawable(context, iconCodePoint, color, textSize)
}
fun Any.toJson(): String {
    return Gson().toJson(this).toString()
}

fun Context.copyToClipboard(text: String) {
    val clipboard: ClipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("copy", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * The file must be non-null because of the !! below. The part name is the current epoch
 * milliseconds plus the text after the last dot of fileName, so "photo.jpg" becomes something like
 * "1700000000000.jpg". The Int progress from FileUploadBody is widened to Long for the callback.
 */
fun buildFileUploadBody(
    file: File?,
    fileName: String?,
    progressCallback: (Long) -> Unit
): okhttp3.MultipartBody {
    return MultipartBody.Builder()
        .addFormDataPart(
            "file",
            "${Date().time}.${fileName?.split(".")?.last()}",
            FileUploadBody(file!!) { progress: Int ->
                progressCallback(progress.toLong())
            }
        )
        .build()
}


/**
 * Each RGB channel is multiplied by scale and clamped to 0..255, while the alpha stays as it was.
 * Example: 0x80FF8000 with scale 0.5 gives r 127 (0x7F), g 64 (0x40), b 0, so the result is
 * 0x807F4000. A scale above 1 saturates channels at 255.
 */
fun scaleColorBrightness(scale: Float, color: Int): Int {
    // keep the original alpha
    val alpha = color and 0xFFFFFF.inv()

    // modify R, G, B
    val r = ((color shr 16 and 0xFF) * scale).toInt()
        .coerceAtLeast(0).coerceAtMost(255) shl 16
    val g = ((color shr 8 and 0xFF) * scale).toInt()
        .coerceAtLeast(0).coerceAtMost(255) shl 8
    val b = (((color shr 0) and 0xFF) * scale).toInt()
        .coerceAtLeast(0).coerceAtMost(255) shl 0

    return alpha or r or g or b
}

fun formatDate(year: Int, month: Int, day: Int): String {
    val cal = Calendar.getInstance()
    // Calendar months are zero-based, so month 0 formats as "-01-". The time of day stays at its
    // current value but is not part of the output pattern.
    cal.set(year, month, day)
    val date = cal.time
    return SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH).format(date)
}

/**
 * Always uses two decimals and an English decimal point, with the symbol after the number; for
 * example 3.5 and "USD" give "3.50 USD".
 */
fun formatPrice(price: Double, currencySymbol: String): String {
    val formatted = String.format(
        Locale.ENGLISH,
        "%.2f %s",
        (1 * price),
        currencySymbol
    )
    return formatted
}

/**
 * The currency code is used directly as a drawable resource name, and "try" is looked up as "trl"
 * instead. getIdentifier returns 0 when there is no drawable with that name.
 */
fun getCurrencyIconResId(context: Context, currencyCode: String): Int {
    val currencyDrawableId = context.resources.getIdentifier(
        if (currencyCode == "try") "trl" else currencyCode,
        "drawable",
        context.packageName
    )
    return currencyDrawableId
}

/**
 * Short type keys map to MIME types, and unknown keys are skipped; duplicates are kept. For
 * example ["pdf", "jpg"] gives ["application/pdf", "image/jpeg"]. An input with no known keys
 * yields an array holding one empty string, because "".split(",") returns [""].
 */
fun toAcceptedMimeTypes(supportedMimeTypes: ArrayList<String>): Array<String> {
    var mimeTypes = ""

    for (mimeType in supportedMimeTypes) {
        when (mimeType) {
            "txt" -> {
                mimeTypes += "text/plain,"
            }

            "pdf" -> {
                mimeTypes += "application/pdf,"
            }

            "word" -> {
                mimeTypes += "application/vnd.openxmlformats-officedocument.wordprocessingml.document,"
            }

            "exl", "excel" -> {
                mimeTypes += "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet,"
            }

            "jpg" -> {
                mimeTypes += "image/jpeg,"
            }

            "png" -> {
                mimeTypes += "image/png,"
            }
        }
    }

    // drop the trailing comma
    if (mimeTypes.isNotEmpty())
        mimeTypes = mimeTypes.dropLast(1)

    return mimeTypes.split(",").toTypedArray()
}

/**
 * Reads the system display metrics, not an Activity's window, and returns height first and width
 * second.
 */
fun getScreenSize(): Pair<Int, Int> {
    val displayMetrics = Resources.getSystem().displayMetrics
    val height = displayMetrics.heightPixels
    val width = displayMetrics.widthPixels
    return Pair(height, width)
}

/**
 * True for both the LARGE and XLARGE screen-size buckets, since the comparison is >=.
 */
fun Context.isTablet(): Boolean {
    return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

/**
 * Flag 0 is the legacy HTML mode, so block elements are separated by blank lines in the plain
 * result.
 */
fun htmlToText(htmlCode: String): String {
    return HtmlCompat.fromHtml(htmlCode, 0).toString()
}

/**
 * Code points above U+FFFF become a two-char surrogate pair.
 */
fun Int.codePointToString(): String {
    return String(Character.toChars(this))
}

/**
 * True for any time no later than 48 hours from now, and that includes past dates. The receiver
 * must parse with the "yyyy-MM-dd HH:mm:ss" pattern.
 */
fun String.isDateWithinTwoDays(): Boolean {
    val date = this.parseDateTime()!!
    val currentDate = Date()

    val wantedCurrentDate = Date(currentDate.time + TimeUnit.MILLISECONDS.convert(2, TimeUnit.DAYS))

    return date.time <= wantedCurrentDate.time
}

/**
 * Accepts an optional leading minus, digits and an optional fraction. "+1", ".5", "1." and "1e5"
 * do not match.
 */
fun String.isNumeric(): Boolean {
    val regex = "-?\\d+(\\.\\d+)?".toRegex()
    return regex.matches(this)
}

fun isRtlLocale(): Boolean {
    return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}

/**
 * Any exception from startActivity, for example when no app handles the URL, is printed and
 * otherwise ignored.
 */
fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    try {
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Shows the system chooser with a plain-text share intent; a null title leaves the chooser without
 * a custom title.
 */
fun Context.shareText(data: String, title: String?) {
    val builder = ShareCompat.IntentBuilder(this)
    builder.setType("text/plain")
    builder.setText(data)
    builder.setChooserTitle(title)
    builder.startChooser()
}

fun pluralize(at: String?, number: Int?): String {
    // Returns one of the "|"-separated variants of the text, with ":count" replaced by the number.
    // Cases:
    // - 0 => index 0
    // - 1 => index 1 when the text contains "{0}", else index 0
    // - 2 => the variant after the one used for 1
    // - 3-10 => the variant after the one used for 2
    // - all remaining integers => last index

    if (at == null || number == null) {
        return ""
    }

    val n = number
    // Digits, "*", commas, brackets and braces are stripped before ":count" is replaced. So the
    // only digits in the result come from the inserted number, and the "{0}" marker is gone from
    // cleaned even though startIndex checks the raw text.
    val pattern = "[0-9*,\\[\\]{}]".toRegex()
    val cleaned = at.replace(pattern, "").lowercase()
    val splitAt = htmlToText(cleaned.replace(":count", "$n")).split("|")

    val startIndex = when {
        at.contains("{0}") -> 1
        else -> 0
    }
    // Example: "No items|:count item|:count items" with 5 becomes "no items|5 item|5 items", and
    // with no "{0}" the 3..10 branch takes index 2, "5 items". Negative numbers and numbers above
    // 10 take the last variant, and a missing index gives "".
    return when {
        n == 0 -> splitAt.getOrNull(0)
        n == 1 -> splitAt.getOrNull(startIndex + 0)
        n == 2 -> splitAt.getOrNull(startIndex + 1)
        n >= 3 && n <= 10 -> splitAt.getOrNull(startIndex + 2)
        else -> splitAt.lastOrNull()
    } ?: ""
}



@Suppress("DEPRECATION")
fun createImagePickIntent(): Intent {
    // Only API level 33 exactly gets the system photo picker; every other level uses
    // ACTION_GET_CONTENT with an image MIME filter.
    return if (Build.VERSION.SDK_INT == 33) {
        Intent(MediaStore.ACTION_PICK_IMAGES).apply {
            type = "image/*"
        }
    } else {
        Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
    }
}
