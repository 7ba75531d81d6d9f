/*
 * Holds a flat table of named int constants in one final class with no methods. The values rise
 * strictly in declaration order and no two are equal, though the sequence skips numbers in places.
 * Each field is static, final and initialized with a literal, so it is a compile-time constant.
 * Code that reads it gets the number copied in when that code is compiled, and the field may serve
 * as a case label in a switch.
 */
package app.crop.task;

/**
 * Declared final so it cannot be subclassed. Every member is static, so callers reach the fields
 * through the class name and never need an instance.
 */
public final class ResourceIds {
	/**
	 * The names are in ASCII order, with capitalised names before lowercase ones, and the values
	 * climb along with them, so ordering by name and ordering by value agree. Java identifiers are
	 * case-sensitive, so renaming a field breaks every reference to it.
	 */
	public static final int CropOverlayView = 2131230722;
	public static final int CropProgressBar = 2131230723;
	/**
	 * The value jumps from 2131230723 to 2131230725 here. The skipped number has no entry, and
	 * nothing in this class fills such gaps.
	 */
	public static final int ImageView_image = 2131230725;
	public static final int action0 = 2131230762;
	public static final int action_bar = 2131230763;
	public static final int action_bar_activity_content = 2131230764;
	public static final int action_bar_container = 2131230765;
	public static final int action_bar_root = 2131230766;
	public static final int action_bar_spinner = 2131230767;
	public static final int action_bar_subtitle = 2131230768;
	public static final int action_bar_title = 2131230769;
	public static final int action_container = 2131230770;
	public static final int action_context_bar = 2131230771;
	public static final int action_divider = 2131230772;
	public static final int action_image = 2131230773;
	public static final int action_menu_divider = 2131230774;
	public static final int action_menu_presenter = 2131230775;
	public static final int action_mode_bar = 2131230776;
	public static final int action_mode_bar_stub = 2131230777;
	public static final int action_mode_close_button = 2131230778;
	public static final int action_text = 2131230780;
	public static final int actions = 2131230781;
	public static final int activity_chooser_view_content = 2131230782;
	public static final int add = 2131230794;
	public static final int alertTitle = 2131230800;
	public static final int always = 2131230802;
	public static final int beginning = 2131230806;
	public static final int bottom = 2131230809;
	public static final int buttonPanel = 2131230817;
	public static final int cancel_action = 2131230818;
	public static final int center = 2131230823;
	public static final int centerCrop = 2131230824;
	public static final int centerInside = 2131230825;
	public static final int checkbox = 2131230830;
	public static final int chronometer = 2131230832;
	public static final int collapseActionView = 2131230835;
	public static final int contentPanel = 2131230838;
	/**
	 * cropImageView and the six crop_image_menu entries below take seven consecutive values,
	 * 2131230842 through 2131230848, with no gap between them.
	 */
	public static final int cropImageView = 2131230842;
	public static final int crop_image_menu_crop = 2131230843;
	public static final int crop_image_menu_flip = 2131230844;
	public static final int crop_image_menu_flip_horizontally = 2131230845;
	public static final int crop_image_menu_flip_vertically = 2131230846;
	public static final int crop_image_menu_rotate_left = 2131230847;
	public static final int crop_image_menu_rotate_right = 2131230848;
	public static final int custom = 2131230849;
	public static final int customPanel = 2131230850;
	public static final int decor_content_parent = 2131230852;
	public static final int default_activity_button = 2131230853;
	public static final int disableHome = 2131230863;
	public static final int edit_query = 2131230867;
	public static final int end = 2131230869;
	public static final int end_padder = 2131230870;
	public static final int expand_activities_button = 2131230874;
	public static final int expanded_menu = 2131230875;
	public static final int fitCenter = 2131230882;
	public static final int home = 2131230893;
	public static final int homeAsUp = 2131230894;
	public static final int icon = 2131230896;
	public static final int icon_group = 2131230897;
	public static final int ifRoom = 2131230900;
	public static final int image = 2131230901;
	public static final int info = 2131230903;
	/**
	 * Because these values are inlined, a change here reaches already compiled readers only after
	 * they are recompiled. Nothing looks the number up at run time.
	 */
	public static final int line1 = 2131230916;
	public static final int line3 = 2131230917;
	public static final int listMode = 2131230918;
	public static final int list_item = 2131230919;
	public static final int media_actions = 2131230922;
	public static final int middle = 2131230926;
	public static final int multiply = 2131230930;
	public static final int never = 2131230934;
	public static final int none = 2131230935;
	public static final int normal = 2131230936;
	public static final int notification_background = 2131230937;
	public static final int notification_main_column = 2131230939;
	public static final int notification_main_column_container = 2131230940;
	public static final int off = 2131230941;
	public static final int on = 2131230942;
	public static final int onTouch = 2131230943;
	public static final int oval = 2131230945;
	public static final int parentPanel = 2131230949;
	public static final int progress_circular = 2131230954;
	public static final int progress_horizontal = 2131230955;
	public static final int radio = 2131230956;
	public static final int rectangle = 2131230960;
	public static final int right_icon = 2131230963;
	public static final int right_side = 2131230964;
	public static final int screen = 2131230968;
	public static final int scrollIndicatorDown = 2131230970;
	public static final int scrollIndicatorUp = 2131230971;
	public static final int scrollView = 2131230972;
	public static final int search_badge = 2131230976;
	public static final int search_bar = 2131230977;
	public static final int search_button = 2131230978;
	public static final int search_close_btn = 2131230979;
	public static final int search_edit_frame = 2131230980;
	public static final int search_go_btn = 2131230981;
	public static final int search_mag_icon = 2131230982;
	public static final int search_plate = 2131230983;
	public static final int search_src_text = 2131230984;
	public static final int search_voice_btn = 2131230985;
	public static final int select_dialog_listview = 2131230986;
	public static final int shortcut = 2131230990;
	public static final int showCustom = 2131230991;
	public static final int showHome = 2131230992;
	public static final int showTitle = 2131230993;
	public static final int spacer = 2131230999;
	public static final int split_action_bar = 2131231000;
	/**
	 * src_atop, src_in and src_over take three consecutive values, 2131231003 to 2131231005.
	 */
	public static final int src_atop = 2131231003;
	public static final int src_in = 2131231004;
	public static final int src_over = 2131231005;
	public static final int status_bar_latest_event_content = 2131231008;
	public static final int submenuarrow = 2131231010;
	public static final int submit_area = 2131231011;
	public static final int tabMode = 2131231014;
	public static final int text = 2131231023;
	public static final int text2 = 2131231024;
	public static final int textSpacerNoButtons = 2131231025;
	public static final int textSpacerNoTitle = 2131231026;
	public static final int time = 2131231032;
	public static final int title = 2131231033;
	public static final int titleDividerNoCustom = 2131231034;
	public static final int title_template = 2131231035;
	public static final int top = 2131231039;
	public static final int topPanel = 2131231040;
	public static final int up = 2131231054;
	public static final int useLogo = 2131231055;
	public static final int withText = 2131231063;
	/**
	 * wrap_content holds the largest value, 2131231065. A constant added after it needs a larger
	 * value to keep the ascending order the whole table follows.
	 */
	public static final int wrap_content = 2131231065;
}
