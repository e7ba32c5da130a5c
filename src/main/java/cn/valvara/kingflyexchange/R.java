package cn.valvara.kingflyexchange;

public final class R {

    public static final class anim {
        public static final int in2 = 2130968576;
        public static final int out2 = 2130968577;
        public static final int push_back_in = 2130968578;
        public static final int push_back_out = 2130968579;
        public static final int push_left_in = 2130968580;
        public static final int push_left_out = 2130968581;
        public static final int push_right_in = 2130968582;
        public static final int push_right_out = 2130968583;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int black = 2131034113;
        public static final int blue = 2131034114;
        public static final int button_bg_no = 2131034132;
        public static final int color_bg = 2131034131;
        public static final int color_black = 2131034133;
        public static final int color_less_blue = 2131034130;
        public static final int color_line = 2131034136;
        public static final int color_ptz_blue = 2131034135;
        public static final int color_white = 2131034134;
        public static final int gold = 2131034121;
        public static final int grey = 2131034116;
        public static final int grey2 = 2131034117;
        public static final int pls_talk_normal = 2131034118;
        public static final int search_hint = 2131034119;
        public static final int tblue = 2131034115;
        public static final int transparent = 2131034120;
        public static final int tuya_1 = 2131034123;
        public static final int tuya_2 = 2131034124;
        public static final int tuya_3 = 2131034125;
        public static final int tuya_4 = 2131034126;
        public static final int tuya_5 = 2131034127;
        public static final int tuya_6 = 2131034128;
        public static final int tuya_7 = 2131034129;
        public static final int wf_item = 2131034122;
        public static final int white = 2131034112;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
        public static final int text_normal_size = 2131099650;
        public static final int text_title_size = 2131099651;
    }

    public static final class drawable {
        public static final int auth_follow_cb_chd = 2130837504;
        public static final int auth_follow_cb_unc = 2130837505;
        public static final int auth_title_back = 2130837506;
        public static final int btn_back_nor = 2130837507;
        public static final int btn_cancel_back = 2130837508;
        public static final int edittext_back = 2130837509;
        public static final int err = 2130837510;
        public static final int exc_main_1 = 2130837511;
        public static final int exc_main_1b = 2130837512;
        public static final int exc_main_2 = 2130837513;
        public static final int exc_main_2b = 2130837514;
        public static final int exc_main_3 = 2130837515;
        public static final int exc_main_3b = 2130837516;
        public static final int exc_main_4 = 2130837517;
        public static final int exc_main_4b = 2130837518;
        public static final int exc_main_unbar = 2130837519;
        public static final int exc_main_upbar = 2130837520;
        public static final int exc_main_upbtn = 2130837521;
        public static final int gray_point = 2130837522;
        public static final int ic_launcher = 2130837523;
        public static final int img_cancel = 2130837524;
        public static final int kfs_more_red = 2130837525;
        public static final int kfs_msg_tshare = 2130837526;
        public static final int kfs_red_more = 2130837527;
        public static final int logo_douban = 2130837528;
        public static final int logo_dropbox = 2130837529;
        public static final int logo_email = 2130837530;
        public static final int logo_evernote = 2130837531;
        public static final int logo_facebook = 2130837532;
        public static final int logo_flickr = 2130837533;
        public static final int logo_foursquare = 2130837534;
        public static final int logo_googleplus = 2130837535;
        public static final int logo_instagram = 2130837536;
        public static final int logo_kaixin = 2130837537;
        public static final int logo_line = 2130837538;
        public static final int logo_linkedin = 2130837539;
        public static final int logo_mingdao = 2130837540;
        public static final int logo_neteasemicroblog = 2130837541;
        public static final int logo_pinterest = 2130837542;
        public static final int logo_qq = 2130837543;
        public static final int logo_qzone = 2130837544;
        public static final int logo_renren = 2130837545;
        public static final int logo_shortmessage = 2130837546;
        public static final int logo_sinaweibo = 2130837547;
        public static final int logo_sohumicroblog = 2130837548;
        public static final int logo_sohusuishenkan = 2130837549;
        public static final int logo_tencentweibo = 2130837550;
        public static final int logo_tumblr = 2130837551;
        public static final int logo_twitter = 2130837552;
        public static final int logo_vkontakte = 2130837553;
        public static final int logo_wechat = 2130837554;
        public static final int logo_wechatfavorite = 2130837555;
        public static final int logo_wechatmoments = 2130837556;
        public static final int logo_yixin = 2130837557;
        public static final int logo_yixinmoments = 2130837558;
        public static final int logo_youdao = 2130837559;
        public static final int pin = 2130837560;
        public static final int sala_msg_back = 2130837561;
        public static final int sh_wel_sel1 = 2130837562;
        public static final int sh_wel_sel2 = 2130837563;
        public static final int share_vp_back = 2130837564;
        public static final int ssdk_auth_title_back = 2130837565;
        public static final int ssdk_back_arr = 2130837566;
        public static final int ssdk_logo = 2130837567;
        public static final int ssdk_oks_shake_to_share_back = 2130837568;
        public static final int ssdk_oks_yaoyiyao = 2130837569;
        public static final int ssdk_title_div = 2130837570;
        public static final int title_back = 2130837571;
        public static final int title_shadow = 2130837572;
        public static final int wel1 = 2130837573;
        public static final int wel2 = 2130837574;
        public static final int wel3 = 2130837575;
        public static final int wel4 = 2130837576;
        public static final int white_point = 2130837577;
    }

    public static final class id {
        public static final int err = 2131296262;
        public static final int exc_glay = 2131296265;
        public static final int exc_glay_b1 = 2131296268;
        public static final int exc_glay_b2 = 2131296269;
        public static final int exc_glay_b3 = 2131296270;
        public static final int exc_glay_t = 2131296267;
        public static final int exc_glay_ul = 2131296266;
        public static final int exc_main_pro = 2131296259;
        public static final int exc_main_tbtn = 2131296257;
        public static final int exc_main_title = 2131296258;
        public static final int exc_main_upbtn = 2131296260;
        public static final int exc_more_head = 2131296279;
        public static final int exc_more_lay = 2131296278;
        public static final int exc_pro = 2131296264;
        public static final int exc_unbar = 2131296263;
        public static final int exc_upbar = 2131296256;
        public static final int progress = 2131296289;
        public static final int sala_more_redbtn = 2131296287;
        public static final int sala_more_redmore = 2131296288;
        public static final int sala_more_redtip = 2131296286;
        public static final int sala_more_sharebg = 2131296284;
        public static final int sala_more_sharebgimg = 2131296285;
        public static final int sala_more_sharelay = 2131296283;
        public static final int sh_wel_img1 = 2131296274;
        public static final int sh_wel_img2 = 2131296275;
        public static final int sh_wel_img3 = 2131296276;
        public static final int sh_wel_img4 = 2131296277;
        public static final int sh_wel_lay2 = 2131296273;
        public static final int share_btn1 = 2131296293;
        public static final int share_btn1_img = 2131296294;
        public static final int share_btn2 = 2131296295;
        public static final int share_btn2_img = 2131296296;
        public static final int share_btn3 = 2131296297;
        public static final int share_btn3_img = 2131296298;
        public static final int share_btn4 = 2131296299;
        public static final int share_btn4_img = 2131296300;
        public static final int share_btn5 = 2131296301;
        public static final int share_btn5_img = 2131296302;
        public static final int share_btn6 = 2131296303;
        public static final int share_btn6_img = 2131296304;
        public static final int share_btn7 = 2131296305;
        public static final int share_btn7_img = 2131296306;
        public static final int share_btn8 = 2131296307;
        public static final int share_btn8_img = 2131296308;
        public static final int share_btn9 = 2131296309;
        public static final int share_btn9_img = 2131296310;
        public static final int share_cen = 2131296292;
        public static final int share_lay = 2131296290;
        public static final int share_unlay = 2131296291;
        public static final int title_more_back = 2131296280;
        public static final int title_more_btn = 2131296282;
        public static final int title_more_text = 2131296281;
        public static final int ub1 = 2131296312;
        public static final int ub2 = 2131296314;
        public static final int ub4 = 2131296317;
        public static final int ub5 = 2131296319;
        public static final int ubl1 = 2131296311;
        public static final int ubl2 = 2131296313;
        public static final int ubl3 = 2131296315;
        public static final int ubl4 = 2131296316;
        public static final int ubl5 = 2131296318;
        public static final int webview = 2131296261;
        public static final int wel = 2131296271;
        public static final int wel_fil = 2131296272;
    }

    public static final class layout {
        public static final int main = 2130903040;
        public static final int progresss = 2130903041;
        public static final int share_lay = 2130903042;
        public static final int unbar = 2130903043;
    }

    public static final class string {
        public static final int action_settings = 2131165248;
        public static final int app_name = 2131165247;
        public static final int cancel = 2131165184;
        public static final int douban = 2131165224;
        public static final int dropbox = 2131165234;
        public static final int email = 2131165219;
        public static final int evernote = 2131165226;
        public static final int facebook = 2131165215;
        public static final int finish = 2131165185;
        public static final int flickr = 2131165232;
        public static final int foursquare = 2131165229;
        public static final int google_plus_client_inavailable = 2131165203;
        public static final int googleplus = 2131165228;
        public static final int hello_world = 2131165249;
        public static final int instagram = 2131165236;
        public static final int instagram_client_inavailable = 2131165206;
        public static final int kaixin = 2131165218;
        public static final int line = 2131165240;
        public static final int line_client_inavailable = 2131165208;
        public static final int linkedin = 2131165227;
        public static final int list_friends = 2131165193;
        public static final int mingdao = 2131165239;
        public static final int mingdao_share_content = 2131165243;
        public static final int multi_share = 2131165189;
        public static final int neteasemicroblog = 2131165223;
        public static final int pinterest = 2131165231;
        public static final int pinterest_client_inavailable = 2131165205;
        public static final int pull_to_refresh = 2131165195;
        public static final int qq = 2131165230;
        public static final int qq_client_inavailable = 2131165204;
        public static final int qzone = 2131165211;
        public static final int refreshing = 2131165197;
        public static final int release_to_refresh = 2131165196;
        public static final int renren = 2131165217;
        public static final int select_one_plat_at_least = 2131165192;
        public static final int shake2share = 2131165198;
        public static final int share = 2131165188;
        public static final int share_canceled = 2131165191;
        public static final int share_completed = 2131165190;
        public static final int share_failed = 2131165194;
        public static final int share_to = 2131165187;
        public static final int share_to_mingdao = 2131165244;
        public static final int share_to_qq = 2131165242;
        public static final int share_to_qzone = 2131165241;
        public static final int share_to_qzone_default = 2131165245;
        public static final int sharing = 2131165186;
        public static final int shortmessage = 2131165220;
        public static final int sinaweibo = 2131165209;
        public static final int sohumicroblog = 2131165221;
        public static final int sohusuishenkan = 2131165222;
        public static final int tencentweibo = 2131165210;
        public static final int tumblr = 2131165233;
        public static final int twitter = 2131165216;
        public static final int use_login_button = 2131165246;
        public static final int vkontakte = 2131165235;
        public static final int website = 2131165200;
        public static final int wechat = 2131165212;
        public static final int wechat_client_inavailable = 2131165202;
        public static final int wechatfavorite = 2131165214;
        public static final int wechatmoments = 2131165213;
        public static final int weibo_oauth_regiseter = 2131165199;
        public static final int weibo_upload_content = 2131165201;
        public static final int yixin = 2131165237;
        public static final int yixin_client_inavailable = 2131165207;
        public static final int yixinmoments = 2131165238;
        public static final int youdao = 2131165225;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int KingFlyTheme = 2131230725;
        public static final int about_content_style = 2131230723;
        public static final int about_title_style = 2131230722;
        public static final int bg_style = 2131230724;
    }
}
