package io.belvinor.bubbly;

public final class R {

	@SuppressWarnings("unused")
	public static final class color {
		public static int colorPrimary = 2131099702;
		public static int colorPrimaryDark = 2131099703;
		public static int iconBackground = 2131099787;
		public static int splashscreen_background = 2131100459;

		private color() {}
	}

	@SuppressWarnings("unused")
	public static final class drawable {
		public static int assets_images_bg = 2131230842;
		public static int assets_images_bindlovemo = 2131230843;
		public static int assets_images_bindphone = 2131230844;
		public static int assets_images_chargeheader = 2131230845;
		public static int assets_images_checkincoin = 2131230846;
		public static int assets_images_checkindoublebonus = 2131230847;
		public static int assets_images_customvoice = 2131230848;
		public static int assets_images_defaultavatar = 2131230849;
		public static int assets_images_emptyavatar = 2131230850;
		public static int assets_images_freeenter = 2131230851;
		public static int assets_images_gifticon = 2131230852;
		public static int assets_images_icon = 2131230853;
		public static int assets_images_invitecat = 2131230854;
		public static int assets_images_mcoin = 2131230855;
		public static int assets_images_momentaddicon = 2131230856;
		public static int assets_images_momentnotiicon = 2131230857;
		public static int assets_images_momentsemptystate = 2131230858;
		public static int assets_images_redpacket = 2131230859;
		public static int assets_images_redpacketbg = 2131230860;
		public static int assets_images_redpacketbtn = 2131230861;
		public static int assets_images_redpacketclaimbtn = 2131230862;
		public static int assets_images_redpacketclaimbtndisabled = 2131230863;
		public static int assets_images_redpacketmodelclose = 2131230864;
		public static int assets_images_redpacketmodelopen = 2131230865;
		public static int assets_images_springrechargebounsbtn = 2131230866;
		public static int assets_images_springrechargebounsitembg = 2131230867;
		public static int assets_images_springrechargebounstitle = 2131230868;
		public static int assets_images_storeicon = 2131230869;
		public static int assets_images_survey = 2131230870;
		public static int assets_images_topiccardbcg = 2131230871;
		public static int assets_images_toplistbcg = 2131230872;
		public static int assets_images_upload = 2131230873;
		public static int assets_images_vip = 2131230874;
		public static int assets_images_vipcoin = 2131230875;
		public static int assets_images_vipdiscount = 2131230876;
		public static int assets_images_vipdoublemoly = 2131230877;
		public static int assets_images_vipgift = 2131230878;
		public static int assets_images_vipsticker = 2131230879;
		public static int assets_images_viptag = 2131230880;
		public static int assets_images_viptagactive = 2131230881;
		public static int assets_images_vipvoice = 2131230882;
		public static int assets_images_vipvoicebanner = 2131230883;
		public static int assets_images_voicegenerate = 2131230884;
		public static int assets_images_walletbg = 2131230885;
		public static int assets_tabs_chat = 2131230886;
		public static int assets_tabs_chatactive = 2131230887;
		public static int assets_tabs_me = 2131230888;
		public static int assets_tabs_meactive = 2131230889;
		public static int assets_tabs_moments = 2131230890;
		public static int assets_tabs_momentsactive = 2131230891;
		public static int assets_voice_custombg = 2131230892;
		public static int assets_voice_customselectedbg = 2131230893;
		public static int assets_voice_entrybg = 2131230894;
		public static int assets_voice_voicecard = 2131230895;
		public static int default_avatar = 2131230934;
		public static int ic_launcher_background = 2131231042;
		public static int ic_notification_logo = 2131231050;
		public static int icon = 2131231055;
		public static int msg_widget_overlay = 2131231095;
		public static int msg_widget_preview = 2131231096;
		public static int node_modules_exporouter_assets_arrow_down = 2131231135;
		public static int node_modules_exporouter_assets_error = 2131231136;
		public static int node_modules_exporouter_assets_file = 2131231137;
		public static int node_modules_exporouter_assets_forward = 2131231138;
		public static int node_modules_exporouter_assets_pkg = 2131231139;
		public static int node_modules_exporouter_assets_sitemap = 2131231140;
		public static int node_modules_exporouter_assets_unmatched = 2131231141;
		public static int node_modules_reactnativeelementdropdown_src_assets_close = 2131231142;
		public static int node_modules_reactnativeelementdropdown_src_assets_down = 2131231143;
		public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231144;
		public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231145;
		public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231146;
		public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231147;
		public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231148;
		public static int node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231149;
		public static int node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231150;
		public static int node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231151;
		public static int node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231152;
		public static int node_modules_reactnavigation_nativestack_node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231153;
		public static int node_modules_reanimatedcolorpicker_lib_src_assets_angularluminance = 2131231154;
		public static int node_modules_reanimatedcolorpicker_lib_src_assets_arrowicon = 2131231155;
		public static int node_modules_reanimatedcolorpicker_lib_src_assets_blackgradient = 2131231156;
		public static int node_modules_reanimatedcolorpicker_lib_src_assets_blackradial = 2131231157;
		public static int node_modules_reanimatedcolorpicker_lib_src_assets_circularhue = 2131231158;
		public static int node_modules_reanimatedcolorpicker_lib_src_assets_grid = 2131231159;
		public static int node_modules_reanimatedcolorpicker_lib_src_assets_hue = 2131231160;
		public static int node_modules_reanimatedcolorpicker_lib_src_assets_transparenttexture = 2131231161;
		public static int rn_edit_text_material = 2131231184;
		public static int splashscreen_logo = 2131231194;

		private drawable() {}
	}

	@SuppressWarnings("unused")
	public static final class id {
		public static int card_container = 2131361944;
		public static int message_bcg = 2131362224;
		public static int message_content = 2131362225;
		public static int message_overlay = 2131362226;
		public static int user_name = 2131362570;
		public static int widget_container = 2131362597;

		private id() {}
	}

	@SuppressWarnings("unused")
	public static final class integer {
		public static int react_native_dev_server_port = 2131427398;

		private integer() {}
	}

	@SuppressWarnings("unused")
	public static final class layout {
		public static int msg_widget_layout = 2131558497;

		private layout() {}
	}

	@SuppressWarnings("unused")
	public static final class mipmap {
		public static int ic_launcher = 2131755008;
		public static int ic_launcher_background = 2131755009;
		public static int ic_launcher_foreground = 2131755010;
		public static int ic_launcher_monochrome = 2131755011;
		public static int ic_launcher_round = 2131755012;

		private mipmap() {}
	}

	@SuppressWarnings("unused")
	public static final class raw {
		public static int assets_fonts_quicksandbold = 2131886080;
		public static int assets_fonts_spacemonoregular = 2131886081;
		public static int keep = 2131886084;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 2131886085;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 2131886086;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 2131886087;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 2131886088;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 2131886089;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 2131886090;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 2131886091;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 2131886092;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 2131886093;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 2131886094;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 2131886095;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 2131886096;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 2131886097;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 2131886098;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 2131886099;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 2131886100;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 2131886101;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 2131886102;
		public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 2131886103;

		private raw() {}
	}

	@SuppressWarnings("unused")
	public static final class string {
		public static int app_name = 2131951645;
		public static int expo_runtime_version = 2131951778;
		public static int expo_splash_screen_resize_mode = 2131951779;
		public static int expo_splash_screen_status_bar_translucent = 2131951780;
		public static int react_native_dev_server_ip = 2131951935;
		public static int widget_description = 2131952063;

		private string() {}
	}

	@SuppressWarnings("unused")
	public static final class style {
		public static int AppTheme = 2132017167;
		public static int Theme_App_SplashScreen = 2132017742;

		private style() {}
	}

	@SuppressWarnings("unused")
	public static final class xml {
		public static int file_paths = 2132148226;
		public static int msg_widget = 2132148233;

		private xml() {}
	}

	private R() {}
}
