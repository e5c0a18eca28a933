/*
 * Abstract binding for a product details layout. It holds the header, body and footer containers,
 * tabs, an icon, image, related, review and question lists, option and size views, a web view and
 * text views. It binds no data; a subclass passes every view into the constructor, which stores
 * each one in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductDetailsBinding2 extends ViewDataBinding {
    public static final int NONE;
    public final ConstraintLayout header;
    public final ConstraintLayout body;
    public final TabLayout tabs;
    public final AppCompatImageView icon;
    public final View divider;
    public final ConstraintLayout optionsContainer;
    public final OptionsView options;
    public final RecyclerView relatedList;
    public final RecyclerView imageList;
    public final RecyclerView reviewList;
    public final RecyclerView questionList;
    public final SendCommentCell commentList;
    public final View separator;
    public final ElmerioTextView headlineView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView descriptionView;
    public final ElmerioTextView compareAtPriceView;
    public final WeightAndSizeTableView sizeTable;
    public final ElmerioWebView webView;
    public final ConstraintLayout footer;
    /**
     * Not final and not set by the constructor, so it stays null until assigned, as does
     * commentsContainer.
     */
    public View containerDetails;
    public View commentsContainer;

    static {
        NONE = 0;
    }

    /**
     * Takes 21 views after the binding component and root, in the same order the final fields are
     * declared, so each argument lands in the field at its position.
     */
    public ProductDetailsBinding2(Object _bindingComponent, View _root, ConstraintLayout header, ConstraintLayout body, TabLayout tabs, AppCompatImageView icon, View divider, ConstraintLayout optionsContainer, OptionsView options, RecyclerView relatedList, RecyclerView imageList, RecyclerView reviewList, RecyclerView questionList, SendCommentCell commentList, View separator, ElmerioTextView titleView, ElmerioTextView titleView1, ElmerioTextView price, ElmerioTextView descriptionView, ElmerioTextView compareAtPriceView, WeightAndSizeTableView sizeTable, ElmerioWebView webView, ConstraintLayout footer) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.header = header;
        this.body = body;
        this.tabs = tabs;
        this.icon = icon;
        this.divider = divider;
        this.optionsContainer = optionsContainer;
        this.options = options;
        this.relatedList = relatedList;
        this.imageList = imageList;
        this.reviewList = reviewList;
        this.questionList = questionList;
        this.commentList = commentList;
        this.separator = separator;
        // Names diverge from here on: titleView goes to headlineView, titleView1 to titleView, and
        // price to subtitleView.
        this.headlineView = titleView;
        this.titleView = titleView1;
        this.subtitleView = price;
        this.descriptionView = descriptionView;
        this.compareAtPriceView = compareAtPriceView;
        this.sizeTable = sizeTable;
        this.webView = webView;
        this.footer = footer;
    }
}
