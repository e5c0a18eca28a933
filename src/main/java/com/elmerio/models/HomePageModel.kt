/*
 * Models the home page as a list of components, each made of a type plus Settings. Settings keeps
 * its items as a raw Gson JsonArray. It turns that array into a typed list (photos, products,
 * features, testimonials or articles) only when one of its properties is read, so the same array
 * serves every component type. Parcelize cannot parcel a JsonArray by itself, so JsonArrayParceler
 * is plugged in through TypeParceler and carries the array as JSON text.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * One component of the home page: its type and the settings it is drawn from.
 */
@Parcelize
data class HomePageModel(
    val type: ComponentType? = null,
    val settings: Settings = Settings()
) : Parcelable {

    enum class ComponentType {
        Promotion, FixedBanner, PhotosSlider, SquarePhotos, FixedProducts, StoreFeatures, Youtube,
        Testimonial, ProductsSlider, OrderedProducts, SpecialOfferCounter, Blogs
    }

    /**
     * items holds the component's entries as sent: photos, products, store features, testimonials
     * or articles, depending on the component type; the typed lists below are read from it.
     */
    @Parcelize
    @TypeParceler<JsonArray?, JsonArrayParceler>()
    /**
     * Every typed property parses items again on each read, using a new Gson. Code that loops over
     * a list should keep the result instead of reading the property again.
     */
    data class Settings(
        val title: String? = null,
        val image: String? = null,
        val url: String? = null,
        val link: Link? = null,
        val items: JsonArray? = null,
        val design: Design? = null,
        val type: ShowAllTypes? = null,
        val categoryId: String? = null,
        val endDate: String? = null
    ) : Parcelable {

        val imagesUrl: ArrayList<PhotoItem> get() = itemsAs(PhotoItem::class.java)

        val products: ArrayList<Product> get() = itemsAs(Product::class.java)

        val storeFeatures: ArrayList<StoreFeatures> get() = itemsAs(StoreFeatures::class.java)

        val testimonial: ArrayList<Testimonial> get() = itemsAs(Testimonial::class.java)

        // Unlike the other lists, articles is null when items is null. The other properties give
        // an empty list in that case.
        val articles: ArrayList<BlogArticle>? get() = items?.let { itemsAs(BlogArticle::class.java) }

        // Each element is mapped with Gson.fromJson into the given class. For example, an items
        // array of two objects read through products gives two Product objects. Fields missing
        // from the JSON are not set from it.
        private fun <T> itemsAs(type: Class<T>): ArrayList<T> {
            val gson = Gson()
            // A null items gives an empty list. The result is wrapped in a new ArrayList, so
            // callers get a mutable list of their own.
            return ArrayList(items?.map { gson.fromJson(it, type) } ?: emptyList())
        }
    }

    /**
     * Colours are "#RRGGBB" strings.
     */
    @Parcelize
    data class Design(
        val photosSliderDesign: PhotosSliderDesign? = null,
        val imageDimension: ImageDimensionDesign? = null,
        val squareImagesDesign: SquareImagesDesign? = null,
        val imageCount: CountSquareImagesDesign? = null,
        val featureDesign: StoreFeatureDesign? = null,
        val testimonialDesign: TestimonialDesign? = null,
        val bannerDesign: FixedBannerDesign? = null,
        val titleColor: String? = null,
        val counterColor: String? = null,
        val counterBackgroundColor: String? = null,
        val bannerBackgroundColor: String? = null
    ) : Parcelable

    /**
     * Where a tap leads; id is the category, product, page, brand or article id, url the external
     * link, label the text shown on the picture.
     */
    @Parcelize
    data class Link(
        val type: LinkType? = null,
        val id: String? = null,
        val url: String? = null,
        val label: String? = null
    ) : Parcelable

    enum class LinkType { ExternalLink, Category, ProductDetails, Page, Offers, BrandDetails, Blogs, None }

    @Parcelize
    data class PhotoItem(
        val image: String? = null,
        val link: Link? = null
    ) : Parcelable

    /**
     * icon is a code point of the icon font.
     */
    @Parcelize
    data class StoreFeatures(
        val id: Long? = null,
        val icon: Int? = null,
        val mainTitle: String? = null,
        val subTitle: String? = null
    ) : Parcelable

    @Parcelize
    data class Testimonial(
        val message: String? = null,
        val rating: Int? = null,
        val customer: Customer? = null
    ) : Parcelable

    enum class ShowAllTypes { chosen_products, most_ordered }

    enum class PhotosSliderDesign { wide, sides, boxed }

    enum class ImageDimensionDesign { horizontal, vertical, large, medium, SQUARE, RECTANGLE }

    enum class SquareImagesDesign { title_up, title_down, title_none, circle }

    enum class CountSquareImagesDesign { one, two, three, four }

    enum class StoreFeatureDesign { edgeToEdge, center, titleFirst }

    enum class TestimonialDesign { center, simple, no_quotations }

    enum class FixedBannerDesign { wide, FULL }

    /**
     * Parcels the raw items array as its JSON text.
     */
    object JsonArrayParceler : Parceler<JsonArray?> {
        /**
         * A null string gives a null array. Otherwise the text is parsed back, and asJsonArray
         * throws if the text is not a JSON array.
         */
        override fun create(parcel: Parcel): JsonArray? =
            parcel.readString()?.let { JsonParser.parseString(it).asJsonArray }

        override fun JsonArray?.write(parcel: Parcel, flags: Int) {
            // A null array is written as a null string, which create turns back into null.
            parcel.writeString(this?.toString())
        }
    }
}
