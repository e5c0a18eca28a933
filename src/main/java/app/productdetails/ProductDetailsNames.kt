package app.productdetails

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.elmerio.features.store.allComments.AllCommentsFragment.Companion.ARG_COMMENT_ID
import com.elmerio.models.SelectedOption
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import navigation.BlogTagArgs

// The names ProductDetailsLambda1 and ProductDetailsResponseHandler call these members by; each
// hands on to the member as written.

/** SelectedOption.isColor called as a function. */
internal fun SelectedOption.isColor(): Boolean = isColor

/** Arguments of ReportCommentSheetFragment: the comment id under the key it reads. */
internal fun BlogTagArgs.commentArgs(commentId: Long): Bundle = bundleOf(ARG_COMMENT_ID to commentId)

/** The screen's content picker (an activity for result) launched with a type: it gets content of that type. */
internal fun ActivityResultLauncher<Intent>.launch(type: String) = launch(Intent(Intent.ACTION_GET_CONTENT).setType(type))

/** JsonObject.get */
internal fun JsonObject.m(memberName: String): JsonElement? = get(memberName)

/** JsonElement.getAsString */
internal fun JsonElement.e(): String = asString
