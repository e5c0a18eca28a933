/*
 * Turns an inflated Android layout root into its generated ViewDataBinding subclass. A static
 * SparseIntArray gives each R.layout id a dense index from 1 to 182. getDataBinder looks up that
 * index, requires the root view to carry a tag, and splits indices into blocks of fifty. The first
 * two blocks are handled by inline switches, the third by createSectionAndSheetBinding and the
 * fourth by createViewBinding. Each case accepts only the tag strings written for its layout,
 * builds one binding class from the view, and throws IllegalArgumentException for any other tag,
 * while unknown layouts yield null. The other overrides report the androidx base adapters mapper
 * as the single dependency, resolve layout keys through LayoutIds.layoutIds, and return null for
 * multi-view roots and BR id names.
 */
package com.elmerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;

import app.binding.LayoutIds;

import app.databinding.ImageSliderBinding;
import app.databinding.NavHostBinding;
import app.databinding.ActionViewBinding;
import app.databinding.AttachmentBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.CartItemBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.ColorOptionBindingImpl;
import app.databinding.CommentItemBinding2;
import app.databinding.CurrencyItemBinding;
import app.databinding.ImageBinding;
import databinding.CellGiftImageBindingImpl;
import app.databinding.StyledCircleView;
import app.databinding.InstallmentItemBinding;
import app.databinding.PlainImageBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.IconTextBinding3;
import app.databinding.PointsActionBinding;
import app.databinding.ConditionBinding;
import app.databinding.LoyaltyPrizeItemBinding;
import app.databinding.OrderItemBinding;
import app.databinding.OptionItemBinding;
import app.databinding.OptionValueBinding;
import app.databinding.OrderItemBinding2;
import app.databinding.OptionFileBinding;
import app.databinding.OrderRatingItemBinding;
import app.databinding.ProductCardBinding;
import app.databinding.ProductItemBinding;
import app.databinding.ProductImagesBinding;
import app.databinding.ProductCompactItemBinding;
import app.databinding.ProductPriceItemBindingImpl;
import app.databinding.OrderProductBinding;
import app.databinding.OrderProductRatingBinding;
import app.databinding.RatingItemBinding;
import app.databinding.ProductItemBindingImpl;
import app.databinding.CommentInputBinding;
import app.databinding.OptionItemBinding2;
import app.databinding.IconOptionBindingImpl;
import app.databinding.ItemTypeRowBinding;
import app.databinding.ProductIconTitleBinding;
import app.databinding.MediaItemBinding;
import app.databinding.SocialMediaBinding;
import app.databinding.RoundedImageBinding;
import app.databinding.BannerTitleBindingImpl;
import app.databinding.OrderShippingRatingBinding;
import app.databinding.IconTextBindingImpl;
import app.databinding.ReviewItemBinding;
import app.databinding.AddImageBindingImpl;
import app.databinding.WebViewBinding8;
import app.databinding.FragmentAllCommentsBindingImpl;
import app.databinding.ArticleDetailsBindingImpl;
import app.databinding.BlogsListBinding;
import app.databinding.BlogsListBinding2;
import app.databinding.ProductsListBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.CartBindingImpl;
import app.databinding.FrameBinding;
import app.databinding.CategoriesFragmentBindingImpl;
import app.databinding.CategoriesListBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.LoginBinding2;
import app.databinding.PlaceholderBinding;
import app.databinding.RalbeZaBinding2;
import app.databinding.IntroBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.WebViewBinding2;
import app.databinding.LoyaltyBinding;
import app.databinding.MapPickerBinding;
import app.databinding.NotificationsBindingImpl;
import app.databinding.OrderDetailsBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.OrdersListBinding;
import app.databinding.ProductCommentsBindingImpl;
import app.databinding.ProductDetailsBinding5;
import app.databinding.ProductListBinding;
import app.databinding.ProfileEditBinding2;
import app.databinding.CameraPreviewBinding;
import app.databinding.OrdersRatingBinding;
import app.databinding.RatingDetailsBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.WebViewBinding5;
import app.databinding.ListBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.SplashBinding2;
import app.databinding.ChangeContactBindingImpl;
import app.databinding.PinVerifyBinding;
import app.databinding.FavoritesBinding;
import app.databinding.LoyaltyPointsBinding;
import app.databinding.SectionHeaderBinding;
import app.databinding.CouponBindingImpl;
import app.databinding.BrandsSectionBinding;
import app.databinding.BannerBinding;
import app.databinding.SectionCardBinding;
import app.databinding.GridSectionBinding;
import app.databinding.DateTimeInputBindingImpl;
import app.databinding.FreeShippingBinding;
import app.databinding.OfferHeaderBindingImpl;
import app.databinding.LoyaltyCardBinding2;
import app.databinding.CartItemBindingImpl;
import app.databinding.SectionInputBinding;
import app.databinding.IconTitleBinding;
import app.databinding.AdsWebViewBinding;

import app.databinding.LoyaltyHeaderBinding;
import app.databinding.QuickOrderBinding;
import app.databinding.PinVerificationBinding;
import app.databinding.TabSortingBinding;
import app.databinding.GenderSelectBinding;
import app.databinding.NoteEditBinding;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.LocationBinding;
import app.databinding.RadioSectionBinding;
import app.databinding.GiftOrderBinding;
import app.databinding.SquareImagesSectionBinding;
import app.databinding.RadioGroupBinding3;
import app.databinding.GiftOptionsFormBinding;
import app.databinding.YouMayLikeBinding;
import app.databinding.CountdownBinding;
import app.databinding.WebViewBinding4;
import app.databinding.SplashBinding;
import app.databinding.PointsBinding;
import app.databinding.LanguageSettingsBinding;
import app.databinding.OfferHeaderBinding;
import app.databinding.TagOffersBinding;
import app.databinding.LoyaltyProgramBinding;
import app.databinding.SectionSeparatorBinding;
import app.databinding.StockStatusBinding;
import app.databinding.SectionRecyclerBinding;
import app.databinding.SectionRadioBinding;
import app.databinding.OffersListBindingImpl;
import app.databinding.FileUploadBindingImpl;
import app.databinding.BrandHeaderBindingImpl;
import app.databinding.OfferCountdownBindingImpl;
import app.databinding.ProductSkuInfoBinding;
import app.databinding.ContactNotifyBinding;
import app.databinding.CurrencySettingsBinding;
import app.databinding.CommentsBinding;
import app.databinding.CouponNoteBinding;
import app.databinding.CartSummaryBinding;
import app.databinding.RecyclerBinding;
import app.databinding.OrderOptionsBinding;
import app.databinding.SettingsLanguagesBindingImpl;
import app.databinding.ProductDetailsBindingImpl;
import app.databinding.CommentsBindingImpl;
import app.databinding.CartFooterBindingImpl;
import app.databinding.IndicatorBindingImpl;
import app.databinding.SettingsHeaderBinding;
import app.databinding.ProductDetailsBinding3;
import app.databinding.WarningDialogBinding;
import app.databinding.HomeSearchBinding;
import app.databinding.ToastMessageBindingImpl;
import app.databinding.TabsPagerBindingImpl;
import app.databinding.SectionProductsBindingImpl;
import app.databinding.ProductSectionBinding;
import app.databinding.ColorPickerBinding;
import app.databinding.TabsBinding;
import app.databinding.FrameLayoutOnlyBinding;
import app.databinding.RadioGroupBinding4;
import app.databinding.CounterBinding;
import app.databinding.ProductCardBinding2;
import app.databinding.DialogConfirmBinding;
import app.databinding.ImageGridBinding;
import app.databinding.GroupHeaderBinding;
import app.databinding.ProductOffersBinding;
import app.databinding.CheckoutFormBinding2;
import app.databinding.ProductItemBinding2;
import app.databinding.ConfirmDialogBinding;
import app.databinding.SearchBarBinding;
import app.databinding.OptionsCartBinding;
import app.databinding.WarningDialogImplBinding;
import app.databinding.PagerBinding2;
import app.databinding.ItemsListBinding;
import app.databinding.ProductItemBinding3;
import app.databinding.PrizeExchangeBinding;
import app.databinding.MessageIconBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.WarningMessageBinding;
import app.databinding.SectionProductsBindingImpl2;
import app.databinding.TitleBindingImpl;
import app.databinding.OfferSectionBindingImpl;
import app.databinding.ExchangePointsBindingImpl;
import app.databinding.DebugSettingsBindingImpl;
import app.databinding.CommentReportBinding;
import app.databinding.FileUploadBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the data binding runtime asks this mapper for bindings
 * by layout id. Its only state is the static layoutIds table, which is filled once when the class
 * is initialised and is only read afterwards within this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are dense indices 1 to 182. SparseIntArray.get
     * returns 0 for a missing key, which is why no layout uses index 0. The capacity of 182
     * matches the entry count, so the static block fills it without growing. The switch cases
     * below hard-code the same indices, so an entry added here also needs a matching case in the
     * block its index falls into.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(182);

    static {
        // Entries go in ascending index order only for readability; SparseIntArray keeps its keys
        // sorted by resource id anyway. Indices 1 to 50 form block 0, for example (50 - 1) / 50 =
        // 0, and go to the first inline switch in getDataBinder.
        layoutIds.put(R.layout.activity_images_zoom, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.cell_action_order_options, 3);
        layoutIds.put(R.layout.cell_attachment, 4);
        layoutIds.put(R.layout.cell_blog, 5);
        layoutIds.put(R.layout.cell_cart, 6);
        layoutIds.put(R.layout.cell_category, 7);
        layoutIds.put(R.layout.cell_color, 8);
        layoutIds.put(R.layout.cell_comment, 9);
        layoutIds.put(R.layout.cell_currency, 10);
        layoutIds.put(R.layout.cell_famous_brand, 11);
        layoutIds.put(R.layout.cell_gift_image, 12);
        layoutIds.put(R.layout.cell_grid, 13);
        layoutIds.put(R.layout.cell_installment, 14);
        layoutIds.put(R.layout.cell_item_image, 15);
        layoutIds.put(R.layout.cell_language, 16);
        layoutIds.put(R.layout.cell_login_item, 17);
        layoutIds.put(R.layout.cell_loyalty_point, 18);
        layoutIds.put(R.layout.cell_loyalty_point_info, 19);
        layoutIds.put(R.layout.cell_loyalty_prize, 20);
        layoutIds.put(R.layout.cell_notification, 21);
        layoutIds.put(R.layout.cell_one_option_image, 22);
        layoutIds.put(R.layout.cell_option_selected, 23);
        layoutIds.put(R.layout.cell_order, 24);
        layoutIds.put(R.layout.cell_order_option_selected, 25);
        layoutIds.put(R.layout.cell_order_rating, 26);
        layoutIds.put(R.layout.cell_product_fully_detailed, 27);
        layoutIds.put(R.layout.cell_product_fully_detailed_as_list, 28);
        layoutIds.put(R.layout.cell_product_group, 29);
        layoutIds.put(R.layout.cell_product_order, 30);
        layoutIds.put(R.layout.cell_product_rating, 31);
        layoutIds.put(R.layout.cell_rate_us, 32);
        layoutIds.put(R.layout.cell_search_product, 33);
        layoutIds.put(R.layout.cell_send_comment, 34);
        layoutIds.put(R.layout.cell_settings_currency, 35);
        layoutIds.put(R.layout.cell_settings_language, 36);
        layoutIds.put(R.layout.cell_settings_options, 37);
        layoutIds.put(R.layout.cell_side_category, 38);
        layoutIds.put(R.layout.cell_slider_image, 39);
        layoutIds.put(R.layout.cell_social_media, 40);
        layoutIds.put(R.layout.cell_square_photos, 41);
        layoutIds.put(R.layout.cell_square_photos_circle, 42);
        layoutIds.put(R.layout.cell_store_rating, 43);
        layoutIds.put(R.layout.cell_tag, 44);
        layoutIds.put(R.layout.cell_testimonial_no_quotations, 45);
        layoutIds.put(R.layout.cell_upload_image, 46);
        layoutIds.put(R.layout.fragment_3d_image, 47);
        layoutIds.put(R.layout.fragment_all_comments, 48);
        layoutIds.put(R.layout.fragment_app_preview_qr_code, 49);
        layoutIds.put(R.layout.fragment_blog_article, 50);
        // Index 51 starts block 1 because (51 - 1) / 50 = 1, so entries from here through index
        // 100 route to the second inline switch.
        layoutIds.put(R.layout.fragment_blogs, 51);
        layoutIds.put(R.layout.fragment_blogs_by_tag, 52);
        layoutIds.put(R.layout.fragment_brand_details, 53);
        layoutIds.put(R.layout.fragment_brands, 54);
        layoutIds.put(R.layout.fragment_cart, 55);
        layoutIds.put(R.layout.fragment_categories, 56);
        layoutIds.put(R.layout.fragment_custom_design_categories, 57);
        layoutIds.put(R.layout.fragment_default_categories, 58);
        layoutIds.put(R.layout.fragment_home_page, 59);
        layoutIds.put(R.layout.fragment_host_login, 60);
        layoutIds.put(R.layout.fragment_host_restaurant, 61);
        layoutIds.put(R.layout.fragment_host_store, 62);
        layoutIds.put(R.layout.fragment_intro, 63);
        layoutIds.put(R.layout.fragment_login, 64);
        layoutIds.put(R.layout.fragment_login_social, 65);
        layoutIds.put(R.layout.fragment_loyalty_program, 66);
        layoutIds.put(R.layout.fragment_map, 67);
        layoutIds.put(R.layout.fragment_notifications, 68);
        layoutIds.put(R.layout.fragment_order_details, 69);
        layoutIds.put(R.layout.fragment_order_invoice_web_view, 70);
        layoutIds.put(R.layout.fragment_orders, 71);
        layoutIds.put(R.layout.fragment_page_info, 72);
        layoutIds.put(R.layout.fragment_product_details, 73);
        layoutIds.put(R.layout.fragment_products_category, 74);
        layoutIds.put(R.layout.fragment_profile, 75);
        layoutIds.put(R.layout.fragment_qr_code, 76);
        layoutIds.put(R.layout.fragment_rating, 77);
        layoutIds.put(R.layout.fragment_rating_details, 78);
        layoutIds.put(R.layout.fragment_register_new_user, 79);
        layoutIds.put(R.layout.fragment_registration_web_view, 80);
        layoutIds.put(R.layout.fragment_select_prize, 81);
        layoutIds.put(R.layout.fragment_settings, 82);
        layoutIds.put(R.layout.fragment_splash, 83);
        layoutIds.put(R.layout.fragment_update_user_info, 84);
        layoutIds.put(R.layout.fragment_verification, 85);
        layoutIds.put(R.layout.fragment_wish_list, 86);
        layoutIds.put(R.layout.section_change_loyalty_point, 87);
        layoutIds.put(R.layout.section_color_picker, 88);
        layoutIds.put(R.layout.section_coupon, 89);
        layoutIds.put(R.layout.section_custom_categories_famous_brands, 90);
        layoutIds.put(R.layout.section_custom_categories_fixed_banner, 91);
        layoutIds.put(R.layout.section_custom_categories_text_and_picture, 92);
        layoutIds.put(R.layout.section_custom_gategories_grid, 93);
        layoutIds.put(R.layout.section_date_and_time, 94);
        layoutIds.put(R.layout.section_delivary_progress, 95);
        layoutIds.put(R.layout.section_dicounts_table, 96);
        layoutIds.put(R.layout.section_header_loyalty, 97);
        layoutIds.put(R.layout.section_info_product_option, 98);
        layoutIds.put(R.layout.section_item_input_field, 99);
        layoutIds.put(R.layout.section_logout, 100);
        // Index 101 starts block 2 because (101 - 1) / 50 = 2, so entries through index 150 are
        // built by createSectionAndSheetBinding.
        layoutIds.put(R.layout.section_loyalty_points_and_prizes, 101);
        layoutIds.put(R.layout.section_loyalty_title, 102);
        layoutIds.put(R.layout.section_main_header, 103);
        layoutIds.put(R.layout.section_map, 104);
        layoutIds.put(R.layout.section_maybe_you_like_products, 105);
        layoutIds.put(R.layout.section_offer_text_only, 106);
        layoutIds.put(R.layout.section_offers, 107);
        layoutIds.put(R.layout.section_product_comments, 108);
        layoutIds.put(R.layout.section_product_description_default_design, 109);
        layoutIds.put(R.layout.section_product_description_new_design, 110);
        layoutIds.put(R.layout.section_product_group, 111);
        layoutIds.put(R.layout.section_product_info, 112);
        layoutIds.put(R.layout.section_product_info_digital_cards, 113);
        layoutIds.put(R.layout.section_product_info_new_design, 114);
        layoutIds.put(R.layout.section_product_offers, 115);
        layoutIds.put(R.layout.section_quick_order, 116);
        layoutIds.put(R.layout.section_radio_group_with_title, 117);
        layoutIds.put(R.layout.section_special_counter, 118);
        layoutIds.put(R.layout.section_tag_offers, 119);
        layoutIds.put(R.layout.section_upload_file, 120);
        layoutIds.put(R.layout.sheet_fragment_add_cuopon, 121);
        layoutIds.put(R.layout.sheet_fragment_all_comments, 122);
        layoutIds.put(R.layout.sheet_fragment_cancel_order, 123);
        layoutIds.put(R.layout.sheet_fragment_color_selection, 124);
        layoutIds.put(R.layout.sheet_fragment_delete_account, 125);
        layoutIds.put(R.layout.sheet_fragment_delete_cart_product, 126);
        layoutIds.put(R.layout.sheet_fragment_exchange_points, 127);
        layoutIds.put(R.layout.sheet_fragment_exchange_points_info, 128);
        layoutIds.put(R.layout.sheet_fragment_force_update_mobile, 129);
        layoutIds.put(R.layout.sheet_fragment_gifting_system, 130);
        layoutIds.put(R.layout.sheet_fragment_installments, 131);
        layoutIds.put(R.layout.sheet_fragment_loyalty_program, 132);
        layoutIds.put(R.layout.sheet_fragment_notifiy_me, 133);
        layoutIds.put(R.layout.sheet_fragment_order_options, 134);
        layoutIds.put(R.layout.sheet_fragment_payment, 135);
        layoutIds.put(R.layout.sheet_fragment_payment_disable, 136);
        layoutIds.put(R.layout.sheet_fragment_product_details_digital_cards, 137);
        layoutIds.put(R.layout.sheet_fragment_product_group, 138);
        layoutIds.put(R.layout.sheet_fragment_product_options, 139);
        layoutIds.put(R.layout.sheet_fragment_quick_order, 140);
        layoutIds.put(R.layout.sheet_fragment_report_comment, 141);
        layoutIds.put(R.layout.sheet_fragment_select_gender, 142);
        layoutIds.put(R.layout.sheet_fragment_select_gift_messages, 143);
        layoutIds.put(R.layout.sheet_fragment_select_language, 144);
        layoutIds.put(R.layout.sheet_fragment_select_option, 145);
        layoutIds.put(R.layout.sheet_fragment_settings_currency, 146);
        layoutIds.put(R.layout.sheet_fragment_settings_language, 147);
        layoutIds.put(R.layout.sheet_fragment_settings_options, 148);
        layoutIds.put(R.layout.sheet_fragment_size_guide, 149);
        layoutIds.put(R.layout.sheet_fragment_sorting, 150);
        // Index 151 starts block 3 because (151 - 1) / 50 = 3, so this entry and every later one
        // are built by createViewBinding.
        layoutIds.put(R.layout.sheet_fragment_special_offer, 151);
        layoutIds.put(R.layout.sheet_fragment_special_price, 152);
        layoutIds.put(R.layout.sheet_fragment_special_price_success, 153);
        layoutIds.put(R.layout.sheet_fragment_upload_image, 154);
        layoutIds.put(R.layout.sheet_fragment_write_note, 155);
        layoutIds.put(R.layout.view_app_preview, 156);
        layoutIds.put(R.layout.view_blogs, 157);
        layoutIds.put(R.layout.view_brand_info, 158);
        layoutIds.put(R.layout.view_cart_total, 159);
        layoutIds.put(R.layout.view_cart_total_horizontal, 160);
        layoutIds.put(R.layout.view_categories_and_search, 161);
        layoutIds.put(R.layout.view_categories_home_page, 162);
        layoutIds.put(R.layout.view_custom_background_bottom_tabs, 163);
        layoutIds.put(R.layout.view_custom_search, 164);
        layoutIds.put(R.layout.view_custom_toast, 165);
        layoutIds.put(R.layout.view_debug, 166);
        layoutIds.put(R.layout.view_empty_state, 167);
        layoutIds.put(R.layout.view_gift_information, 168);
        layoutIds.put(R.layout.view_notify_me_button, 169);
        layoutIds.put(R.layout.view_offer_dialog_header, 170);
        layoutIds.put(R.layout.view_options, 171);
        layoutIds.put(R.layout.view_pager_indicator, 172);
        layoutIds.put(R.layout.view_products_slider, 173);
        layoutIds.put(R.layout.view_quantity_item, 174);
        layoutIds.put(R.layout.view_receiver_information, 175);
        layoutIds.put(R.layout.view_recycler_with_indicator, 176);
        layoutIds.put(R.layout.view_recycler_with_section, 177);
        layoutIds.put(R.layout.view_sorting, 178);
        layoutIds.put(R.layout.view_square_photos, 179);
        layoutIds.put(R.layout.view_stepper, 180);
        layoutIds.put(R.layout.view_testimonials, 181);
        // This is the highest index and is still in block 3, since (182 - 1) / 50 = 3. Indices up
        // to 200 would stay in this block. Index 201 would give block 4, which getDataBinder
        // routes nowhere, so it would return null.
        layoutIds.put(R.layout.view_weight_and_size_table, 182);
    }

    /**
     * Resolves the layout id to its index, rejects an untagged root, and hands the index and tag
     * to the switch for its block; the component argument is never read. For example, index 73
     * gives (73 - 1) / 50 = 1, so the second switch checks the tag against
     * layout/fragment_product_details_0 and returns ProductDetailsBinding5.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0 from SparseIntArray.get, which skips every branch and ends
        // at the final return null.
        int index = layoutIds.get(layoutId);
        if (index > 0) {
            // The tag is read only for layouts this mapper knows, so an untagged view of some
            // other layout returns null here instead of throwing.
            Object tag = view.getTag();
            // A missing tag fails here with RuntimeException before any block is chosen, so no
            // case below ever compares its string against a null tag on this path.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layout indices are handled in blocks of 50
            int group = (index - 1) / 50;
            // In block 0, each case builds its binding straight from the view and returns it. A
            // wrong tag throws IllegalArgumentException whose message names the layout and
            // includes the tag that was received.
            if (group == 0) {
                switch (index) {
                    // Index 1 is the first entry in layoutIds and lands in block 0 because (1 - 1)
                    // / 50 = 0. The tag must equal the string exactly, since String.equals is
                    // case-sensitive and does no trimming.
                    case 1:
                        if ("layout/activity_images_zoom_0".equals(tag)) {
                            return new ImageSliderBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_images_zoom is invalid. Received: " + tag);
                    // Index 2, from activity_main. Like every case, it returns a new binding on
                    // each call rather than reusing one from an earlier call.
                    case 2:
                        if ("layout/activity_main_0".equals(tag)) {
                            return new NavHostBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    // Index 3, cell_action_order_options. A mismatched tag reaches the throw, so
                    // no case ever falls through into the next one.
                    case 3:
                        if ("layout/cell_action_order_options_0".equals(tag)) {
                            return new ActionViewBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_action_order_options is invalid. Received: " + tag);
                    // Index 4, cell_attachment. The exception message embeds the received tag, so
                    // a view inflated from another layout is reported together with its own tag.
                    case 4:
                        if ("layout/cell_attachment_0".equals(tag)) {
                            return new AttachmentBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_attachment is invalid. Received: " + tag);
                    // Index 5, cell_blog, yields ArticleItemBinding. Layout names and binding
                    // class names often differ, so match them by index when editing the table or
                    // the switches.
                    case 5:
                        if ("layout/cell_blog_0".equals(tag)) {
                            return new ArticleItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_blog is invalid. Received: " + tag);
                    // Index 6, cell_cart. CartItemBinding here is a different class from
                    // CartItemBindingImpl, which index 98 builds for section_info_product_option.
                    case 6:
                        if ("layout/cell_cart_0".equals(tag)) {
                            return new CartItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_cart is invalid. Received: " + tag);
                    // Index 7, cell_category, in block 0. The binding is constructed only after
                    // the tag check passes, so no binding object exists when this case throws.
                    case 7:
                        if ("layout/cell_category_0".equals(tag)) {
                            return new CategoryItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_category is invalid. Received: " + tag);
                    // Index 8, cell_color. The view passed to getDataBinder becomes the root of
                    // the new ColorOptionBindingImpl.
                    case 8:
                        if ("layout/cell_color_0".equals(tag)) {
                            return new ColorOptionBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_color is invalid. Received: " + tag);
                    // Index 9, cell_comment. CommentItemBinding2 is distinct from the comment
                    // bindings built at indices 108 and 122.
                    case 9:
                        if ("layout/cell_comment_0".equals(tag)) {
                            return new CommentItemBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_comment is invalid. Received: " + tag);
                    // Index 10, cell_currency. The settings variant cell_settings_currency is a
                    // separate entry at index 35 with its own class and tag.
                    case 10:
                        if ("layout/cell_currency_0".equals(tag)) {
                            return new CurrencyItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_currency is invalid. Received: " + tag);
                    // Index 11, cell_famous_brand, maps to ImageBinding; (11 - 1) / 50 = 0 keeps
                    // it in this switch.
                    case 11:
                        if ("layout/cell_famous_brand_0".equals(tag)) {
                            return new ImageBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_famous_brand is invalid. Received: " + tag);
                    // Index 12, cell_gift_image. This is the only case whose binding class is
                    // imported from the databinding package rather than app.databinding; the tag
                    // check works the same as elsewhere.
                    case 12:
                        if ("layout/cell_gift_image_0".equals(tag)) {
                            return new CellGiftImageBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_gift_image is invalid. Received: " + tag);
                    // Index 13, cell_grid, builds StyledCircleView. That class must be a
                    // ViewDataBinding for this return to compile.
                    case 13:
                        if ("layout/cell_grid_0".equals(tag)) {
                            return new StyledCircleView(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_grid is invalid. Received: " + tag);
                    // Index 14, cell_installment. sheet_fragment_installments is a separate layout
                    // at index 131 with its own binding class.
                    case 14:
                        if ("layout/cell_installment_0".equals(tag)) {
                            return new InstallmentItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_installment is invalid. Received: " + tag);
                    // Index 15, cell_item_image, yields PlainImageBinding. Any other tag throws,
                    // including one with a layout-small or layout-normal prefix; only index 27
                    // accepts such prefixes.
                    case 15:
                        if ("layout/cell_item_image_0".equals(tag)) {
                            return new PlainImageBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_item_image is invalid. Received: " + tag);
                    // Index 16, cell_language. cell_settings_language at index 36 and
                    // sheet_fragment_select_language at index 144 are separate entries with their
                    // own classes.
                    case 16:
                        if ("layout/cell_language_0".equals(tag)) {
                            return new LanguageItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_language is invalid. Received: " + tag);
                    // Index 17, cell_login_item, returns IconTextBinding3. It stays in block 0
                    // because 16 / 50 = 0.
                    case 17:
                        if ("layout/cell_login_item_0".equals(tag)) {
                            return new IconTextBinding3(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_login_item is invalid. Received: " + tag);
                    // Index 18, cell_loyalty_point. Its info variant follows at index 19, and each
                    // has its own tag string and binding class.
                    case 18:
                        if ("layout/cell_loyalty_point_0".equals(tag)) {
                            return new PointsActionBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_loyalty_point is invalid. Received: " + tag);
                    // Index 19, cell_loyalty_point_info, maps to ConditionBinding. The tag must
                    // end in _0 exactly as written, or this case throws.
                    case 19:
                        if ("layout/cell_loyalty_point_info_0".equals(tag)) {
                            return new ConditionBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_loyalty_point_info is invalid. Received: " + tag);
                    // Index 20, cell_loyalty_prize, is still in the first switch because (20 - 1)
                    // / 50 = 0.
                    case 20:
                        if ("layout/cell_loyalty_prize_0".equals(tag)) {
                            return new LoyaltyPrizeItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_loyalty_prize is invalid. Received: " + tag);
                    // Index 21, cell_notification, builds OrderItemBinding. That is not the
                    // OrderItemBinding2 returned for cell_order at index 24.
                    case 21:
                        if ("layout/cell_notification_0".equals(tag)) {
                            return new OrderItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_notification is invalid. Received: " + tag);
                    // Index 22, cell_one_option_image, yields OptionItemBinding. The similarly
                    // named OptionItemBinding2 belongs to index 35.
                    case 22:
                        if ("layout/cell_one_option_image_0".equals(tag)) {
                            return new OptionItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_one_option_image is invalid. Received: " + tag);
                    // Index 23, cell_option_selected. Its order counterpart,
                    // cell_order_option_selected, is index 25 and uses a different binding.
                    case 23:
                        if ("layout/cell_option_selected_0".equals(tag)) {
                            return new OptionValueBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_option_selected is invalid. Received: " + tag);
                    // Index 24, cell_order, returns OrderItemBinding2; see index 21 for the
                    // similarly named class.
                    case 24:
                        if ("layout/cell_order_0".equals(tag)) {
                            return new OrderItemBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_order is invalid. Received: " + tag);
                    // Index 25, cell_order_option_selected, maps to OptionFileBinding. A null tag
                    // never reaches here, because getDataBinder throws first.
                    case 25:
                        if ("layout/cell_order_option_selected_0".equals(tag)) {
                            return new OptionFileBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_order_option_selected is invalid. Received: " + tag);
                    // Index 26, cell_order_rating. The product and store rating cells sit at
                    // indices 31 and 43, each with its own class.
                    case 26:
                        if ("layout/cell_order_rating_0".equals(tag)) {
                            return new OrderRatingItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_order_rating is invalid. Received: " + tag);
                    // Index 27 is the one layout with three tag variants, one per resource folder
                    // prefix (layout-normal, layout and layout-small), and each maps to its own
                    // binding class. The three strings are distinct, so at most one test can
                    // match, and the order of the checks does not change the result. A tag
                    // matching none of them throws.
                    case 27:
                        if ("layout-normal/cell_product_fully_detailed_0".equals(tag)) {
                            return new ProductImagesBinding(view);
                        }
                        if ("layout/cell_product_fully_detailed_0".equals(tag)) {
                            return new ProductItemBinding(view);
                        }
                        if ("layout-small/cell_product_fully_detailed_0".equals(tag)) {
                            return new ProductCompactItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_product_fully_detailed is invalid. Received: " + tag);
                    // Index 28 is the list form of the detailed product cell. It has a single tag
                    // and no folder variants, unlike index 27.
                    case 28:
                        if ("layout/cell_product_fully_detailed_as_list_0".equals(tag)) {
                            return new ProductCardBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_product_fully_detailed_as_list is invalid. Received: " + tag);
                    // Index 29, cell_product_group. section_product_group (index 111) and
                    // sheet_fragment_product_group (index 138) are separate layouts with separate
                    // classes.
                    case 29:
                        if ("layout/cell_product_group_0".equals(tag)) {
                            return new ProductPriceItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_product_group is invalid. Received: " + tag);
                    // Index 30, cell_product_order, builds OrderProductBinding. It is in block 0
                    // since 29 / 50 = 0.
                    case 30:
                        if ("layout/cell_product_order_0".equals(tag)) {
                            return new OrderProductBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_product_order is invalid. Received: " + tag);
                    // Index 31, cell_product_rating, yields OrderProductRatingBinding. A wrong tag
                    // throws with the layout name cell_product_rating in the message.
                    case 31:
                        if ("layout/cell_product_rating_0".equals(tag)) {
                            return new OrderProductRatingBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_product_rating is invalid. Received: " + tag);
                    // Index 32, cell_rate_us. The check and construction follow the same pattern
                    // as every other single-tag case in this switch.
                    case 32:
                        if ("layout/cell_rate_us_0".equals(tag)) {
                            return new RatingItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_rate_us is invalid. Received: " + tag);
                    // Index 33, cell_search_product, builds ProductItemBindingImpl. That class is
                    // distinct from ProductItemBinding at index 27 and from ProductItemBinding2
                    // and ProductItemBinding3 at indices 113 and 114.
                    case 33:
                        if ("layout/cell_search_product_0".equals(tag)) {
                            return new ProductItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_search_product is invalid. Received: " + tag);
                    // Index 34, cell_send_comment, stays in block 0 because (34 - 1) / 50 = 0.
                    case 34:
                        if ("layout/cell_send_comment_0".equals(tag)) {
                            return new CommentInputBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_send_comment is invalid. Received: " + tag);
                    // Index 35, cell_settings_currency, returns OptionItemBinding2. The sheet
                    // sheet_fragment_settings_currency is a separate entry at index 146.
                    case 35:
                        if ("layout/cell_settings_currency_0".equals(tag)) {
                            return new OptionItemBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_settings_currency is invalid. Received: " + tag);
                    // Index 36, cell_settings_language, builds IconOptionBindingImpl. The sheet
                    // form of this layout is index 147.
                    case 36:
                        if ("layout/cell_settings_language_0".equals(tag)) {
                            return new IconOptionBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_settings_language is invalid. Received: " + tag);
                    // Index 37, cell_settings_options. Its sheet, sheet_fragment_settings_options,
                    // is index 148.
                    case 37:
                        if ("layout/cell_settings_options_0".equals(tag)) {
                            return new ItemTypeRowBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_settings_options is invalid. Received: " + tag);
                    // Index 38, cell_side_category, maps to ProductIconTitleBinding. The name
                    // match is exact, so renaming the layout file needs both a new tag string here
                    // and the new R.layout key in the table.
                    case 38:
                        if ("layout/cell_side_category_0".equals(tag)) {
                            return new ProductIconTitleBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_side_category is invalid. Received: " + tag);
                    // Index 39, cell_slider_image, builds MediaItemBinding. The zoom activity at
                    // index 1 uses a different class.
                    case 39:
                        if ("layout/cell_slider_image_0".equals(tag)) {
                            return new MediaItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_slider_image is invalid. Received: " + tag);
                    // Index 40, cell_social_media, is in block 0 since (40 - 1) / 50 = 0.
                    case 40:
                        if ("layout/cell_social_media_0".equals(tag)) {
                            return new SocialMediaBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_social_media is invalid. Received: " + tag);
                    // Index 41, cell_square_photos, yields RoundedImageBinding. The circle variant
                    // at index 42 and view_square_photos at index 179 have their own classes.
                    case 41:
                        if ("layout/cell_square_photos_0".equals(tag)) {
                            return new RoundedImageBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_square_photos is invalid. Received: " + tag);
                    // Index 42, cell_square_photos_circle, builds BannerTitleBindingImpl from the
                    // tagged root.
                    case 42:
                        if ("layout/cell_square_photos_circle_0".equals(tag)) {
                            return new BannerTitleBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_square_photos_circle is invalid. Received: " + tag);
                    // Index 43, cell_store_rating, maps to OrderShippingRatingBinding.
                    case 43:
                        if ("layout/cell_store_rating_0".equals(tag)) {
                            return new OrderShippingRatingBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_store_rating is invalid. Received: " + tag);
                    // Index 44, cell_tag, builds IconTextBindingImpl. IconTextBinding3 is the
                    // separate class used at index 17.
                    case 44:
                        if ("layout/cell_tag_0".equals(tag)) {
                            return new IconTextBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_tag is invalid. Received: " + tag);
                    // Index 45, cell_testimonial_no_quotations. view_testimonials is the separate
                    // entry at index 181.
                    case 45:
                        if ("layout/cell_testimonial_no_quotations_0".equals(tag)) {
                            return new ReviewItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_testimonial_no_quotations is invalid. Received: " + tag);
                    // Index 46, cell_upload_image, builds AddImageBindingImpl. The upload section
                    // and upload sheet are entries 120 and 154.
                    case 46:
                        if ("layout/cell_upload_image_0".equals(tag)) {
                            return new AddImageBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for cell_upload_image is invalid. Received: " + tag);
                    // Index 47, fragment_3d_image, returns WebViewBinding8. Several WebViewBinding
                    // classes are kept apart only by index; see 65, 70, 80 and 131.
                    case 47:
                        if ("layout/fragment_3d_image_0".equals(tag)) {
                            return new WebViewBinding8(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_3d_image is invalid. Received: " + tag);
                    // Index 48, fragment_all_comments. The sheet with the same suffix is index
                    // 122, which has a different tag and class.
                    case 48:
                        if ("layout/fragment_all_comments_0".equals(tag)) {
                            return new FragmentAllCommentsBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_all_comments is invalid. Received: " + tag);
                    // Index 49, fragment_app_preview_qr_code, builds CameraPreviewBinding. Index
                    // 76 builds the same class for fragment_qr_code; only the accepted tag
                    // differs.
                    case 49:
                        if ("layout/fragment_app_preview_qr_code_0".equals(tag)) {
                            return new CameraPreviewBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_app_preview_qr_code is invalid. Received: " + tag);
                    // Index 50 is the last entry of block 0 because (50 - 1) / 50 = 0; index 51
                    // moves to the second switch.
                    case 50:
                        if ("layout/fragment_blog_article_0".equals(tag)) {
                            return new ArticleDetailsBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_blog_article is invalid. Received: " + tag);
                    // Catches an index in this block that has no case and returns null rather than
                    // throwing.
                    default:
                        return null;
                }
            }
            // Block 1 covers indices 51 to 100; for example, index 100 gives 99 / 50 = 1.
            if (group == 1) {
                switch (index) {
                    // Index 51, fragment_blogs, is the first entry of block 1: (51 - 1) / 50 = 1.
                    case 51:
                        if ("layout/fragment_blogs_0".equals(tag)) {
                            return new BlogsListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_blogs is invalid. Received: " + tag);
                    // Index 52, fragment_blogs_by_tag, builds BlogsListBinding2. Only the tag
                    // string keeps it apart from BlogsListBinding at index 51.
                    case 52:
                        if ("layout/fragment_blogs_by_tag_0".equals(tag)) {
                            return new BlogsListBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_blogs_by_tag is invalid. Received: " + tag);
                    // Index 53, fragment_brand_details, maps to ProductsListBinding.
                    case 53:
                        if ("layout/fragment_brand_details_0".equals(tag)) {
                            return new ProductsListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_brand_details is invalid. Received: " + tag);
                    // Index 54, fragment_brands, returns SearchResultsBinding. It is in block 1
                    // since 53 / 50 = 1.
                    case 54:
                        if ("layout/fragment_brands_0".equals(tag)) {
                            return new SearchResultsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_brands is invalid. Received: " + tag);
                    // Index 55, fragment_cart. The cart cell and the two cart total views are
                    // entries 6, 159 and 160.
                    case 55:
                        if ("layout/fragment_cart_0".equals(tag)) {
                            return new CartBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
                    // Index 56, fragment_categories, builds FrameBinding. Two other category
                    // fragments follow at indices 57 and 58.
                    case 56:
                        if ("layout/fragment_categories_0".equals(tag)) {
                            return new FrameBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
                    // Index 57, fragment_custom_design_categories, builds
                    // CategoriesFragmentBindingImpl when the tag matches.
                    case 57:
                        if ("layout/fragment_custom_design_categories_0".equals(tag)) {
                            return new CategoriesFragmentBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_design_categories is invalid. Received: " + tag);
                    // Index 58, fragment_default_categories, returns CategoriesListBinding.
                    case 58:
                        if ("layout/fragment_default_categories_0".equals(tag)) {
                            return new CategoriesListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_default_categories is invalid. Received: " + tag);
                    // Index 59, fragment_home_page, builds HomeBindingImpl.
                    case 59:
                        if ("layout/fragment_home_page_0".equals(tag)) {
                            return new HomeBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
                    // Index 60, fragment_host_login, is the first of three host layouts at indices
                    // 60 to 62, each with its own class.
                    case 60:
                        if ("layout/fragment_host_login_0".equals(tag)) {
                            return new LoginBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_host_login is invalid. Received: " + tag);
                    // Index 61, fragment_host_restaurant, maps to PlaceholderBinding.
                    case 61:
                        if ("layout/fragment_host_restaurant_0".equals(tag)) {
                            return new PlaceholderBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_host_restaurant is invalid. Received: " + tag);
                    // Index 62, fragment_host_store, builds RalbeZaBinding2.
                    case 62:
                        if ("layout/fragment_host_store_0".equals(tag)) {
                            return new RalbeZaBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_host_store is invalid. Received: " + tag);
                    // Index 63, fragment_intro, is in block 1 since 62 / 50 = 1.
                    case 63:
                        if ("layout/fragment_intro_0".equals(tag)) {
                            return new IntroBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
                    // Index 64, fragment_login, returns LoginBinding, not the LoginBinding2 of
                    // index 60.
                    case 64:
                        if ("layout/fragment_login_0".equals(tag)) {
                            return new LoginBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                    // Index 65, fragment_login_social, builds WebViewBinding2.
                    case 65:
                        if ("layout/fragment_login_social_0".equals(tag)) {
                            return new WebViewBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login_social is invalid. Received: " + tag);
                    // Index 66, fragment_loyalty_program. The sheet of the same name is index 132.
                    case 66:
                        if ("layout/fragment_loyalty_program_0".equals(tag)) {
                            return new LoyaltyBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_loyalty_program is invalid. Received: " + tag);
                    // Index 67, fragment_map, yields MapPickerBinding. section_map at index 104 is
                    // a separate entry.
                    case 67:
                        if ("layout/fragment_map_0".equals(tag)) {
                            return new MapPickerBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
                    // Index 68, fragment_notifications. The notification cell is index 21.
                    case 68:
                        if ("layout/fragment_notifications_0".equals(tag)) {
                            return new NotificationsBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
                    // Index 69, fragment_order_details, builds OrderDetailsBinding.
                    case 69:
                        if ("layout/fragment_order_details_0".equals(tag)) {
                            return new OrderDetailsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
                    // Index 70, fragment_order_invoice_web_view, builds WebViewBindingImpl.
                    case 70:
                        if ("layout/fragment_order_invoice_web_view_0".equals(tag)) {
                            return new WebViewBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_order_invoice_web_view is invalid. Received: " + tag);
                    // Index 71, fragment_orders, maps to OrdersListBinding.
                    case 71:
                        if ("layout/fragment_orders_0".equals(tag)) {
                            return new OrdersListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
                    // Index 72, fragment_page_info, builds ProductCommentsBindingImpl.
                    case 72:
                        if ("layout/fragment_page_info_0".equals(tag)) {
                            return new ProductCommentsBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_page_info is invalid. Received: " + tag);
                    // Index 73, fragment_product_details. Because 72 / 50 = 1, this switch is the
                    // one that builds ProductDetailsBinding5.
                    case 73:
                        if ("layout/fragment_product_details_0".equals(tag)) {
                            return new ProductDetailsBinding5(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
                    // Index 74, fragment_products_category, returns ProductListBinding.
                    case 74:
                        if ("layout/fragment_products_category_0".equals(tag)) {
                            return new ProductListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_products_category is invalid. Received: " + tag);
                    // Index 75, fragment_profile, returns ProfileEditBinding2.
                    case 75:
                        if ("layout/fragment_profile_0".equals(tag)) {
                            return new ProfileEditBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                    // Index 76, fragment_qr_code, builds CameraPreviewBinding like index 49. The
                    // two cases accept different tags.
                    case 76:
                        if ("layout/fragment_qr_code_0".equals(tag)) {
                            return new CameraPreviewBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
                    // Index 77, fragment_rating. Its details screen is index 78.
                    case 77:
                        if ("layout/fragment_rating_0".equals(tag)) {
                            return new OrdersRatingBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
                    // Index 78, fragment_rating_details, builds RatingDetailsBinding.
                    case 78:
                        if ("layout/fragment_rating_details_0".equals(tag)) {
                            return new RatingDetailsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_rating_details is invalid. Received: " + tag);
                    // Index 79, fragment_register_new_user, builds RegisterFormBinding.
                    case 79:
                        if ("layout/fragment_register_new_user_0".equals(tag)) {
                            return new RegisterFormBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_register_new_user is invalid. Received: " + tag);
                    // Index 80, fragment_registration_web_view, yields WebViewBinding5.
                    case 80:
                        if ("layout/fragment_registration_web_view_0".equals(tag)) {
                            return new WebViewBinding5(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_registration_web_view is invalid. Received: " + tag);
                    // Index 81, fragment_select_prize, builds ListBindingImpl.
                    case 81:
                        if ("layout/fragment_select_prize_0".equals(tag)) {
                            return new ListBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_select_prize is invalid. Received: " + tag);
                    // Index 82, fragment_settings, returns SettingsBinding; the settings sheets
                    // are at 146 to 148.
                    case 82:
                        if ("layout/fragment_settings_0".equals(tag)) {
                            return new SettingsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                    // Index 83, fragment_splash, returns SplashBinding2. SplashBinding is the
                    // class built for view_app_preview at index 156.
                    case 83:
                        if ("layout/fragment_splash_0".equals(tag)) {
                            return new SplashBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                    // Index 84, fragment_update_user_info, builds ChangeContactBindingImpl.
                    case 84:
                        if ("layout/fragment_update_user_info_0".equals(tag)) {
                            return new ChangeContactBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_update_user_info is invalid. Received: " + tag);
                    // Index 85, fragment_verification, maps to PinVerifyBinding.
                    // PinVerificationBinding is the class built at index 129.
                    case 85:
                        if ("layout/fragment_verification_0".equals(tag)) {
                            return new PinVerifyBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
                    // Index 86, fragment_wish_list, builds FavoritesBinding.
                    case 86:
                        if ("layout/fragment_wish_list_0".equals(tag)) {
                            return new FavoritesBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_wish_list is invalid. Received: " + tag);
                    // Index 87, section_change_loyalty_point, is the first section layout in the
                    // table. Sections continue through index 120, across blocks 1 and 2.
                    case 87:
                        if ("layout/section_change_loyalty_point_0".equals(tag)) {
                            return new LoyaltyPointsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for section_change_loyalty_point is invalid. Received: " + tag);
                    // Index 88, section_color_picker, returns SectionHeaderBinding. The color
                    // selection sheet is index 124.
                    case 88:
                        if ("layout/section_color_picker_0".equals(tag)) {
                            return new SectionHeaderBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for section_color_picker is invalid. Received: " + tag);
                    // Index 89, section_coupon. The coupon sheet is index 121.
                    case 89:
                        if ("layout/section_coupon_0".equals(tag)) {
                            return new CouponBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for section_coupon is invalid. Received: " + tag);
                    // Index 90, section_custom_categories_famous_brands. The brand cell is index
                    // 11.
                    case 90:
                        if ("layout/section_custom_categories_famous_brands_0".equals(tag)) {
                            return new BrandsSectionBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for section_custom_categories_famous_brands is invalid. Received: " + tag);
                    // Index 91, section_custom_categories_fixed_banner, builds BannerBinding.
                    case 91:
                        if ("layout/section_custom_categories_fixed_banner_0".equals(tag)) {
                            return new BannerBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for section_custom_categories_fixed_banner is invalid. Received: " + tag);
                    // Index 92, section_custom_categories_text_and_picture, builds
                    // SectionCardBinding.
                    case 92:
                        if ("layout/section_custom_categories_text_and_picture_0".equals(tag)) {
                            return new SectionCardBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for section_custom_categories_text_and_picture is invalid. Received: " + tag);
                    // Index 93, section_custom_gategories_grid. The tag string must keep this
                    // exact spelling to match.
                    case 93:
                        if ("layout/section_custom_gategories_grid_0".equals(tag)) {
                            return new GridSectionBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for section_custom_gategories_grid is invalid. Received: " + tag);
                    // Index 94, section_date_and_time, builds DateTimeInputBindingImpl.
                    case 94:
                        if ("layout/section_date_and_time_0".equals(tag)) {
                            return new DateTimeInputBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for section_date_and_time is invalid. Received: " + tag);
                    // Index 95, section_delivary_progress, maps to FreeShippingBinding. The tag is
                    // compared with this exact spelling.
                    case 95:
                        if ("layout/section_delivary_progress_0".equals(tag)) {
                            return new FreeShippingBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for section_delivary_progress is invalid. Received: " + tag);
                    // Index 96, section_dicounts_table, builds OfferHeaderBindingImpl, which is a
                    // different class from OfferHeaderBinding at index 106.
                    case 96:
                        if ("layout/section_dicounts_table_0".equals(tag)) {
                            return new OfferHeaderBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for section_dicounts_table is invalid. Received: " + tag);
                    // Index 97, section_header_loyalty, returns LoyaltyCardBinding2.
                    case 97:
                        if ("layout/section_header_loyalty_0".equals(tag)) {
                            return new LoyaltyCardBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for section_header_loyalty is invalid. Received: " + tag);
                    // Index 98, section_info_product_option, builds CartItemBindingImpl; compare
                    // CartItemBinding at index 6.
                    case 98:
                        if ("layout/section_info_product_option_0".equals(tag)) {
                            return new CartItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for section_info_product_option is invalid. Received: " + tag);
                    // Index 99, section_item_input_field, builds SectionInputBinding.
                    case 99:
                        if ("layout/section_item_input_field_0".equals(tag)) {
                            return new SectionInputBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for section_item_input_field is invalid. Received: " + tag);
                    // Index 100 is the last entry of block 1, since (100 - 1) / 50 = 1; index 101
                    // goes to createSectionAndSheetBinding.
                    case 100:
                        if ("layout/section_logout_0".equals(tag)) {
                            return new IconTitleBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for section_logout is invalid. Received: " + tag);
                    // Catches an index in this block that has no case and returns null rather than
                    // throwing.
                    default:
                        return null;
                }
            }
            // Block 2 is delegated whole, passing the index and the tag. The helper repeats the
            // same exact tag comparison as the inline cases.
            if (group == 2) {
                return createSectionAndSheetBinding(view, index, tag);
            }
            // Block 3, indices 151 to 182, goes to createViewBinding with the same arguments.
            if (group == 3) {
                return createViewBinding(view, index, tag);
            }
        }
        // Reached when the layout id is not in the table (index 0), or when an index would fall
        // into a block above 3, which only a table with more than 200 entries could produce.
        return null;
    }

    /**
     * Multi-root variant. When the layout is known and the first root has no tag, it throws just
     * like the single-view method. In every other case, including an empty array, it returns null
     * without building a binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check comes first, so views[0] is never read on an empty array. The order of
        // the conditions also means getTag is only called for layouts in the table.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Lists one extra mapper, a fresh androidx base adapters DataBinderMapperImpl. The fully
     * qualified name keeps it apart from this class, which has the same simple name. The capacity
     * of 1 fits that single entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Maps a layout key to its resource id through the LayoutIds.layoutIds lookup. A null key or a
     * key that is not found gives 0, the same no-layout value the index table uses.
     */
    @Override
    public final int getLayoutId(String key) {
        Integer layoutId;
        // The null check guards the lookup, and the assignment inside the condition lets one if
        // handle both a null key and a missing key. The cast assumes the lookup's values are
        // Integer.
        if (key == null || (layoutId = (Integer) LayoutIds.layoutIds.get(key)) == null) {
            return 0;
        }
        // Unboxing happens only after the null case has already returned above, so this line never
        // unboxes null.
        return layoutId.intValue();
    }

    /**
     * Returns null for every id, so this mapper never turns a BR id into a name.
     */
    @Override
    public final String convertBrIdToString(int id) {
        return null;
    }

    /**
     * Builds bindings for block 3, indices 151 to 182. The parameter named tag carries the layout
     * index and conditionData carries the root view's tag. Because the method is public static,
     * callers can reach it without the null-tag check in getDataBinder; a null conditionData then
     * fails every equals test and throws IllegalArgumentException with Received: null. Any index
     * outside 151 to 182 returns null.
     */
    public static ViewDataBinding createViewBinding(View view, int tag, Object conditionData) {
        switch (tag) {
            // Indices 151 to 155 are sheet layouts that fall past block 2, since (151 - 1) / 50 =
            // 3, so they live here rather than in createSectionAndSheetBinding.
            case 151:
                if ("layout/sheet_fragment_special_offer_0".equals(conditionData)) {
                    return new ProductOffersBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_special_offer is invalid. Received: " + conditionData);
            // Index 152, sheet_fragment_special_price, builds WarningDialogImplBinding.
            case 152:
                if ("layout/sheet_fragment_special_price_0".equals(conditionData)) {
                    return new WarningDialogImplBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_special_price is invalid. Received: " + conditionData);
            // Index 153, sheet_fragment_special_price_success, returns WarningMessageBinding.
            case 153:
                if ("layout/sheet_fragment_special_price_success_0".equals(conditionData)) {
                    return new WarningMessageBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_special_price_success is invalid. Received: " + conditionData);
            // Index 154, sheet_fragment_upload_image, builds FileUploadBinding, not the
            // FileUploadBindingImpl of index 120.
            case 154:
                if ("layout/sheet_fragment_upload_image_0".equals(conditionData)) {
                    return new FileUploadBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_upload_image is invalid. Received: " + conditionData);
            // Index 155, sheet_fragment_write_note, is the last sheet layout in the table.
            case 155:
                if ("layout/sheet_fragment_write_note_0".equals(conditionData)) {
                    return new NoteEditBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_write_note is invalid. Received: " + conditionData);
            // Index 156, view_app_preview, builds SplashBinding; see SplashBinding2 at index 83.
            // The view_ layouts run from here to index 182.
            case 156:
                if ("layout/view_app_preview_0".equals(conditionData)) {
                    return new SplashBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_app_preview is invalid. Received: " + conditionData);
            // Index 157, view_blogs, returns SectionSeparatorBinding.
            case 157:
                if ("layout/view_blogs_0".equals(conditionData)) {
                    return new SectionSeparatorBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_blogs is invalid. Received: " + conditionData);
            // Index 158, view_brand_info, builds BrandHeaderBindingImpl.
            case 158:
                if ("layout/view_brand_info_0".equals(conditionData)) {
                    return new BrandHeaderBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_brand_info is invalid. Received: " + conditionData);
            // Index 159, view_cart_total, returns CartSummaryBinding. Its horizontal form is index
            // 160, which uses CartFooterBindingImpl.
            case 159:
                if ("layout/view_cart_total_0".equals(conditionData)) {
                    return new CartSummaryBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_cart_total is invalid. Received: " + conditionData);
            // Index 160, view_cart_total_horizontal, is in block 3 since 159 / 50 = 3.
            case 160:
                if ("layout/view_cart_total_horizontal_0".equals(conditionData)) {
                    return new CartFooterBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_cart_total_horizontal is invalid. Received: " + conditionData);
            // Index 161, view_categories_and_search, returns HomeSearchBinding.
            case 161:
                if ("layout/view_categories_and_search_0".equals(conditionData)) {
                    return new HomeSearchBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_categories_and_search is invalid. Received: " + conditionData);
            // Index 162, view_categories_home_page, builds TabsBinding.
            case 162:
                if ("layout/view_categories_home_page_0".equals(conditionData)) {
                    return new TabsBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_categories_home_page is invalid. Received: " + conditionData);
            // Index 163, view_custom_background_bottom_tabs, returns ImageGridBinding.
            case 163:
                if ("layout/view_custom_background_bottom_tabs_0".equals(conditionData)) {
                    return new ImageGridBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_custom_background_bottom_tabs is invalid. Received: " + conditionData);
            // Index 164, view_custom_search, builds SearchBarBinding.
            case 164:
                if ("layout/view_custom_search_0".equals(conditionData)) {
                    return new SearchBarBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_custom_search is invalid. Received: " + conditionData);
            // Index 165, view_custom_toast, yields MessageIconBinding. ToastMessageBindingImpl is
            // the class built at index 136.
            case 165:
                if ("layout/view_custom_toast_0".equals(conditionData)) {
                    return new MessageIconBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_custom_toast is invalid. Received: " + conditionData);
            // Index 166, view_debug, builds DebugSettingsBindingImpl.
            case 166:
                if ("layout/view_debug_0".equals(conditionData)) {
                    return new DebugSettingsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_debug is invalid. Received: " + conditionData);
            // Index 167, view_empty_state, builds EmptyStateBindingImpl when the tag matches.
            case 167:
                if ("layout/view_empty_state_0".equals(conditionData)) {
                    return new EmptyStateBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_empty_state is invalid. Received: " + conditionData);
            // Index 168, view_gift_information, returns GiftOptionsFormBinding. The gifting sheet
            // is index 130.
            case 168:
                if ("layout/view_gift_information_0".equals(conditionData)) {
                    return new GiftOptionsFormBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_gift_information is invalid. Received: " + conditionData);
            // Index 169, view_notify_me_button, builds StockStatusBinding. The notify-me sheet is
            // index 133.
            case 169:
                if ("layout/view_notify_me_button_0".equals(conditionData)) {
                    return new StockStatusBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_notify_me_button is invalid. Received: " + conditionData);
            // Index 170, view_offer_dialog_header, builds OfferCountdownBindingImpl.
            case 170:
                if ("layout/view_offer_dialog_header_0".equals(conditionData)) {
                    return new OfferCountdownBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_offer_dialog_header is invalid. Received: " + conditionData);
            // Index 171, view_options, returns RecyclerBinding.
            case 171:
                if ("layout/view_options_0".equals(conditionData)) {
                    return new RecyclerBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_options is invalid. Received: " + conditionData);
            // Index 172, view_pager_indicator, builds IndicatorBindingImpl.
            case 172:
                if ("layout/view_pager_indicator_0".equals(conditionData)) {
                    return new IndicatorBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_pager_indicator is invalid. Received: " + conditionData);
            // Index 173, view_products_slider, builds SectionProductsBindingImpl, which is
            // distinct from SectionProductsBindingImpl2 at index 177.
            case 173:
                if ("layout/view_products_slider_0".equals(conditionData)) {
                    return new SectionProductsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_products_slider is invalid. Received: " + conditionData);
            // Index 174, view_quantity_item, returns CounterBinding.
            case 174:
                if ("layout/view_quantity_item_0".equals(conditionData)) {
                    return new CounterBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_quantity_item is invalid. Received: " + conditionData);
            // Index 175, view_receiver_information, builds CheckoutFormBinding2.
            case 175:
                if ("layout/view_receiver_information_0".equals(conditionData)) {
                    return new CheckoutFormBinding2(view);
                }
                throw new IllegalArgumentException("The tag for view_receiver_information is invalid. Received: " + conditionData);
            // Index 176, view_recycler_with_indicator, returns PagerBinding2.
            case 176:
                if ("layout/view_recycler_with_indicator_0".equals(conditionData)) {
                    return new PagerBinding2(view);
                }
                throw new IllegalArgumentException("The tag for view_recycler_with_indicator is invalid. Received: " + conditionData);
            // Index 177, view_recycler_with_section, builds SectionProductsBindingImpl2.
            case 177:
                if ("layout/view_recycler_with_section_0".equals(conditionData)) {
                    return new SectionProductsBindingImpl2(view);
                }
                throw new IllegalArgumentException("The tag for view_recycler_with_section is invalid. Received: " + conditionData);
            // Index 178, view_sorting, builds TabSortingBinding. The sorting sheet is index 150.
            case 178:
                if ("layout/view_sorting_0".equals(conditionData)) {
                    return new TabSortingBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_sorting is invalid. Received: " + conditionData);
            // Index 179, view_square_photos. The square photo cells are the separate entries 41
            // and 42.
            case 179:
                if ("layout/view_square_photos_0".equals(conditionData)) {
                    return new SquareImagesSectionBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_square_photos is invalid. Received: " + conditionData);
            // Index 180, view_stepper, returns PointsBinding.
            case 180:
                if ("layout/view_stepper_0".equals(conditionData)) {
                    return new PointsBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_stepper is invalid. Received: " + conditionData);
            // Index 181, view_testimonials, builds SectionRecyclerBinding.
            case 181:
                if ("layout/view_testimonials_0".equals(conditionData)) {
                    return new SectionRecyclerBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_testimonials is invalid. Received: " + conditionData);
            // Index 182 is the highest index in the table: (182 - 1) / 50 = 3.
            case 182:
                if ("layout/view_weight_and_size_table_0".equals(conditionData)) {
                    return new ProductSkuInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_weight_and_size_table is invalid. Received: " + conditionData);
            // Indices below 151 or above 182 have no case here and return null, so a block 3 entry
            // added to the table also needs a case in this switch.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for block 2, indices 101 to 150, with the same parameter roles as
     * createViewBinding: tag holds the index and conditionData holds the view's tag. Called
     * directly with a null conditionData, every case throws IllegalArgumentException, because
     * equals(null) is false. Indices outside 101 to 150 return null.
     */
    public static ViewDataBinding createSectionAndSheetBinding(View view, int tag, Object conditionData) {
        switch (tag) {
            // Index 101 opens block 2, since (101 - 1) / 50 = 2, and is still a section layout.
            // Sections run through index 120 and sheets start at index 121.
            case 101:
                if ("layout/section_loyalty_points_and_prizes_0".equals(conditionData)) {
                    return new ItemsListBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_loyalty_points_and_prizes is invalid. Received: " + conditionData);
            // Index 102, section_loyalty_title, builds TitleBindingImpl.
            case 102:
                if ("layout/section_loyalty_title_0".equals(conditionData)) {
                    return new TitleBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for section_loyalty_title is invalid. Received: " + conditionData);
            // Index 103, section_main_header, returns LoyaltyHeaderBinding.
            case 103:
                if ("layout/section_main_header_0".equals(conditionData)) {
                    return new LoyaltyHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_main_header is invalid. Received: " + conditionData);
            // Index 104, section_map, builds LocationBinding. fragment_map is the separate entry
            // at index 67.
            case 104:
                if ("layout/section_map_0".equals(conditionData)) {
                    return new LocationBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_map is invalid. Received: " + conditionData);
            // Index 105, section_maybe_you_like_products, builds YouMayLikeBinding.
            case 105:
                if ("layout/section_maybe_you_like_products_0".equals(conditionData)) {
                    return new YouMayLikeBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_maybe_you_like_products is invalid. Received: " + conditionData);
            // Index 106, section_offer_text_only, returns OfferHeaderBinding; compare
            // OfferHeaderBindingImpl at index 96.
            case 106:
                if ("layout/section_offer_text_only_0".equals(conditionData)) {
                    return new OfferHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_offer_text_only is invalid. Received: " + conditionData);
            // Index 107, section_offers, builds OffersListBindingImpl.
            case 107:
                if ("layout/section_offers_0".equals(conditionData)) {
                    return new OffersListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for section_offers is invalid. Received: " + conditionData);
            // Index 108, section_product_comments, returns CommentsBinding. CommentsBindingImpl is
            // the class built at index 122.
            case 108:
                if ("layout/section_product_comments_0".equals(conditionData)) {
                    return new CommentsBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_product_comments is invalid. Received: " + conditionData);
            // Index 109, section_product_description_default_design, builds
            // ProductDetailsBindingImpl.
            case 109:
                if ("layout/section_product_description_default_design_0".equals(conditionData)) {
                    return new ProductDetailsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for section_product_description_default_design is invalid. Received: " + conditionData);
            // Index 110, section_product_description_new_design, returns ProductDetailsBinding3.
            case 110:
                if ("layout/section_product_description_new_design_0".equals(conditionData)) {
                    return new ProductDetailsBinding3(view);
                }
                throw new IllegalArgumentException("The tag for section_product_description_new_design is invalid. Received: " + conditionData);
            // Index 111, section_product_group, builds ProductSectionBinding.
            case 111:
                if ("layout/section_product_group_0".equals(conditionData)) {
                    return new ProductSectionBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_product_group is invalid. Received: " + conditionData);
            // Index 112, section_product_info, builds ProductCardBinding2. Two more product info
            // sections follow at indices 113 and 114.
            case 112:
                if ("layout/section_product_info_0".equals(conditionData)) {
                    return new ProductCardBinding2(view);
                }
                throw new IllegalArgumentException("The tag for section_product_info is invalid. Received: " + conditionData);
            // Index 113, section_product_info_digital_cards, builds ProductItemBinding2.
            case 113:
                if ("layout/section_product_info_digital_cards_0".equals(conditionData)) {
                    return new ProductItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for section_product_info_digital_cards is invalid. Received: " + conditionData);
            // Index 114, section_product_info_new_design, returns ProductItemBinding3.
            case 114:
                if ("layout/section_product_info_new_design_0".equals(conditionData)) {
                    return new ProductItemBinding3(view);
                }
                throw new IllegalArgumentException("The tag for section_product_info_new_design is invalid. Received: " + conditionData);
            // Index 115, section_product_offers, builds OfferSectionBindingImpl.
            case 115:
                if ("layout/section_product_offers_0".equals(conditionData)) {
                    return new OfferSectionBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for section_product_offers is invalid. Received: " + conditionData);
            // Index 116, section_quick_order. The quick order sheet is index 140.
            case 116:
                if ("layout/section_quick_order_0".equals(conditionData)) {
                    return new QuickOrderBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_quick_order is invalid. Received: " + conditionData);
            // Index 117, section_radio_group_with_title, returns RadioSectionBinding.
            case 117:
                if ("layout/section_radio_group_with_title_0".equals(conditionData)) {
                    return new RadioSectionBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_radio_group_with_title is invalid. Received: " + conditionData);
            // Index 118, section_special_counter, builds CountdownBinding.
            case 118:
                if ("layout/section_special_counter_0".equals(conditionData)) {
                    return new CountdownBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_special_counter is invalid. Received: " + conditionData);
            // Index 119, section_tag_offers, builds TagOffersBinding.
            case 119:
                if ("layout/section_tag_offers_0".equals(conditionData)) {
                    return new TagOffersBinding(view);
                }
                throw new IllegalArgumentException("The tag for section_tag_offers is invalid. Received: " + conditionData);
            // Index 120 is the last section layout in the table and builds FileUploadBindingImpl.
            case 120:
                if ("layout/section_upload_file_0".equals(conditionData)) {
                    return new FileUploadBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for section_upload_file is invalid. Received: " + conditionData);
            // Index 121, sheet_fragment_add_cuopon, is the first sheet layout. The tag must use
            // this exact spelling.
            case 121:
                if ("layout/sheet_fragment_add_cuopon_0".equals(conditionData)) {
                    return new CouponNoteBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_add_cuopon is invalid. Received: " + conditionData);
            // Index 122, sheet_fragment_all_comments, builds CommentsBindingImpl. The fragment
            // with the same suffix is index 48.
            case 122:
                if ("layout/sheet_fragment_all_comments_0".equals(conditionData)) {
                    return new CommentsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_all_comments is invalid. Received: " + conditionData);
            // Index 123, sheet_fragment_cancel_order, returns WarningDialogBinding.
            case 123:
                if ("layout/sheet_fragment_cancel_order_0".equals(conditionData)) {
                    return new WarningDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_cancel_order is invalid. Received: " + conditionData);
            // Index 124, sheet_fragment_color_selection, builds ColorPickerBinding.
            case 124:
                if ("layout/sheet_fragment_color_selection_0".equals(conditionData)) {
                    return new ColorPickerBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_color_selection is invalid. Received: " + conditionData);
            // Index 125, sheet_fragment_delete_account, returns DialogConfirmBinding, not the
            // ConfirmDialogBinding of index 126.
            case 125:
                if ("layout/sheet_fragment_delete_account_0".equals(conditionData)) {
                    return new DialogConfirmBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_delete_account is invalid. Received: " + conditionData);
            // Index 126, sheet_fragment_delete_cart_product, builds ConfirmDialogBinding.
            case 126:
                if ("layout/sheet_fragment_delete_cart_product_0".equals(conditionData)) {
                    return new ConfirmDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_delete_cart_product is invalid. Received: " + conditionData);
            // Index 127, sheet_fragment_exchange_points, builds PrizeExchangeBinding. Its info
            // sheet is index 128.
            case 127:
                if ("layout/sheet_fragment_exchange_points_0".equals(conditionData)) {
                    return new PrizeExchangeBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_exchange_points is invalid. Received: " + conditionData);
            // Index 128, sheet_fragment_exchange_points_info, builds ExchangePointsBindingImpl.
            case 128:
                if ("layout/sheet_fragment_exchange_points_info_0".equals(conditionData)) {
                    return new ExchangePointsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_exchange_points_info is invalid. Received: " + conditionData);
            // Index 129, sheet_fragment_force_update_mobile, returns PinVerificationBinding.
            case 129:
                if ("layout/sheet_fragment_force_update_mobile_0".equals(conditionData)) {
                    return new PinVerificationBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_force_update_mobile is invalid. Received: " + conditionData);
            // Index 130, sheet_fragment_gifting_system, builds GiftOrderBinding.
            case 130:
                if ("layout/sheet_fragment_gifting_system_0".equals(conditionData)) {
                    return new GiftOrderBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_gifting_system is invalid. Received: " + conditionData);
            // Index 131, sheet_fragment_installments, returns WebViewBinding4.
            case 131:
                if ("layout/sheet_fragment_installments_0".equals(conditionData)) {
                    return new WebViewBinding4(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_installments is invalid. Received: " + conditionData);
            // Index 132, sheet_fragment_loyalty_program. The fragment with that name is index 66.
            case 132:
                if ("layout/sheet_fragment_loyalty_program_0".equals(conditionData)) {
                    return new LoyaltyProgramBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_loyalty_program is invalid. Received: " + conditionData);
            // Index 133, sheet_fragment_notifiy_me. The tag string must keep this exact spelling
            // to match.
            case 133:
                if ("layout/sheet_fragment_notifiy_me_0".equals(conditionData)) {
                    return new ContactNotifyBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_notifiy_me is invalid. Received: " + conditionData);
            // Index 134, sheet_fragment_order_options, builds OrderOptionsBinding.
            // cell_action_order_options is the separate entry at index 3.
            case 134:
                if ("layout/sheet_fragment_order_options_0".equals(conditionData)) {
                    return new OrderOptionsBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_order_options is invalid. Received: " + conditionData);
            // Index 135, sheet_fragment_payment, returns AdsWebViewBinding. The disabled payment
            // sheet is index 136.
            case 135:
                if ("layout/sheet_fragment_payment_0".equals(conditionData)) {
                    return new AdsWebViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_payment is invalid. Received: " + conditionData);
            // Index 136, sheet_fragment_payment_disable, builds ToastMessageBindingImpl.
            case 136:
                if ("layout/sheet_fragment_payment_disable_0".equals(conditionData)) {
                    return new ToastMessageBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_payment_disable is invalid. Received: " + conditionData);
            // Index 137, sheet_fragment_product_details_digital_cards, returns
            // FrameLayoutOnlyBinding.
            case 137:
                if ("layout/sheet_fragment_product_details_digital_cards_0".equals(conditionData)) {
                    return new FrameLayoutOnlyBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_product_details_digital_cards is invalid. Received: " + conditionData);
            // Index 138, sheet_fragment_product_group, builds GroupHeaderBinding.
            case 138:
                if ("layout/sheet_fragment_product_group_0".equals(conditionData)) {
                    return new GroupHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_product_group is invalid. Received: " + conditionData);
            // Index 139, sheet_fragment_product_options, returns OptionsCartBinding.
            case 139:
                if ("layout/sheet_fragment_product_options_0".equals(conditionData)) {
                    return new OptionsCartBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_product_options is invalid. Received: " + conditionData);
            // Index 140, sheet_fragment_quick_order, builds ProfileFormBinding.
            case 140:
                if ("layout/sheet_fragment_quick_order_0".equals(conditionData)) {
                    return new ProfileFormBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_quick_order is invalid. Received: " + conditionData);
            // Index 141, sheet_fragment_report_comment, builds CommentReportBinding.
            case 141:
                if ("layout/sheet_fragment_report_comment_0".equals(conditionData)) {
                    return new CommentReportBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_report_comment is invalid. Received: " + conditionData);
            // Index 142, sheet_fragment_select_gender, builds GenderSelectBinding.
            case 142:
                if ("layout/sheet_fragment_select_gender_0".equals(conditionData)) {
                    return new GenderSelectBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_select_gender is invalid. Received: " + conditionData);
            // Index 143, sheet_fragment_select_gift_messages, returns RadioGroupBinding3.
            case 143:
                if ("layout/sheet_fragment_select_gift_messages_0".equals(conditionData)) {
                    return new RadioGroupBinding3(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_select_gift_messages is invalid. Received: " + conditionData);
            // Index 144, sheet_fragment_select_language, builds LanguageSettingsBinding.
            case 144:
                if ("layout/sheet_fragment_select_language_0".equals(conditionData)) {
                    return new LanguageSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_select_language is invalid. Received: " + conditionData);
            // Index 145, sheet_fragment_select_option, returns SectionRadioBinding.
            case 145:
                if ("layout/sheet_fragment_select_option_0".equals(conditionData)) {
                    return new SectionRadioBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_select_option is invalid. Received: " + conditionData);
            // Index 146, sheet_fragment_settings_currency, builds CurrencySettingsBinding.
            case 146:
                if ("layout/sheet_fragment_settings_currency_0".equals(conditionData)) {
                    return new CurrencySettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_settings_currency is invalid. Received: " + conditionData);
            // Index 147, sheet_fragment_settings_language, builds SettingsLanguagesBindingImpl.
            case 147:
                if ("layout/sheet_fragment_settings_language_0".equals(conditionData)) {
                    return new SettingsLanguagesBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_settings_language is invalid. Received: " + conditionData);
            // Index 148, sheet_fragment_settings_options, returns SettingsHeaderBinding.
            case 148:
                if ("layout/sheet_fragment_settings_options_0".equals(conditionData)) {
                    return new SettingsHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_settings_options is invalid. Received: " + conditionData);
            // Index 149, sheet_fragment_size_guide, builds TabsPagerBindingImpl.
            case 149:
                if ("layout/sheet_fragment_size_guide_0".equals(conditionData)) {
                    return new TabsPagerBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_size_guide is invalid. Received: " + conditionData);
            // Index 150 is the last entry of block 2, since (150 - 1) / 50 = 2; index 151
            // continues in createViewBinding.
            case 150:
                if ("layout/sheet_fragment_sorting_0".equals(conditionData)) {
                    return new RadioGroupBinding4(view);
                }
                throw new IllegalArgumentException("The tag for sheet_fragment_sorting is invalid. Received: " + conditionData);
            // Any index outside 101 to 150 has no case here and returns null, so a new block 2
            // entry in the table also needs a case in this switch.
            default:
                return null;
        }
    }
}
