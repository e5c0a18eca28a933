/*
 * Wraps a loaded ArticleModel as a parcelable action. Writing it to a parcel is left entirely to
 * the model's own writeToParcel.
 */
package app.blog

import android.os.Parcel
import android.os.Parcelable
import app.ralbeza.events.ActionCreator
import com.elmerio.models.ArticleModel
import app.base.ui.ParcelableBase as BaseParcelable

data class GetArticleByIdSuccess(
    val blogs: ArticleModel
) : BaseParcelable() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        blogs.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetArticleByIdSuccess> = ActionCreator(26) as Parcelable.Creator<GetArticleByIdSuccess>
    }
}
