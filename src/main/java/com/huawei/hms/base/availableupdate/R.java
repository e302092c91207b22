package com.huawei.hms.base.availableupdate;

/**
 * 资源
 *
 */
public final class R {

	private R() {

	}

	public static final class color {

		public static final int emui_color_gray_1 = 2131099810;

		public static final int emui_color_gray_10 = 2131099811;

		public static final int emui_color_gray_7 = 2131099812;

		public static final int upsdk_color_gray_1 = 2131100506;

		public static final int upsdk_color_gray_10 = 2131100507;

		public static final int upsdk_color_gray_7 = 2131100508;

		private color() {

		}
	}

	public static final class dimen {

		public static final int upsdk_margin_l = 2131165773;

		public static final int upsdk_margin_m = 2131165774;

		public static final int upsdk_margin_xs = 2131165775;

		public static final int upsdk_master_body_2 = 2131165776;

		public static final int upsdk_master_subtitle = 2131165777;

		private dimen() {

		}
	}

	public static final class drawable {

		public static final int upsdk_cancel_bg = 2131231406;

		public static final int upsdk_cancel_normal = 2131231407;

		public static final int upsdk_cancel_pressed_bg = 2131231408;

		public static final int upsdk_third_download_bg = 2131231409;

		private drawable() {

		}
	}

	public static final class id {

		public static final int action = 2131296309;

		public static final int allsize_textview = 2131296340;

		public static final int appsize_textview = 2131296347;

		public static final int cancel_bg = 2131296428;

		public static final int cancel_imageview = 2131296430;

		public static final int content_layout = 2131296467;

		public static final int content_textview = 2131296468;

		public static final int divider = 2131296502;

		public static final int download_info_progress = 2131296503;

		public static final int enable_service_text = 2131296524;

		public static final int hms_message_text = 2131296616;

		public static final int hms_progress_bar = 2131296617;

		public static final int hms_progress_text = 2131296618;

		public static final int name_layout = 2131296935;

		public static final int name_textview = 2131296936;

		public static final int scroll_layout = 2131297167;

		public static final int size_layout = 2131297191;

		public static final int third_app_dl_progress_text = 2131297272;

		public static final int third_app_dl_progressbar = 2131297273;

		public static final int third_app_warn_text = 2131297274;

		public static final int version_layout = 2131297668;

		public static final int version_textview = 2131297669;

		private id() {

		}
	}

	public static final class layout {

		public static final int activity_endisable_service = 2131492923;

		public static final int hms_download_progress = 2131493056;

		public static final int upsdk_app_dl_progress_dialog = 2131493244;

		public static final int upsdk_ota_update_view = 2131493245;

		private layout() {

		}
	}

	public static final class string {

		public static final int ag_sdk_cbg_root = 2131755066;

		public static final int hms_abort = 2131755316;

		public static final int hms_abort_message = 2131755317;

		public static final int hms_bindfaildlg_message = 2131755318;

		public static final int hms_bindfaildlg_title = 2131755319;

		public static final int hms_cancel = 2131755320;

		public static final int hms_cancel_after_cancel = 2131755321;

		public static final int hms_cancel_install_message = 2131755322;

		public static final int hms_check_failure = 2131755323;

		public static final int hms_checking = 2131755324;

		public static final int hms_confirm = 2131755325;

		public static final int hms_download_failure = 2131755326;

		public static final int hms_download_no_space = 2131755327;

		public static final int hms_download_retry = 2131755328;

		public static final int hms_downloading_loading = 2131755329;

		public static final int hms_install = 2131755330;

		public static final int hms_install_after_cancel = 2131755331;

		public static final int hms_install_message = 2131755332;

		public static final int hms_is_spoof = 2131755333;

		public static final int hms_retry = 2131755337;

		public static final int hms_spoof_hints = 2131755338;

		public static final int hms_update = 2131755339;

		public static final int hms_update_continue = 2131755340;

		public static final int hms_update_message = 2131755341;

		public static final int hms_update_message_new = 2131755342;

		public static final int hms_update_nettype = 2131755343;

		public static final int hms_update_title = 2131755344;

		public static final int upsdk_app_download_info_new = 2131755878;

		public static final int upsdk_app_download_installing = 2131755879;

		public static final int upsdk_app_size = 2131755880;

		public static final int upsdk_app_version = 2131755881;

		public static final int upsdk_appstore_install = 2131755882;

		public static final int upsdk_cancel = 2131755883;

		public static final int upsdk_checking_update_prompt = 2131755884;

		public static final int upsdk_choice_update = 2131755885;

		public static final int upsdk_detail = 2131755886;

		public static final int upsdk_getting_message_fail_prompt_toast = 2131755887;

		public static final int upsdk_mobile_dld_warn = 2131755888;

		public static final int upsdk_no_available_network_prompt_toast = 2131755889;

		public static final int upsdk_ota_app_name = 2131755890;

		public static final int upsdk_ota_cancel = 2131755891;

		public static final int upsdk_ota_force_cancel_new = 2131755892;

		public static final int upsdk_ota_notify_updatebtn = 2131755893;

		public static final int upsdk_ota_title = 2131755894;

		public static final int upsdk_storage_utils = 2131755895;

		public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131755896;

		public static final int upsdk_third_app_dl_install_failed = 2131755897;

		public static final int upsdk_third_app_dl_sure_cancel_download = 2131755898;

		public static final int upsdk_update_check_no_new_version = 2131755899;

		private string() {

		}
	}

	public static final class style {

		public static final int Base_Translucent = 2131820819;

		private style() {

		}
	}
}
