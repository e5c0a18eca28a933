/*
 * Builds one process-wide lookup table from layout key strings to layout resource ids. A static
 * initializer fills it once, when the class is first used. Each key is a resource directory, a
 * slash, a layout name and a "_0" suffix, and each value is the boxed R.layout id for that name.
 * One layout is registered under three directory prefixes, so several keys can share one id.
 */
package app.binding;

import com.elmerio.aloyayri.R;

import java.util.HashMap;

/**
 * Abstract and never instantiated here; it only holds the static map. Because layoutIds is not a
 * compile-time constant, the first read of it triggers class initialization, so the static block
 * below has fully run before any caller sees the map.
 */
public abstract class LayoutIds {
    /**
     * A raw HashMap holding String keys and Integer values. The capacity of 184 equals the number
     * of put calls below. HashMap rounds it up to a table of 256 buckets, which at the default
     * load factor of 0.75 gives a resize threshold of 192, so all 184 entries fit without a
     * rehash. A get with an unknown key returns null, and unboxing that null into an int throws
     * NullPointerException, so callers must check the result before unboxing.
     */
    public static final HashMap layoutIds = new HashMap(184);

    static {
        // Every key has the same shape: the directory, a slash, the exact resource name and "_0".
        // For example, "layout/activity_main_0" resolves to R.layout.activity_main. Nothing ties
        // the string to the R field except this line, so the name part must match the field's
        // spelling character for character, or lookups for it return null.
        LayoutIds.layoutIds.put("layout/activity_images_zoom_0", Integer.valueOf(R.layout.activity_images_zoom));
        LayoutIds.layoutIds.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
        // Entries are grouped by name prefix in alphabetical order: activity_, cell_, fragment_,
        // section_, sheet_fragment_ and view_. This order only helps reading, because HashMap
        // iteration does not follow insertion order, so no code may rely on it.
        LayoutIds.layoutIds.put("layout/cell_action_order_options_0", Integer.valueOf(R.layout.cell_action_order_options));
        LayoutIds.layoutIds.put("layout/cell_attachment_0", Integer.valueOf(R.layout.cell_attachment));
        LayoutIds.layoutIds.put("layout/cell_blog_0", Integer.valueOf(R.layout.cell_blog));
        LayoutIds.layoutIds.put("layout/cell_cart_0", Integer.valueOf(R.layout.cell_cart));
        LayoutIds.layoutIds.put("layout/cell_category_0", Integer.valueOf(R.layout.cell_category));
        LayoutIds.layoutIds.put("layout/cell_color_0", Integer.valueOf(R.layout.cell_color));
        LayoutIds.layoutIds.put("layout/cell_comment_0", Integer.valueOf(R.layout.cell_comment));
        LayoutIds.layoutIds.put("layout/cell_currency_0", Integer.valueOf(R.layout.cell_currency));
        LayoutIds.layoutIds.put("layout/cell_famous_brand_0", Integer.valueOf(R.layout.cell_famous_brand));
        LayoutIds.layoutIds.put("layout/cell_gift_image_0", Integer.valueOf(R.layout.cell_gift_image));
        LayoutIds.layoutIds.put("layout/cell_grid_0", Integer.valueOf(R.layout.cell_grid));
        LayoutIds.layoutIds.put("layout/cell_installment_0", Integer.valueOf(R.layout.cell_installment));
        LayoutIds.layoutIds.put("layout/cell_item_image_0", Integer.valueOf(R.layout.cell_item_image));
        LayoutIds.layoutIds.put("layout/cell_language_0", Integer.valueOf(R.layout.cell_language));
        LayoutIds.layoutIds.put("layout/cell_login_item_0", Integer.valueOf(R.layout.cell_login_item));
        LayoutIds.layoutIds.put("layout/cell_loyalty_point_0", Integer.valueOf(R.layout.cell_loyalty_point));
        LayoutIds.layoutIds.put("layout/cell_loyalty_point_info_0", Integer.valueOf(R.layout.cell_loyalty_point_info));
        LayoutIds.layoutIds.put("layout/cell_loyalty_prize_0", Integer.valueOf(R.layout.cell_loyalty_prize));
        LayoutIds.layoutIds.put("layout/cell_notification_0", Integer.valueOf(R.layout.cell_notification));
        LayoutIds.layoutIds.put("layout/cell_one_option_image_0", Integer.valueOf(R.layout.cell_one_option_image));
        LayoutIds.layoutIds.put("layout/cell_option_selected_0", Integer.valueOf(R.layout.cell_option_selected));
        LayoutIds.layoutIds.put("layout/cell_order_0", Integer.valueOf(R.layout.cell_order));
        LayoutIds.layoutIds.put("layout/cell_order_option_selected_0", Integer.valueOf(R.layout.cell_order_option_selected));
        LayoutIds.layoutIds.put("layout/cell_order_rating_0", Integer.valueOf(R.layout.cell_order_rating));
        // The same layout is registered under three keys that differ only in the directory part:
        // layout-normal, layout and layout-small. All three map to one id, so a lookup succeeds
        // with any of these prefixes. A key built with any other directory prefix misses and
        // returns null.
        LayoutIds.layoutIds.put("layout-normal/cell_product_fully_detailed_0", Integer.valueOf(R.layout.cell_product_fully_detailed));
        // The order of these three puts does not matter, because their keys are distinct. Putting
        // an existing key again would replace the earlier value rather than add a second entry.
        LayoutIds.layoutIds.put("layout/cell_product_fully_detailed_0", Integer.valueOf(R.layout.cell_product_fully_detailed));
        LayoutIds.layoutIds.put("layout-small/cell_product_fully_detailed_0", Integer.valueOf(R.layout.cell_product_fully_detailed));
        // A separate resource with its own id, registered only under the plain layout/ directory.
        // HashMap lookups need exact key equality, so a key for the shorter
        // cell_product_fully_detailed name never reaches this entry, and the reverse holds too.
        LayoutIds.layoutIds.put("layout/cell_product_fully_detailed_as_list_0", Integer.valueOf(R.layout.cell_product_fully_detailed_as_list));
        LayoutIds.layoutIds.put("layout/cell_product_group_0", Integer.valueOf(R.layout.cell_product_group));
        LayoutIds.layoutIds.put("layout/cell_product_order_0", Integer.valueOf(R.layout.cell_product_order));
        LayoutIds.layoutIds.put("layout/cell_product_rating_0", Integer.valueOf(R.layout.cell_product_rating));
        LayoutIds.layoutIds.put("layout/cell_rate_us_0", Integer.valueOf(R.layout.cell_rate_us));
        LayoutIds.layoutIds.put("layout/cell_search_product_0", Integer.valueOf(R.layout.cell_search_product));
        LayoutIds.layoutIds.put("layout/cell_send_comment_0", Integer.valueOf(R.layout.cell_send_comment));
        LayoutIds.layoutIds.put("layout/cell_settings_currency_0", Integer.valueOf(R.layout.cell_settings_currency));
        LayoutIds.layoutIds.put("layout/cell_settings_language_0", Integer.valueOf(R.layout.cell_settings_language));
        LayoutIds.layoutIds.put("layout/cell_settings_options_0", Integer.valueOf(R.layout.cell_settings_options));
        LayoutIds.layoutIds.put("layout/cell_side_category_0", Integer.valueOf(R.layout.cell_side_category));
        LayoutIds.layoutIds.put("layout/cell_slider_image_0", Integer.valueOf(R.layout.cell_slider_image));
        LayoutIds.layoutIds.put("layout/cell_social_media_0", Integer.valueOf(R.layout.cell_social_media));
        LayoutIds.layoutIds.put("layout/cell_square_photos_0", Integer.valueOf(R.layout.cell_square_photos));
        LayoutIds.layoutIds.put("layout/cell_square_photos_circle_0", Integer.valueOf(R.layout.cell_square_photos_circle));
        LayoutIds.layoutIds.put("layout/cell_store_rating_0", Integer.valueOf(R.layout.cell_store_rating));
        LayoutIds.layoutIds.put("layout/cell_tag_0", Integer.valueOf(R.layout.cell_tag));
        LayoutIds.layoutIds.put("layout/cell_testimonial_no_quotations_0", Integer.valueOf(R.layout.cell_testimonial_no_quotations));
        LayoutIds.layoutIds.put("layout/cell_upload_image_0", Integer.valueOf(R.layout.cell_upload_image));
        // Fragment layouts start here. Keys are formed exactly as for the cell_ group, including
        // names with a digit after the first underscore.
        LayoutIds.layoutIds.put("layout/fragment_3d_image_0", Integer.valueOf(R.layout.fragment_3d_image));
        LayoutIds.layoutIds.put("layout/fragment_all_comments_0", Integer.valueOf(R.layout.fragment_all_comments));
        LayoutIds.layoutIds.put("layout/fragment_app_preview_qr_code_0", Integer.valueOf(R.layout.fragment_app_preview_qr_code));
        LayoutIds.layoutIds.put("layout/fragment_blog_article_0", Integer.valueOf(R.layout.fragment_blog_article));
        LayoutIds.layoutIds.put("layout/fragment_blogs_0", Integer.valueOf(R.layout.fragment_blogs));
        LayoutIds.layoutIds.put("layout/fragment_blogs_by_tag_0", Integer.valueOf(R.layout.fragment_blogs_by_tag));
        LayoutIds.layoutIds.put("layout/fragment_brand_details_0", Integer.valueOf(R.layout.fragment_brand_details));
        LayoutIds.layoutIds.put("layout/fragment_brands_0", Integer.valueOf(R.layout.fragment_brands));
        LayoutIds.layoutIds.put("layout/fragment_cart_0", Integer.valueOf(R.layout.fragment_cart));
        LayoutIds.layoutIds.put("layout/fragment_categories_0", Integer.valueOf(R.layout.fragment_categories));
        LayoutIds.layoutIds.put("layout/fragment_custom_design_categories_0", Integer.valueOf(R.layout.fragment_custom_design_categories));
        LayoutIds.layoutIds.put("layout/fragment_default_categories_0", Integer.valueOf(R.layout.fragment_default_categories));
        LayoutIds.layoutIds.put("layout/fragment_home_page_0", Integer.valueOf(R.layout.fragment_home_page));
        LayoutIds.layoutIds.put("layout/fragment_host_login_0", Integer.valueOf(R.layout.fragment_host_login));
        LayoutIds.layoutIds.put("layout/fragment_host_restaurant_0", Integer.valueOf(R.layout.fragment_host_restaurant));
        LayoutIds.layoutIds.put("layout/fragment_host_store_0", Integer.valueOf(R.layout.fragment_host_store));
        LayoutIds.layoutIds.put("layout/fragment_intro_0", Integer.valueOf(R.layout.fragment_intro));
        LayoutIds.layoutIds.put("layout/fragment_login_0", Integer.valueOf(R.layout.fragment_login));
        LayoutIds.layoutIds.put("layout/fragment_login_social_0", Integer.valueOf(R.layout.fragment_login_social));
        LayoutIds.layoutIds.put("layout/fragment_loyalty_program_0", Integer.valueOf(R.layout.fragment_loyalty_program));
        LayoutIds.layoutIds.put("layout/fragment_map_0", Integer.valueOf(R.layout.fragment_map));
        LayoutIds.layoutIds.put("layout/fragment_notifications_0", Integer.valueOf(R.layout.fragment_notifications));
        LayoutIds.layoutIds.put("layout/fragment_order_details_0", Integer.valueOf(R.layout.fragment_order_details));
        LayoutIds.layoutIds.put("layout/fragment_order_invoice_web_view_0", Integer.valueOf(R.layout.fragment_order_invoice_web_view));
        LayoutIds.layoutIds.put("layout/fragment_orders_0", Integer.valueOf(R.layout.fragment_orders));
        LayoutIds.layoutIds.put("layout/fragment_page_info_0", Integer.valueOf(R.layout.fragment_page_info));
        LayoutIds.layoutIds.put("layout/fragment_product_details_0", Integer.valueOf(R.layout.fragment_product_details));
        LayoutIds.layoutIds.put("layout/fragment_products_category_0", Integer.valueOf(R.layout.fragment_products_category));
        LayoutIds.layoutIds.put("layout/fragment_profile_0", Integer.valueOf(R.layout.fragment_profile));
        LayoutIds.layoutIds.put("layout/fragment_qr_code_0", Integer.valueOf(R.layout.fragment_qr_code));
        LayoutIds.layoutIds.put("layout/fragment_rating_0", Integer.valueOf(R.layout.fragment_rating));
        LayoutIds.layoutIds.put("layout/fragment_rating_details_0", Integer.valueOf(R.layout.fragment_rating_details));
        LayoutIds.layoutIds.put("layout/fragment_register_new_user_0", Integer.valueOf(R.layout.fragment_register_new_user));
        LayoutIds.layoutIds.put("layout/fragment_registration_web_view_0", Integer.valueOf(R.layout.fragment_registration_web_view));
        LayoutIds.layoutIds.put("layout/fragment_select_prize_0", Integer.valueOf(R.layout.fragment_select_prize));
        LayoutIds.layoutIds.put("layout/fragment_settings_0", Integer.valueOf(R.layout.fragment_settings));
        LayoutIds.layoutIds.put("layout/fragment_splash_0", Integer.valueOf(R.layout.fragment_splash));
        LayoutIds.layoutIds.put("layout/fragment_update_user_info_0", Integer.valueOf(R.layout.fragment_update_user_info));
        LayoutIds.layoutIds.put("layout/fragment_verification_0", Integer.valueOf(R.layout.fragment_verification));
        LayoutIds.layoutIds.put("layout/fragment_wish_list_0", Integer.valueOf(R.layout.fragment_wish_list));
        // Section layouts follow. Each key repeats its resource name exactly as spelled in
        // R.layout, so a lookup must use the same spelling to get a hit.
        LayoutIds.layoutIds.put("layout/section_change_loyalty_point_0", Integer.valueOf(R.layout.section_change_loyalty_point));
        LayoutIds.layoutIds.put("layout/section_color_picker_0", Integer.valueOf(R.layout.section_color_picker));
        LayoutIds.layoutIds.put("layout/section_coupon_0", Integer.valueOf(R.layout.section_coupon));
        LayoutIds.layoutIds.put("layout/section_custom_categories_famous_brands_0", Integer.valueOf(R.layout.section_custom_categories_famous_brands));
        LayoutIds.layoutIds.put("layout/section_custom_categories_fixed_banner_0", Integer.valueOf(R.layout.section_custom_categories_fixed_banner));
        LayoutIds.layoutIds.put("layout/section_custom_categories_text_and_picture_0", Integer.valueOf(R.layout.section_custom_categories_text_and_picture));
        LayoutIds.layoutIds.put("layout/section_custom_gategories_grid_0", Integer.valueOf(R.layout.section_custom_gategories_grid));
        LayoutIds.layoutIds.put("layout/section_date_and_time_0", Integer.valueOf(R.layout.section_date_and_time));
        LayoutIds.layoutIds.put("layout/section_delivary_progress_0", Integer.valueOf(R.layout.section_delivary_progress));
        LayoutIds.layoutIds.put("layout/section_dicounts_table_0", Integer.valueOf(R.layout.section_dicounts_table));
        LayoutIds.layoutIds.put("layout/section_header_loyalty_0", Integer.valueOf(R.layout.section_header_loyalty));
        LayoutIds.layoutIds.put("layout/section_info_product_option_0", Integer.valueOf(R.layout.section_info_product_option));
        LayoutIds.layoutIds.put("layout/section_item_input_field_0", Integer.valueOf(R.layout.section_item_input_field));
        LayoutIds.layoutIds.put("layout/section_logout_0", Integer.valueOf(R.layout.section_logout));
        LayoutIds.layoutIds.put("layout/section_loyalty_points_and_prizes_0", Integer.valueOf(R.layout.section_loyalty_points_and_prizes));
        LayoutIds.layoutIds.put("layout/section_loyalty_title_0", Integer.valueOf(R.layout.section_loyalty_title));
        LayoutIds.layoutIds.put("layout/section_main_header_0", Integer.valueOf(R.layout.section_main_header));
        LayoutIds.layoutIds.put("layout/section_map_0", Integer.valueOf(R.layout.section_map));
        LayoutIds.layoutIds.put("layout/section_maybe_you_like_products_0", Integer.valueOf(R.layout.section_maybe_you_like_products));
        LayoutIds.layoutIds.put("layout/section_offer_text_only_0", Integer.valueOf(R.layout.section_offer_text_only));
        LayoutIds.layoutIds.put("layout/section_offers_0", Integer.valueOf(R.layout.section_offers));
        LayoutIds.layoutIds.put("layout/section_product_comments_0", Integer.valueOf(R.layout.section_product_comments));
        LayoutIds.layoutIds.put("layout/section_product_description_default_design_0", Integer.valueOf(R.layout.section_product_description_default_design));
        LayoutIds.layoutIds.put("layout/section_product_description_new_design_0", Integer.valueOf(R.layout.section_product_description_new_design));
        LayoutIds.layoutIds.put("layout/section_product_group_0", Integer.valueOf(R.layout.section_product_group));
        LayoutIds.layoutIds.put("layout/section_product_info_0", Integer.valueOf(R.layout.section_product_info));
        LayoutIds.layoutIds.put("layout/section_product_info_digital_cards_0", Integer.valueOf(R.layout.section_product_info_digital_cards));
        LayoutIds.layoutIds.put("layout/section_product_info_new_design_0", Integer.valueOf(R.layout.section_product_info_new_design));
        LayoutIds.layoutIds.put("layout/section_product_offers_0", Integer.valueOf(R.layout.section_product_offers));
        LayoutIds.layoutIds.put("layout/section_quick_order_0", Integer.valueOf(R.layout.section_quick_order));
        LayoutIds.layoutIds.put("layout/section_radio_group_with_title_0", Integer.valueOf(R.layout.section_radio_group_with_title));
        LayoutIds.layoutIds.put("layout/section_special_counter_0", Integer.valueOf(R.layout.section_special_counter));
        LayoutIds.layoutIds.put("layout/section_tag_offers_0", Integer.valueOf(R.layout.section_tag_offers));
        LayoutIds.layoutIds.put("layout/section_upload_file_0", Integer.valueOf(R.layout.section_upload_file));
        // sheet_fragment_ layouts follow. Names that extend one another, such as
        // sheet_fragment_special_price and sheet_fragment_special_price_success, are independent
        // entries, and neither matches a lookup for the other.
        LayoutIds.layoutIds.put("layout/sheet_fragment_add_cuopon_0", Integer.valueOf(R.layout.sheet_fragment_add_cuopon));
        LayoutIds.layoutIds.put("layout/sheet_fragment_all_comments_0", Integer.valueOf(R.layout.sheet_fragment_all_comments));
        LayoutIds.layoutIds.put("layout/sheet_fragment_cancel_order_0", Integer.valueOf(R.layout.sheet_fragment_cancel_order));
        LayoutIds.layoutIds.put("layout/sheet_fragment_color_selection_0", Integer.valueOf(R.layout.sheet_fragment_color_selection));
        LayoutIds.layoutIds.put("layout/sheet_fragment_delete_account_0", Integer.valueOf(R.layout.sheet_fragment_delete_account));
        LayoutIds.layoutIds.put("layout/sheet_fragment_delete_cart_product_0", Integer.valueOf(R.layout.sheet_fragment_delete_cart_product));
        LayoutIds.layoutIds.put("layout/sheet_fragment_exchange_points_0", Integer.valueOf(R.layout.sheet_fragment_exchange_points));
        LayoutIds.layoutIds.put("layout/sheet_fragment_exchange_points_info_0", Integer.valueOf(R.layout.sheet_fragment_exchange_points_info));
        LayoutIds.layoutIds.put("layout/sheet_fragment_force_update_mobile_0", Integer.valueOf(R.layout.sheet_fragment_force_update_mobile));
        LayoutIds.layoutIds.put("layout/sheet_fragment_gifting_system_0", Integer.valueOf(R.layout.sheet_fragment_gifting_system));
        LayoutIds.layoutIds.put("layout/sheet_fragment_installments_0", Integer.valueOf(R.layout.sheet_fragment_installments));
        LayoutIds.layoutIds.put("layout/sheet_fragment_loyalty_program_0", Integer.valueOf(R.layout.sheet_fragment_loyalty_program));
        LayoutIds.layoutIds.put("layout/sheet_fragment_notifiy_me_0", Integer.valueOf(R.layout.sheet_fragment_notifiy_me));
        LayoutIds.layoutIds.put("layout/sheet_fragment_order_options_0", Integer.valueOf(R.layout.sheet_fragment_order_options));
        LayoutIds.layoutIds.put("layout/sheet_fragment_payment_0", Integer.valueOf(R.layout.sheet_fragment_payment));
        LayoutIds.layoutIds.put("layout/sheet_fragment_payment_disable_0", Integer.valueOf(R.layout.sheet_fragment_payment_disable));
        LayoutIds.layoutIds.put("layout/sheet_fragment_product_details_digital_cards_0", Integer.valueOf(R.layout.sheet_fragment_product_details_digital_cards));
        LayoutIds.layoutIds.put("layout/sheet_fragment_product_group_0", Integer.valueOf(R.layout.sheet_fragment_product_group));
        LayoutIds.layoutIds.put("layout/sheet_fragment_product_options_0", Integer.valueOf(R.layout.sheet_fragment_product_options));
        LayoutIds.layoutIds.put("layout/sheet_fragment_quick_order_0", Integer.valueOf(R.layout.sheet_fragment_quick_order));
        LayoutIds.layoutIds.put("layout/sheet_fragment_report_comment_0", Integer.valueOf(R.layout.sheet_fragment_report_comment));
        LayoutIds.layoutIds.put("layout/sheet_fragment_select_gender_0", Integer.valueOf(R.layout.sheet_fragment_select_gender));
        LayoutIds.layoutIds.put("layout/sheet_fragment_select_gift_messages_0", Integer.valueOf(R.layout.sheet_fragment_select_gift_messages));
        LayoutIds.layoutIds.put("layout/sheet_fragment_select_language_0", Integer.valueOf(R.layout.sheet_fragment_select_language));
        LayoutIds.layoutIds.put("layout/sheet_fragment_select_option_0", Integer.valueOf(R.layout.sheet_fragment_select_option));
        LayoutIds.layoutIds.put("layout/sheet_fragment_settings_currency_0", Integer.valueOf(R.layout.sheet_fragment_settings_currency));
        LayoutIds.layoutIds.put("layout/sheet_fragment_settings_language_0", Integer.valueOf(R.layout.sheet_fragment_settings_language));
        LayoutIds.layoutIds.put("layout/sheet_fragment_settings_options_0", Integer.valueOf(R.layout.sheet_fragment_settings_options));
        LayoutIds.layoutIds.put("layout/sheet_fragment_size_guide_0", Integer.valueOf(R.layout.sheet_fragment_size_guide));
        LayoutIds.layoutIds.put("layout/sheet_fragment_sorting_0", Integer.valueOf(R.layout.sheet_fragment_sorting));
        LayoutIds.layoutIds.put("layout/sheet_fragment_special_offer_0", Integer.valueOf(R.layout.sheet_fragment_special_offer));
        LayoutIds.layoutIds.put("layout/sheet_fragment_special_price_0", Integer.valueOf(R.layout.sheet_fragment_special_price));
        LayoutIds.layoutIds.put("layout/sheet_fragment_special_price_success_0", Integer.valueOf(R.layout.sheet_fragment_special_price_success));
        LayoutIds.layoutIds.put("layout/sheet_fragment_upload_image_0", Integer.valueOf(R.layout.sheet_fragment_upload_image));
        LayoutIds.layoutIds.put("layout/sheet_fragment_write_note_0", Integer.valueOf(R.layout.sheet_fragment_write_note));
        // view_ layouts form the last group.
        LayoutIds.layoutIds.put("layout/view_app_preview_0", Integer.valueOf(R.layout.view_app_preview));
        LayoutIds.layoutIds.put("layout/view_blogs_0", Integer.valueOf(R.layout.view_blogs));
        LayoutIds.layoutIds.put("layout/view_brand_info_0", Integer.valueOf(R.layout.view_brand_info));
        LayoutIds.layoutIds.put("layout/view_cart_total_0", Integer.valueOf(R.layout.view_cart_total));
        LayoutIds.layoutIds.put("layout/view_cart_total_horizontal_0", Integer.valueOf(R.layout.view_cart_total_horizontal));
        LayoutIds.layoutIds.put("layout/view_categories_and_search_0", Integer.valueOf(R.layout.view_categories_and_search));
        LayoutIds.layoutIds.put("layout/view_categories_home_page_0", Integer.valueOf(R.layout.view_categories_home_page));
        LayoutIds.layoutIds.put("layout/view_custom_background_bottom_tabs_0", Integer.valueOf(R.layout.view_custom_background_bottom_tabs));
        LayoutIds.layoutIds.put("layout/view_custom_search_0", Integer.valueOf(R.layout.view_custom_search));
        LayoutIds.layoutIds.put("layout/view_custom_toast_0", Integer.valueOf(R.layout.view_custom_toast));
        LayoutIds.layoutIds.put("layout/view_debug_0", Integer.valueOf(R.layout.view_debug));
        LayoutIds.layoutIds.put("layout/view_empty_state_0", Integer.valueOf(R.layout.view_empty_state));
        LayoutIds.layoutIds.put("layout/view_gift_information_0", Integer.valueOf(R.layout.view_gift_information));
        LayoutIds.layoutIds.put("layout/view_notify_me_button_0", Integer.valueOf(R.layout.view_notify_me_button));
        LayoutIds.layoutIds.put("layout/view_offer_dialog_header_0", Integer.valueOf(R.layout.view_offer_dialog_header));
        LayoutIds.layoutIds.put("layout/view_options_0", Integer.valueOf(R.layout.view_options));
        LayoutIds.layoutIds.put("layout/view_pager_indicator_0", Integer.valueOf(R.layout.view_pager_indicator));
        LayoutIds.layoutIds.put("layout/view_products_slider_0", Integer.valueOf(R.layout.view_products_slider));
        LayoutIds.layoutIds.put("layout/view_quantity_item_0", Integer.valueOf(R.layout.view_quantity_item));
        LayoutIds.layoutIds.put("layout/view_receiver_information_0", Integer.valueOf(R.layout.view_receiver_information));
        LayoutIds.layoutIds.put("layout/view_recycler_with_indicator_0", Integer.valueOf(R.layout.view_recycler_with_indicator));
        LayoutIds.layoutIds.put("layout/view_recycler_with_section_0", Integer.valueOf(R.layout.view_recycler_with_section));
        LayoutIds.layoutIds.put("layout/view_sorting_0", Integer.valueOf(R.layout.view_sorting));
        LayoutIds.layoutIds.put("layout/view_square_photos_0", Integer.valueOf(R.layout.view_square_photos));
        LayoutIds.layoutIds.put("layout/view_stepper_0", Integer.valueOf(R.layout.view_stepper));
        LayoutIds.layoutIds.put("layout/view_testimonials_0", Integer.valueOf(R.layout.view_testimonials));
        // This is the last of the 184 puts, and the map holds 184 keys. If more entries are added
        // and the total passes 192, the map resizes once during initialization; raising the
        // capacity argument along with the count avoids that.
        LayoutIds.layoutIds.put("layout/view_weight_and_size_table_0", Integer.valueOf(R.layout.view_weight_and_size_table));
    }
}
