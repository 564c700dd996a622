/*
 * Holds int identifiers for dimension entries as public static final fields, with no methods.
 * Seventy-two fields get their value inline and are compile-time constants, so javac copies those
 * numbers into every class that reads them. The other twelve are blank finals set in the static
 * block, and other classes read them from here at run time. Values rise with declaration order and
 * none repeats. The two groups interleave, so each static-block value fills a gap between its
 * inline neighbours.
 */
package app.res.ids;

/**
 * Every member is static and the class is final, so callers read the values through the class
 * name, and no subclass can add or shadow fields.
 */
public final class DimenIds {
	/**
	 * First value of the unbroken run 2131100408 through 2131100485. The fields down to
	 * abc_text_size_title_material_toolbar take each number in that range exactly once, counting
	 * the ones assigned in the static block.
	 */
	public static final int abc_action_bar_content_inset_material = 2131100408;
	
	public static final int abc_action_bar_content_inset_with_nav = 2131100409;
	
	public static final int abc_action_bar_default_height_material = 2131100410;
	
	public static final int abc_action_bar_default_padding_end_material = 2131100411;
	
	public static final int abc_action_bar_default_padding_start_material = 2131100412;
	
	public static final int abc_action_bar_elevation_material = 2131100413;
	
	public static final int abc_action_bar_icon_vertical_padding_material = 2131100414;
	
	public static final int abc_action_bar_overflow_padding_end_material = 2131100415;
	
	public static final int abc_action_bar_overflow_padding_start_material = 2131100416;
	
	/**
	 * Blank final: it has no initializer here, so the static block must assign it exactly once or
	 * the class will not compile. Its value there, 2131100417, follows the 2131100416 of
	 * abc_action_bar_overflow_padding_start_material just above.
	 */
	public static final int abc_action_bar_stacked_max_height;
	
	public static final int abc_action_bar_stacked_tab_max_width;
	
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100419;
	
	public static final int abc_action_bar_subtitle_top_margin_material = 2131100420;
	
	public static final int abc_action_button_min_height_material = 2131100421;
	
	public static final int abc_action_button_min_width_material = 2131100422;
	
	public static final int abc_action_button_min_width_overflow_material = 2131100423;
	
	public static final int abc_alert_dialog_button_bar_height = 2131100424;
	
	public static final int abc_alert_dialog_button_dimen = 2131100425;
	
	public static final int abc_button_inset_horizontal_material = 2131100426;
	
	public static final int abc_button_inset_vertical_material = 2131100427;
	
	public static final int abc_button_padding_horizontal_material = 2131100428;
	
	public static final int abc_button_padding_vertical_material = 2131100429;
	
	/**
	 * These two blank finals get 2131100430 and 2131100431 in the static block, closing the gap
	 * between 2131100429 above and 2131100432 below.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	
	public static final int abc_config_prefDialogWidth;
	
	public static final int abc_control_corner_material = 2131100432;
	
	public static final int abc_control_inset_material = 2131100433;
	
	public static final int abc_control_padding_material = 2131100434;
	
	public static final int abc_dialog_corner_radius_material = 2131100435;
	
	public static final int abc_dialog_fixed_height_major = 2131100436;
	
	public static final int abc_dialog_fixed_height_minor = 2131100437;
	
	public static final int abc_dialog_fixed_width_major = 2131100438;
	
	public static final int abc_dialog_fixed_width_minor = 2131100439;
	
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100440;
	
	public static final int abc_dialog_list_padding_top_no_title = 2131100441;
	
	public static final int abc_dialog_min_width_major = 2131100442;
	
	public static final int abc_dialog_min_width_minor = 2131100443;
	
	public static final int abc_dialog_padding_material = 2131100444;
	
	public static final int abc_dialog_padding_top_material = 2131100445;
	
	public static final int abc_dialog_title_divider_material = 2131100446;
	
	public static final int abc_disabled_alpha_material_dark = 2131100447;
	
	public static final int abc_disabled_alpha_material_light = 2131100448;
	
	/**
	 * The static block gives these two 2131100449 and 2131100450, which sit between
	 * abc_disabled_alpha_material_light at 2131100448 and 2131100451 on the next field.
	 */
	public static final int abc_dropdownitem_icon_width;
	
	public static final int abc_dropdownitem_text_padding_left;
	
	public static final int abc_dropdownitem_text_padding_right = 2131100451;
	
	public static final int abc_edit_text_inset_bottom_material = 2131100452;
	
	public static final int abc_edit_text_inset_horizontal_material = 2131100453;
	
	public static final int abc_edit_text_inset_top_material = 2131100454;
	
	public static final int abc_floating_window_z = 2131100455;
	
	public static final int abc_list_item_height_large_material = 2131100456;
	
	public static final int abc_list_item_height_material = 2131100457;
	
	public static final int abc_list_item_height_small_material = 2131100458;
	
	public static final int abc_list_item_padding_horizontal_material = 2131100459;
	
	public static final int abc_panel_menu_list_width = 2131100460;
	
	public static final int abc_progress_bar_height_material = 2131100461;
	
	/**
	 * Assigned 2131100462 and 2131100463 in the static block, between the progress bar height at
	 * 2131100461 and the seekbar track height at 2131100464.
	 */
	public static final int abc_search_view_preferred_height;
	
	public static final int abc_search_view_preferred_width;
	
	public static final int abc_seekbar_track_background_height_material = 2131100464;
	
	public static final int abc_seekbar_track_progress_height_material = 2131100465;
	
	public static final int abc_select_dialog_padding_start_material = 2131100466;
	
	public static final int abc_switch_padding = 2131100467;
	
	public static final int abc_text_size_body_1_material = 2131100468;
	
	public static final int abc_text_size_body_2_material = 2131100469;
	
	public static final int abc_text_size_button_material = 2131100470;
	
	public static final int abc_text_size_caption_material = 2131100471;
	
	public static final int abc_text_size_display_1_material = 2131100472;
	
	public static final int abc_text_size_display_2_material = 2131100473;
	
	public static final int abc_text_size_display_3_material = 2131100474;
	
	public static final int abc_text_size_display_4_material = 2131100475;
	
	public static final int abc_text_size_headline_material = 2131100476;
	
	public static final int abc_text_size_large_material = 2131100477;
	
	public static final int abc_text_size_medium_material = 2131100478;
	
	public static final int abc_text_size_menu_header_material = 2131100479;
	
	public static final int abc_text_size_menu_material = 2131100480;
	
	public static final int abc_text_size_small_material = 2131100481;
	
	public static final int abc_text_size_subhead_material = 2131100482;
	
	public static final int abc_text_size_subtitle_material_toolbar = 2131100483;
	
	public static final int abc_text_size_title_material = 2131100484;
	
	public static final int abc_text_size_title_material_toolbar = 2131100485;
	
	/**
	 * Numbering jumps here from 2131100485 to 2131100493, so no field in this class uses
	 * 2131100486 through 2131100492. To keep the ascending order, a new field placed at this spot
	 * would need a value in that gap.
	 */
	public static final int compat_button_inset_horizontal_material = 2131100493;
	
	public static final int compat_button_inset_vertical_material = 2131100494;
	
	public static final int compat_button_padding_horizontal_material = 2131100495;
	
	public static final int compat_button_padding_vertical_material = 2131100496;
	
	public static final int compat_control_corner_material = 2131100497;
	
	public static final int compat_notification_large_icon_max_height = 2131100498;
	
	public static final int compat_notification_large_icon_max_width = 2131100499;
	
	/**
	 * Another jump, from 2131100499 to 2131100547. The run then continues to 2131100548, skips
	 * 2131100549 through 2131100551, and resumes at 2131100552 below.
	 */
	public static final int disabled_alpha_material_dark = 2131100547;
	
	public static final int disabled_alpha_material_light = 2131100548;
	
	public static final int highlight_alpha_material_colored = 2131100552;
	
	public static final int highlight_alpha_material_dark = 2131100553;
	
	public static final int highlight_alpha_material_light = 2131100554;
	
	public static final int hint_alpha_material_dark = 2131100555;
	
	public static final int hint_alpha_material_light = 2131100556;
	
	public static final int hint_pressed_alpha_material_dark = 2131100557;
	
	public static final int hint_pressed_alpha_material_light = 2131100558;
	
	/**
	 * Values leap from 2131100558 to 2131100730, and the notification fields then run without a
	 * break up to 2131100744.
	 */
	public static final int notification_action_icon_size = 2131100730;
	
	public static final int notification_action_text_size = 2131100731;
	
	public static final int notification_big_circle_margin = 2131100732;
	
	public static final int notification_content_margin_start = 2131100733;
	
	public static final int notification_large_icon_height = 2131100734;
	
	public static final int notification_large_icon_width = 2131100735;
	
	public static final int notification_main_column_padding_top = 2131100736;
	
	public static final int notification_media_narrow_margin = 2131100737;
	
	public static final int notification_right_icon_size = 2131100738;
	
	public static final int notification_right_side_padding_top = 2131100739;
	
	public static final int notification_small_icon_background_padding = 2131100740;
	
	public static final int notification_small_icon_size_as_large = 2131100741;
	
	public static final int notification_subtext_size = 2131100742;
	
	public static final int notification_top_pad = 2131100743;
	
	public static final int notification_top_pad_large_text = 2131100744;
	
	/**
	 * Resumes at 2131100750 after 2131100744, leaving 2131100745 through 2131100749 unused by this
	 * class.
	 */
	public static final int tooltip_corner_radius = 2131100750;
	
	public static final int tooltip_horizontal_padding = 2131100751;
	
	public static final int tooltip_margin = 2131100752;
	
	/**
	 * Static-block values 2131100753 and 2131100754 fit between tooltip_margin at 2131100752 and
	 * tooltip_vertical_padding at 2131100755.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	
	public static final int tooltip_precise_anchor_threshold;
	
	public static final int tooltip_vertical_padding = 2131100755;
	
	/**
	 * These get 2131100756 and 2131100757, the two highest values in the class, in the static
	 * block.
	 */
	public static final int tooltip_y_offset_non_touch;
	
	public static final int tooltip_y_offset_touch;
	
	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// Because these fields are not constant variables, they cannot be switch case labels or
		// annotation element values, unlike the inline fields. The first read of any of them from
		// another class initializes this class and runs this block once. Example: changing
		// 2131100417 here takes effect without recompiling the readers, whereas an inline value
		// such as 2131100408 stays embedded in already-compiled callers until they are rebuilt.
		abc_action_bar_stacked_max_height = 2131100417;
		abc_action_bar_stacked_tab_max_width = 2131100418;
		abc_cascading_menus_min_smallest_width = 2131100430;
		abc_config_prefDialogWidth = 2131100431;
		abc_dropdownitem_icon_width = 2131100449;
		abc_dropdownitem_text_padding_left = 2131100450;
		abc_search_view_preferred_height = 2131100462;
		abc_search_view_preferred_width = 2131100463;
		tooltip_precise_anchor_extra_offset = 2131100753;
		tooltip_precise_anchor_threshold = 2131100754;
		// No assignment here reads another field, so the order of these twelve lines does not
		// change any value.
		tooltip_y_offset_non_touch = 2131100756;
		tooltip_y_offset_touch = 2131100757;
	}
}
