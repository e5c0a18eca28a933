/*
 * Runs one of many callback actions, chosen by the kind fixed at construction, against the stored
 * target with the single argument. Each kind casts target and argument to the exact types it
 * expects. Kinds 5 to 7 and 16 to 17 go through helper methods that switch on kind again, so
 * invoke and the helpers must keep the same numbering. Side-effect branches yield Unit. Kinds 12
 * and 14 return text, kind 18 returns the target, and any unlisted kind returns the Path from the
 * target's onPathResult with "listRecursively" as the function name.
 */
package app.lambdas

import android.view.View

import com.google.mlkit.vision.barcode.common.Barcode
import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout
import com.elmerio.views.SendCommentCell
import com.elmerio.views.TagView
import com.elmerio.views.widgets.ElmerioButtonView

import app.settings.views.SocialMediaView
import app.json.tree.Collector
import app.serialization.PolymorphicCodec
import kotlinx.serialization.KSerializer as SerializationCodec
import app.serialization.internal.ListHolder
import app.serialization.internal.TripleSerializer

import barcode.BarcodeAnalyzer

import io.sentry.protocol.Request
import io.sentry.protocol.Response

import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement

import okio.ForwardingFileSystem
import okio.Path

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/** Single-argument lambda whose behaviour is chosen by [kind]. */
@OptIn(InternalSerializationApi::class)
class SwitchLambda(
    val target: Any,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * If kind does not match the runtime types of target and arg, the cast for that branch throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // A response with null data becomes an empty list, so the delegate always receives a list.
        0 -> (target as SettingsViewModel).runDelegate(
            GetStoreAboutSuccess((arg as ResponseListModel<StoreAbout>).data ?: arrayListOf())
        )

        // The item-click listener is optional; when it is null, nothing happens and the branch
        // still yields Unit.
        1 -> {
            (target as SocialMediaView).argSocialMediaItemClick?.invoke(arg as StoreAbout)
            Unit
        }

        2 -> (target as SettingsCurrencySheetFragment).dismiss()

        3 -> {
            (target as WishListFragment).navigateToProductDetails(arg as Product)
            Unit
        }

        // Scans the list in order and passes only the first usable value to onSuccess. Null
        // entries, barcodes without a raw value and whitespace-only values are skipped. For
        // example, [null, "  ", "ABC"] delivers "ABC".
        4 -> {
            for (barcode in arg as List<Barcode?>) {
                if (barcode == null) continue
                val value = barcodeValue(barcode) ?: continue
                if (value.trim().isNotBlank()) {
                    // onSuccess is called as a function taking one String.
                    @Suppress("UNCHECKED_CAST")
                    ((target as BarcodeAnalyzer).onSuccess as (String) -> Any?)(
                        barcodeValue(barcode).orEmpty()
                    )
                    // Stopping here means onSuccess runs at most once per list, and not at all if
                    // no value qualifies.
                    break
                }
            }
        }

        // Kinds 5 to 7 share one entry point; onViewClick picks the view type again from kind,
        // with every kind other than 5 and 6 treated as a ElmerioButtonView.
        5, 6, 7 -> onViewClick(arg as View)
        // Converting through Number means any numeric boxed type is accepted; for example, Int 512
        // becomes 512L.
        8 -> {
            (target as Request).bodySize = (arg as Number).toLong()
            Unit
        }
        9 -> {
            (target as Response).bodySize = (arg as Number).toLong()
            Unit
        }
        10 -> {
            (target as Semaphore).release()
            Unit
        }
        11 -> {
            // Builds a two-element class descriptor. The value element's name embeds the base
            // class's simple name; for example, base class Shape gives
            // "kotlinx.serialization.Polymorphic<Shape>".
            val builder = arg as ClassSerialDescriptorBuilder
            String.serializer()
            builder.element("type", String.serializer().descriptor)
            val codec = target as PolymorphicCodec
            builder.element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${(codec.baseClass as KClass<*>).simpleName}>",
                    SerialKind.CONTEXTUAL,
                    *emptyArray<SerialDescriptor>(),
                ),
            )
            // Assigning here carries the codec's annotations onto the descriptor being built.
            builder.annotations = codec.annotations
            Unit
        }

        // arg is an element index; for example, index 0 named "id" with an Int descriptor gives
        // "id: kotlin.Int".
        12 -> "${(target as SerialDescriptor).getElementName((arg as Number).toInt())}: ${(target as SerialDescriptor).getElementDescriptor((arg as Number).toInt()).serialName}"
        13 -> {
            (arg as ClassSerialDescriptorBuilder).annotations = (target as ListHolder).annotations
            Unit
        }
        14 -> "${(target as SerialDescriptor).getElementName((arg as Number).toInt())}: ${(target as SerialDescriptor).getElementDescriptor((arg as Number).toInt()).serialName}"
        // Elements are indexed in the order they are added, so first, second and third get indices
        // 0, 1 and 2.
        15 -> {
            val builder = arg as ClassSerialDescriptorBuilder
            val t = target as TripleSerializer
            builder.element("first", t.firstSerializer.descriptor)
            builder.element("second", t.secondSerializer.descriptor)
            builder.element("third", t.thirdSerializer.descriptor)
            Unit
        }

        16, 17 -> onNodeResult(arg as JsonElement)
        // Returns the target itself; the argument is ignored.
        18 -> target as SerializationCodec<*>
        else -> (target as ForwardingFileSystem).onPathResult(
            arg as Path,
            "listRecursively"
        )
    }

    /** The barcode's raw text, as ML Kit reports it. */
    private fun barcodeValue(source: Barcode): String? = source.rawValue

    /**
     * Kinds 5 and 6 call optional listeners, which do nothing when null. Every other kind,
     * including a direct call with any kind outside 5 to 7, clicks an ElmerioButtonView target.
     */
    fun onViewClick(view: View) {
        when (kind) {
            5 -> (target as SendCommentCell).argOnSignClick?.invoke()
            6 -> (target as TagView).onTagItemClick?.invoke()
            else -> (target as ElmerioButtonView).callOnClick()
        }
    }

    /**
     * Kind 16 stores the node in the collector under its most recently recorded name. Any other
     * kind overwrites the value held in the ObjectRef.
     */
    fun onNodeResult(node: JsonElement) {
        if (kind == 16) {
            val collector = target as Collector
            collector.put(collector.names.last(), node)
        } else {
            @Suppress("UNCHECKED_CAST")
            (target as Ref.ObjectRef<JsonElement>).element = node
        }
    }
}
