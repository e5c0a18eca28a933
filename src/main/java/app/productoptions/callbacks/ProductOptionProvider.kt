/*
 * Each kind reads something different from a target of a different type, and a target of the wrong
 * type makes the cast fail. Most kinds read a fragment's arguments and fall back to a fixed value
 * when there are none. Others return a currency symbol, reset a view model's loading state, pick a
 * candidate by level, or build serialization descriptors.
 */
package app.productoptions.callbacks

import android.os.Build
import android.os.Parcelable
import app.cell.ProductCellView
import app.cell.ProductCellView2
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import app.lambdas.SwitchLambda
import app.serialization.PolymorphicCodec as PolymorphicTypeSerializer
import descriptors.ContextualDescriptor
import descriptors.DescriptorImpl
import hashing.DescriptorHashing
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import selection.Candidate
import selection.LevelSelector
import selection.SelectionMappers

// Lazily computed values for several screens, chosen by kind.
@OptIn(InternalSerializationApi::class)
class ProductOptionProvider(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            // With no arguments the result is true. With arguments but no key, getBoolean gives
            // false.
            0 -> {
                val fragment = this.target as ProductOptionSheetFragment
                val arguments = fragment.arguments
                if (arguments != null) {
                    arguments.getBoolean("arg_is_from_product_details")
                } else {
                    true
                }
            }

            // hex_color is the value OptionsActionHandler puts in the bundle, and it may be null.
            1 -> {
                val fragment = this.target as SelectColorBottomSheetFragment
                val arguments = fragment.arguments
                if (arguments != null) {
                    arguments.getString("hex_color")
                } else {
                    null
                }
            }

            // The view model is marked uninitialized before the loader is cleared, and the result
            // is Unit.
            2 -> {
                val viewModel = this.target as ProductsCategoryViewModel
                viewModel.isInitialized = false
                // The loader's own channel: on the message channel, which keeps one event, it would replace the loaded
                // page when both come before the list has started.
                viewModel.loading.emit(false)
                Unit
            }

            3 -> {
                // The result is 0 both when there are no arguments and when the key is missing.
                val fragment = this.target as RatingDetailsFragment
                val arguments = fragment.arguments
                if (arguments != null) {
                    arguments.getLong("arg_rating")
                } else {
                    0L
                }
            }

            4 -> {
                val fragment = this.target as SelectCurrencySheetFragment
                val arguments = fragment.arguments
                if (arguments != null) {
                    // API 33 and later use the typed overload; older versions use the untyped one.
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelableArrayList("currency_list", Parcelable::class.java)
                    } else {
                        arguments.getParcelableArrayList<Parcelable>("currency_list")
                    }
                } else {
                    null
                }
            }

            5 -> {
                val fragment = this.target as SelectLanguageSheetFragment
                val arguments = fragment.arguments
                // Unlike the other flag kinds, missing arguments give null, not a default.
                arguments?.getBoolean("from_settings", false)
            }

            6 -> {
                val fragment = this.target as SettingsCurrencySheetFragment
                val arguments = fragment.arguments
                if (arguments != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelableArrayList("currency_list", Parcelable::class.java)
                    } else {
                        arguments.getParcelableArrayList<Parcelable>("currency_list")
                    }
                } else {
                    null
                }
            }

            7 -> {
                val fragment = this.target as SortingSheetFragment
                val arguments = fragment.arguments
                // Missing arguments or a missing key both give an empty string.
                if (arguments != null) {
                    arguments.getString("selected_sort")
                } else {
                    null
                } ?: ""
            }

            8 -> {
                val fragment = this.target as UpdateUserInfoFragment
                val arguments = fragment.arguments
                (arguments != null) && !arguments.getBoolean("is_update_phone")
            }

            // Returns the symbol of the cell's user currency.
            9 -> (this.target as ProductCellView).userCurrency.currentSymbol
            10 -> (this.target as ProductCellView2).userCurrency.currentSymbol

            11 -> {
                val selector = this.target as LevelSelector
                // Keeps the last candidate whose minimum level is reached
                var match: Any? = null
                // The level is asked for each candidate separately. With minLevel values 1, 3 and
                // 5 and a level of 4 for each, candidates 1 and 3 match, and 3 is returned; with
                // no match the result is null.
                for (item in (selector.registry.snapshot().entries() as Iterable<*>).toList().asSequence().map(
                    SelectionMappers.TO_CANDIDATE,
                )) {
                    val candidate = item as Candidate
                    if (candidate.entry.minLevel <= (selector.levelProvider.invoke(selector, candidate) as Number).toInt()) {
                        match = item
                    }
                }
                match as Candidate?
            }

            12 -> {
                val polymorphicSerializer = this.target as PolymorphicTypeSerializer
                // Builds an OPEN polymorphic descriptor with no type parameters, filled in by the
                // serializer's builder.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *emptyArray<SerialDescriptor>(),
                    builder = SwitchLambda(polymorphicSerializer, 11) as ClassSerialDescriptorBuilder.() -> Unit,
                )
                // Wraps the descriptor with the serializer's base class.
                ContextualDescriptor(descriptor, polymorphicSerializer.baseClass)
            }

            else -> {
                val descriptor = this.target as DescriptorImpl
                // The hash covers both the descriptor and its type parameters.
                DescriptorHashing.hashOf(descriptor, descriptor.typeParameters)
            }
        }
    }
}
