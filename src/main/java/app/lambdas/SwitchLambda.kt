package app.lambdas

import android.view.View

import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj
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
import app.barcode.BarcodeBase
import app.barcode.BarcodeBounds
import app.barcode.BarcodeResult
import app.builders.DescriptorFactory
import app.files.PathResult
import app.files.Resolver
import app.functions.SharedLambdas
import app.json.Node
import app.json.tree.Collector
import app.scanner.ProductImageClickListener
import app.serialization.PolymorphicCodec
import app.serialization.SerializationCodec
import app.serialization.builtins.BuiltinSerializers
import app.serialization.descriptors.ContextualKind
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.Holder
import app.serialization.internal.ListHolder
import app.serialization.internal.Named
import app.serialization.internal.StringSerializer
import app.serialization.internal.TripleSerializer

import io.Stacks
import io.sentry.protocol.n_2
import io.sentry.protocol.o_2

import kotlinx.coroutines.sync.j_2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.f0_2
import kotlin.jvm.internal.h_2
import kotlin.jvm.internal.j0_2

/** Single-argument lambda whose behaviour is chosen by [kind]. */
class SwitchLambda(
    val target: Any,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each kind casts target and arg to different types, so a SwitchLambda must be built with the
     * target type its kind expects or the cast throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (target as SettingsViewModel).runDelegate(
            GetStoreAboutSuccess((arg as ResponseListModel<StoreAbout>).data ?: arrayListOf())
        )

        1 -> {
            (target as SocialMediaView).argSocialMediaItemClick?.invoke(arg as StoreAbout)
            Unit
        }

        2 -> (target as SettingsCurrencySheetFragment).n()

        3 -> {
            (target as WishListFragment).showProduct(arg as Product)
            Unit
        }

        4 -> {
            // A null list entry is skipped rather than ending the scan, so later barcodes are
            // still tried.
            for (barcode in arg as List<BarcodeBounds?>) {
                if (barcode == null) continue
                val value = barcodeValue(barcode.source) ?: continue
                // Only the first barcode with non-whitespace text reaches the callback; the break
                // stops after one delivery even if several barcodes match.
                if (value.trim().isNotBlank()) {
                    (target as ProductImageClickListener).callback(
                        barcodeValue(barcode.source).orEmpty()
                    )
                    break
                }
            }
        }

        // Kinds 5 to 7 share one entry point; onViewClick picks the view type again from kind,
        // with every kind other than 5 and 6 treated as a ElmerioButtonView.
        5, 6, 7 -> onViewClick(arg as View)
        8 -> {
            (target as n_2).k = (arg as Number).toLong()
            Unit
        }
        9 -> {
            (target as o_2).g = (arg as Number).toLong()
            Unit
        }
        10 -> {
            (target as j_2).b()
            Unit
        }
        11 -> {
            // Elements are added in the order "type" then "value", which fixes their indices in
            // the built descriptor.
            val builder = arg as DescriptorBuilder
            BuiltinSerializers.serializer(j0_2.a)
            builder.element("type", StringSerializer.descriptor)
            val codec = target as PolymorphicCodec
            builder.element(
                "value",
                DescriptorFactory.buildDescriptor(
                    "kotlinx.serialization.Polymorphic<${(codec.baseClass as h_2).b()}>",
                    ContextualKind,
                    emptyArray<Descriptor>(),
                    SharedLambdas.descriptorBuilder,
                ),
            )
            builder.annotations = codec.annotations
            Unit
        }

        // The same index selects both the name and the value, so names and values must be the same
        // length.
        12 -> "${(target as Holder).names[(arg as Number).toInt()]}: ${(target as Holder).values[(arg as Number).toInt()].name()}"
        13 -> {
            (arg as DescriptorBuilder).annotations = (target as ListHolder).annotations
            Unit
        }
        14 -> "${(target as Named).names[(arg as Number).toInt()]}: ${(target as Named).entry((arg as Number).toInt()).name()}"
        15 -> {
            val builder = arg as DescriptorBuilder
            val t = target as TripleSerializer
            // Element order first, second, third gives indices 0, 1, 2 in the descriptor.
            builder.element("first", t.firstSerializer.getDescriptor())
            builder.element("second", t.secondSerializer.getDescriptor())
            builder.element("third", t.thirdSerializer.getDescriptor())
            Unit
        }

        16, 17 -> onNodeResult(arg as Node)
        18 -> target as SerializationCodec
        else -> (target as Resolver).onPathResult(
            arg as PathResult,
            "listRecursively"
        )
    }

    /**
     * Variant 0 reads its text from a zzvj parcel; every other variant is treated as a zzu parcel,
     * so a new variant needs its own branch here.
     */
    private fun barcodeValue(source: BarcodeBase): String? {
        val result = source as BarcodeResult
        return when (result.variant) {
            0 -> (result.parcel as zzvj).f
            else -> (result.parcel as zzu).e
        }
    }

    fun onViewClick(view: View) {
        when (kind) {
            5 -> (target as SendCommentCell).argOnSignClick?.invoke()
            6 -> (target as TagView).onTagItemClick?.invoke()
            else -> (target as ElmerioButtonView).callOnClick()
        }
    }

    fun onNodeResult(node: Node) {
        if (kind == 16) {
            val collector = target as Collector
            // The node is stored under the name on top of the names stack; the name is read, not
            // removed.
            collector.put(Stacks.peek(collector.names) as String, node)
        } else {
            (target as f0_2).d = node
        }
    }
}
