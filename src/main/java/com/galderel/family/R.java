package com.galderel.family;

public final class R {
    private R() {}

    public static final class anim {
        public static final int error_view_shake = 0x7f010022;
        public static final int rotate_anim = 0x7f01002a;
        public static final int view_share_cycle = 0x7f01002d;

        private anim() {}
    }

    public static final class array {
        public static final int arr_item_text_edit_name = 0x7f030000;
        public static final int arr_permission_dialog_tip_tts = 0x7f030001;
        public static final int arr_permission_title = 0x7f030002;
        public static final int arr_permission_tts_tip = 0x7f030003;
        public static final int guide_step_1 = 0x7f030004;
        public static final int guide_step_2 = 0x7f030005;
        public static final int guide_step_3 = 0x7f030006;
        public static final int guide_step_4 = 0x7f030007;
        public static final int guide_step_5 = 0x7f030008;
        public static final int guide_step_6 = 0x7f030009;
        public static final int guide_step_7 = 0x7f03000a;
        public static final int guide_step_8 = 0x7f03000b;

        private array() {}
    }

    public static final class attr {
        public static final int bigSize = 0x7f040075;
        public static final int canShowView = 0x7f040097;
        public static final int chartType = 0x7f0400a2;
        public static final int circleColor = 0x7f0400c5;
        public static final int circleRadius = 0x7f0400c6;
        public static final int defaultPosition = 0x7f040144;
        public static final int itemCount = 0x7f040201;
        public static final int itemDrawable = 0x7f040202;
        public static final int itemHeight = 0x7f040204;
        public static final int itemWidth = 0x7f040220;
        public static final int letteSrpacing = 0x7f040270;
        public static final int lineColor = 0x7f040274;
        public static final int lineWidth = 0x7f040277;
        public static final int onlyView = 0x7f0402f6;
        public static final int selectItemItemHeight = 0x7f04033d;
        public static final int selectItemWidth = 0x7f04033e;
        public static final int selectPosition = 0x7f04033f;
        public static final int smallSize = 0x7f04035c;
        public static final int spacingText = 0x7f040360;
        public static final int standerSize = 0x7f0403a3;
        public static final int textFontColor = 0x7f040415;
        public static final int totalCount = 0x7f04044b;
        public static final int ttsText = 0x7f040461;

        private attr() {}
    }

    public static final class color {
        public static final int chart_color_0 = 0x7f060036;
        public static final int chart_color_1 = 0x7f060037;
        public static final int chart_color_2 = 0x7f060038;
        public static final int chart_color_3 = 0x7f060039;
        public static final int chart_color_4 = 0x7f06003a;
        public static final int chart_color_5 = 0x7f06003b;
        public static final int chart_color_6 = 0x7f06003c;
        public static final int color_333333 = 0x7f06004c;
        public static final int color_77D83A0D = 0x7f060057;
        public static final int color_99 = 0x7f0602da;
        public static final int color_999999 = 0x7f06005d;
        public static final int color_A9A9B1 = 0x7f0602db;
        public static final int color_D83A0D = 0x7f060068;
        public static final int color_E8E8E8 = 0x7f060071;
        public static final int color_F06100 = 0x7f060079;
        public static final int color_F7F5F4 = 0x7f060081;
        public static final int color_FE7E12 = 0x7f060089;
        public static final int color_FF8A09 = 0x7f06008b;
        public static final int color_FFB87C = 0x7f06008c;
        public static final int color_privacy_text = 0x7f060097;
        public static final int purple_200 = 0x7f0602b5;
        public static final int purple_500 = 0x7f0602b6;
        public static final int purple_700 = 0x7f0602b7;
        public static final int teal_200 = 0x7f0602c5;
        public static final int teal_700 = 0x7f0602c6;
        public static final int white = 0x7f0602d9;

        private color() {}
    }

    public static final class dimen {
        public static final int SIZE_17 = 0x7f070028;
        public static final int SIZE_7 = 0x7f070063;

        private dimen() {}
    }

    public static final class drawable {
        public static final int anim_common_loading_1 = 0x7f080055;
        public static final int anim_common_loading_small = 0x7f080057;
        public static final int anim_tts_play = 0x7f080058;
        public static final int bg_dialog_white_1 = 0x7f08005d;
        public static final int bg_edit_item_1 = 0x7f08005e;
        public static final int bg_et_2 = 0x7f08005f;
        public static final int bg_guide = 0x7f080060;
        public static final int bg_item_index_first = 0x7f080061;
        public static final int bg_item_white_1 = 0x7f080062;
        public static final int bg_item_white_fff = 0x7f080063;
        public static final int bg_login_phone_input_bg = 0x7f080064;
        public static final int bg_main_frag_1 = 0x7f080065;
        public static final int bg_new_msg_tip_count_bg = 0x7f080066;
        public static final int bg_qrcode = 0x7f080067;
        public static final int bg_shape_d83_normal_btn = 0x7f080068;
        public static final int bg_shape_login_999_r2 = 0x7f080069;
        public static final int bg_shape_login_qh = 0x7f08006a;
        public static final int bg_shape_white_stroke_9_r_3 = 0x7f08006f;
        public static final int bg_tab_select = 0x7f080070;
        public static final int bg_table_1 = 0x7f080071;
        public static final int bg_verify_code_1 = 0x7f080073;
        public static final int bt_bg_normal_t_f7 = 0x7f080076;
        public static final int bt_bg_normal_white_t = 0x7f080077;
        public static final int ic_about_1 = 0x7f080098;
        public static final int ic_about_2 = 0x7f080099;
        public static final int ic_about_3 = 0x7f08009a;
        public static final int ic_bt_cancel1 = 0x7f08009f;
        public static final int ic_bt_ok1 = 0x7f0800a0;
        public static final int ic_bt_ok2 = 0x7f0800a1;
        public static final int ic_bushu_count = 0x7f0800a4;
        public static final int ic_bushu_distance = 0x7f0800a5;
        public static final int ic_check_circle_check = 0x7f0800a6;
        public static final int ic_check_circle_uncheck = 0x7f0800a7;
        public static final int ic_close_2 = 0x7f0800ab;
        public static final int ic_close_update = 0x7f0800ac;
        public static final int ic_common_right_row = 0x7f0800af;
        public static final int ic_common_right_row_333 = 0x7f0800b0;
        public static final int ic_d_cancel1 = 0x7f0800b1;
        public static final int ic_d_ok1 = 0x7f0800b2;
        public static final int ic_delete_1 = 0x7f0800b3;
        public static final int ic_delete_theme = 0x7f0800b4;
        public static final int ic_down_1 = 0x7f0800b5;
        public static final int ic_drawable_notify = 0x7f0800b6;
        public static final int ic_edit = 0x7f0800b7;
        public static final int ic_empty_2 = 0x7f0800b8;
        public static final int ic_empty_3 = 0x7f0800b9;
        public static final int ic_guide_index_0 = 0x7f0800ba;
        public static final int ic_header_default = 0x7f0800bb;
        public static final int ic_header_family_default = 0x7f0800bc;
        public static final int ic_header_mine_default = 0x7f0800bd;
        public static final int ic_home_menu_add = 0x7f0800be;
        public static final int ic_home_menu_notify = 0x7f0800bf;
        public static final int ic_home_menu_permission = 0x7f0800c0;
        public static final int ic_icon_play_tts = 0x7f0800c1;
        public static final int ic_icon_play_tts0 = 0x7f0800c2;
        public static final int ic_icon_play_tts1 = 0x7f0800c3;
        public static final int ic_launcher_notify = 0x7f0800c5;
        public static final int ic_logo_splash = 0x7f0800c7;
        public static final int ic_mine_icon_about = 0x7f0800cb;
        public static final int ic_mine_icon_loginout = 0x7f0800cc;
        public static final int ic_mine_icon_setting = 0x7f0800cd;
        public static final int ic_mine_icon_update = 0x7f0800ce;
        public static final int ic_multiple_check = 0x7f0800d3;
        public static final int ic_multiple_uncheck = 0x7f0800d4;
        public static final int ic_nav_close_1 = 0x7f0800d5;
        public static final int ic_nav_home = 0x7f0800d6;
        public static final int ic_nav_home_uncheck = 0x7f0800d7;
        public static final int ic_nav_mine = 0x7f0800d8;
        public static final int ic_nav_mine_uncheck = 0x7f0800d9;
        public static final int ic_permisssion_icon_app = 0x7f0800da;
        public static final int ic_permisssion_icon_app_run = 0x7f0800db;
        public static final int ic_permisssion_icon_dianliang = 0x7f0800dc;
        public static final int ic_permisssion_icon_guiji = 0x7f0800dd;
        public static final int ic_permisssion_icon_jibu = 0x7f0800de;
        public static final int ic_permisssion_icon_liuliang = 0x7f0800df;
        public static final int ic_permisssion_icon_weilan = 0x7f0800e0;
        public static final int ic_qrcode_loading = 0x7f0800e1;
        public static final int ic_refresh_small = 0x7f0800e2;
        public static final int ic_refresh_theme = 0x7f0800e3;
        public static final int ic_refresh_theme_small = 0x7f0800e4;
        public static final int ic_rq_type_addfamily = 0x7f0800e5;
        public static final int ic_rq_type_protect = 0x7f0800e6;
        public static final int ic_setting_more_1 = 0x7f0800e7;
        public static final int ic_setting_more_2 = 0x7f0800e8;
        public static final int ic_setting_more_3 = 0x7f0800e9;
        public static final int ic_setting_more_4 = 0x7f0800ea;
        public static final int ic_setting_more_5 = 0x7f0800eb;
        public static final int ic_setting_more_6 = 0x7f0800ec;
        public static final int ic_setting_more_tts = 0x7f0800ed;
        public static final int ic_step_1 = 0x7f0800ee;
        public static final int ic_step_2 = 0x7f0800ef;
        public static final int ic_step_completed = 0x7f0800f0;
        public static final int ic_step_top_1 = 0x7f0800f1;
        public static final int ic_step_top_2 = 0x7f0800f2;
        public static final int ic_success_1 = 0x7f0800f3;
        public static final int ic_text_size_0 = 0x7f0800f4;
        public static final int ic_text_size_1 = 0x7f0800f5;
        public static final int ic_text_size_2 = 0x7f0800f6;
        public static final int ic_text_size_3 = 0x7f0800f7;
        public static final int ic_text_size_4 = 0x7f0800f8;
        public static final int ic_text_size_sys = 0x7f0800f9;
        public static final int ic_tip_1 = 0x7f0800fa;
        public static final int ic_tts_bg = 0x7f0800fb;
        public static final int ic_update = 0x7f0800fc;
        public static final int ic_wx_icon = 0x7f0800fd;
        public static final int icon_index = 0x7f08017b;
        public static final int marker2 = 0x7f08010e;
        public static final int nodata_tip1 = 0x7f08012a;
        public static final int sc_btn_common_ok = 0x7f08013d;
        public static final int sc_common_btn_text_white_selector = 0x7f08013e;
        public static final int sel_nav_home = 0x7f080142;
        public static final int sel_nav_mine = 0x7f080143;
        public static final int sel_page_index_default = 0x7f080144;
        public static final int selector_check_circle = 0x7f080146;
        public static final int selector_check_rectangle = 0x7f080147;
        public static final int selector_phone_login = 0x7f080149;
        public static final int shap_bg_bt_settextsize = 0x7f080152;
        public static final int shap_bg_dialog_toast = 0x7f080154;
        public static final int shap_bg_e6fff = 0x7f080155;
        public static final int shape_line = 0x7f080157;
        public static final int splash_view = 0x7f08015a;
        public static final int callenex_btn_bg = 0x7f08015b;
        public static final int textcolor_item_select = 0x7f080161;
        public static final int textcolor_select_white_333 = 0x7f080162;
        public static final int textcolor_tab_select = 0x7f080163;
        public static final int theme_btn_bg = 0x7f080164;

        private drawable() {}
    }

    public static final class id {
        public static final int aboutBt = 0x7f090017;
        public static final int addFriendBt = 0x7f09004e;
        public static final int appIconIv = 0x7f090055;
        public static final int appNameTv = 0x7f090056;
        public static final int backBt = 0x7f09005e;
        public static final int bindUserRv = 0x7f090063;
        public static final int birthdayTv = 0x7f090064;
        public static final int biv1 = 0x7f090065;
        public static final int bodyLayout = 0x7f090067;
        public static final int bottomIv = 0x7f090069;
        public static final int bt0 = 0x7f09006b;
        public static final int bt1 = 0x7f09006c;
        public static final int bt2 = 0x7f09006d;
        public static final int bt3 = 0x7f09006e;
        public static final int bt4 = 0x7f09006f;
        public static final int bt5 = 0x7f090070;
        public static final int bt6 = 0x7f090071;
        public static final int bt7 = 0x7f090072;
        public static final int btn_confirm = 0x7f090073;
        public static final int btn_delete = 0x7f090074;
        public static final int btn_log = 0x7f090075;
        public static final int btn_restart_app = 0x7f090076;
        public static final int btn_save = 0x7f090077;
        public static final int btn_update_avatar = 0x7f090078;
        public static final int btv1 = 0x7f090079;
        public static final int btv2 = 0x7f09007a;
        public static final int cancelBt = 0x7f09007c;
        public static final int cancelTv = 0x7f09007e;
        public static final int centerLayout = 0x7f090084;
        public static final int changePhoneBt = 0x7f090089;
        public static final int chartView = 0x7f09008a;
        public static final int checkBox = 0x7f09008b;
        public static final int civ1 = 0x7f090096;
        public static final int clause_back = 0x7f090097;
        public static final int clearBt = 0x7f090098;
        public static final int closeBt = 0x7f09009d;
        public static final int cloudRb = 0x7f09009e;
        public static final int cloudVoicerRg = 0x7f09009f;
        public static final int codeEt = 0x7f0900a0;
        public static final int container = 0x7f0900a7;
        public static final int contentIv = 0x7f0900a9;
        public static final int contentLayout = 0x7f0900aa;
        public static final int contentTv = 0x7f0900ac;
        public static final int contentTv1 = 0x7f0900ad;
        public static final int ctv1 = 0x7f0900b2;
        public static final int ctv2 = 0x7f0900b3;
        public static final int currentTextTv = 0x7f0900b4;
        public static final int dataRv = 0x7f0900b8;
        public static final int deleteAccountBt = 0x7f0900be;
        public static final int deleteBt = 0x7f0900bf;
        public static final int descLayout = 0x7f0900c1;
        public static final int descTextTv = 0x7f0900c2;
        public static final int descTv = 0x7f0900c3;
        public static final int descTv2 = 0x7f0900c4;
        public static final int dialogView = 0x7f0900ca;
        public static final int editIconBt = 0x7f0900de;
        public static final int editLineBg = 0x7f0900df;
        public static final int editMobile = 0x7f0900e0;
        public static final int editNickName = 0x7f0900e1;
        public static final int editPass = 0x7f0900e2;
        public static final int editPassOld = 0x7f0900e3;
        public static final int editPassRe = 0x7f0900e4;
        public static final int edit_remark = 0x7f0900e7;
        public static final int emptyView = 0x7f0900eb;
        public static final int errorTipTv = 0x7f0900f4;
        public static final int familyUserAddBt = 0x7f0900f9;
        public static final int familyUserAddIv = 0x7f0900fa;
        public static final int familyUserAddTv = 0x7f0900fb;
        public static final int footerTextBt = 0x7f090108;
        public static final int forgetBt = 0x7f09010a;
        public static final int forgetPassBt = 0x7f09010b;
        public static final int fragment_container = 0x7f09010c;
        public static final int guideBt = 0x7f090117;
        public static final int guideContentView = 0x7f090118;
        public static final int guideLayout = 0x7f090119;
        public static final int headerIv = 0x7f09011b;
        public static final int iconIv = 0x7f090122;
        public static final int iconLayout = 0x7f090123;
        public static final int imageView = 0x7f090129;
        public static final int index = 0x7f09012e;
        public static final int itemContentLayout = 0x7f090137;
        public static final int itemExpandIv = 0x7f090138;
        public static final int itemLayout = 0x7f090139;
        public static final int itemLayout1 = 0x7f09013a;
        public static final int item_title = 0x7f09013b;
        public static final int iv = 0x7f09013d;
        public static final int iv1 = 0x7f09013e;
        public static final int ivAvatar = 0x7f09013f;
        public static final int iv_avatar = 0x7f090141;
        public static final int iv_close = 0x7f090143;
        public static final int iv_img = 0x7f090144;
        public static final int lAbout = 0x7f090147;
        public static final int lChangeMobile = 0x7f090148;
        public static final int lLoginOut = 0x7f090149;
        public static final int lNewPhone = 0x7f09014b;
        public static final int lPermissionDesc = 0x7f09014c;
        public static final int lRevoke = 0x7f09014d;
        public static final int lSetting = 0x7f09014e;
        public static final int lSolar = 0x7f09014f;
        public static final int latEt = 0x7f090151;
        public static final int launcherIv = 0x7f090152;
        public static final int layout_content = 0x7f090154;
        public static final int leftBt = 0x7f090156;
        public static final int leftTv = 0x7f090158;
        public static final int likeView = 0x7f090159;
        public static final int line = 0x7f09015a;
        public static final int line1 = 0x7f09015b;
        public static final int line2 = 0x7f09015c;
        public static final int lineChartView = 0x7f09015e;
        public static final int lineView = 0x7f09015f;
        public static final int lngEt = 0x7f090163;
        public static final int loadingAnimIv = 0x7f090168;
        public static final int localRb = 0x7f09016b;
        public static final int localVoicerRg = 0x7f09016c;
        public static final int loginBt = 0x7f09016d;
        public static final int loginLayout = 0x7f09016e;
        public static final int loginTipTv = 0x7f09016f;
        public static final int login_agree_layout = 0x7f090170;
        public static final int login_agreement = 0x7f090171;
        public static final int login_checkbox = 0x7f090172;
        public static final int login_edit_ll = 0x7f090173;
        public static final int login_nav_back = 0x7f090174;
        public static final int login_number = 0x7f090175;
        public static final int login_provider = 0x7f090176;
        public static final int login_submit = 0x7f090177;
        public static final int login_submit_check = 0x7f090178;
        public static final int login_switch_tv = 0x7f090179;
        public static final int mActionBar = 0x7f09017a;
        public static final int mBootTimeTv = 0x7f09017b;
        public static final int mDataRv = 0x7f09017c;
        public static final int mLoadingPb = 0x7f09017f;
        public static final int maskView = 0x7f090185;
        public static final int month = 0x7f09019e;
        public static final int moreBt = 0x7f0901a5;
        public static final int moreSet = 0x7f0901a6;
        public static final int nameEt = 0x7f0901c1;
        public static final int nameTv = 0x7f0901c2;
        public static final int nav_container = 0x7f0901c3;
        public static final int newAppVersionTipView = 0x7f0901cc;
        public static final int newNotifyCountTipTv = 0x7f0901cd;
        public static final int newView = 0x7f0901ce;
        public static final int nickNameEt = 0x7f0901cf;
        public static final int nickNameTv = 0x7f0901d0;
        public static final int noDealLayout = 0x7f0901d1;
        public static final int noUpdateTv = 0x7f0901d3;
        public static final int noUserDataViewStub = 0x7f0901d4;
        public static final int okBt = 0x7f0901dd;
        public static final int okTv = 0x7f0901de;
        public static final int passLayout = 0x7f0901e8;
        public static final int passwordLayout = 0x7f0901e9;
        public static final int permissionBt = 0x7f0901ef;
        public static final int permissionIv = 0x7f0901f0;
        public static final int permissionTv = 0x7f0901f1;
        public static final int phoneEt = 0x7f0901f2;
        public static final int phoneTv = 0x7f0901f3;
        public static final int progressIv = 0x7f0901f7;
        public static final int progressbar = 0x7f0901fa;
        public static final int protectedDayTv = 0x7f0901fb;
        public static final int qrCodeIv = 0x7f0901fc;
        public static final int qrLayout = 0x7f0901fd;
        public static final int qrLoadingPb = 0x7f0901fe;
        public static final int refreshFooter = 0x7f090202;
        public static final int refreshHeader = 0x7f090203;
        public static final int refreshLayout = 0x7f090204;
        public static final int refreshLoadingView = 0x7f090205;
        public static final int refreshQrBt = 0x7f090206;
        public static final int relation_ll = 0x7f090207;
        public static final int requestNotifyBt = 0x7f090208;
        public static final int requestNotifyIv = 0x7f090209;
        public static final int requestNotifyTv = 0x7f09020a;
        public static final int requestTimeTv = 0x7f09020b;
        public static final int requestTipTv = 0x7f09020c;
        public static final int rightBt = 0x7f09020f;
        public static final int rightRow1 = 0x7f090210;
        public static final int rightTv = 0x7f090212;
        public static final int rootContentView = 0x7f090215;
        public static final int rootLl = 0x7f090216;
        public static final int saveBt = 0x7f09021b;
        public static final int scrollView = 0x7f090224;
        public static final int secretProtocolBt = 0x7f090230;
        public static final int seekbar = 0x7f090231;
        public static final int selectContactBt = 0x7f090232;
        public static final int selectPhotoBt = 0x7f090233;
        public static final int sendSmsBt = 0x7f090237;
        public static final int setPassBt = 0x7f090238;
        public static final int setPassWordBt = 0x7f090239;
        public static final int setSysTextBt = 0x7f09023a;
        public static final int settingUserTv = 0x7f09023b;
        public static final int sexManBt = 0x7f09023c;
        public static final int sexTv = 0x7f09023d;
        public static final int sexWomanBt = 0x7f09023e;
        public static final int shareView = 0x7f09023f;
        public static final int smsBt = 0x7f090248;
        public static final int smsCodeBt = 0x7f090249;
        public static final int splashRoot = 0x7f090250;
        public static final int srl_classics_center = 0x7f09025a;
        public static final int srl_classics_title = 0x7f09025c;
        public static final int srl_classics_update = 0x7f09025d;
        public static final int statusIv = 0x7f090266;
        public static final int statusLayout = 0x7f090267;
        public static final int statusTv = 0x7f090268;
        public static final int stepChartView = 0x7f090269;
        public static final int stepCountIv = 0x7f09026a;
        public static final int stepCountTv = 0x7f09026b;
        public static final int stepDistanceIv = 0x7f09026c;
        public static final int stepDistanceTv = 0x7f09026d;
        public static final int callenex_login_provider = 0x7f090270;
        public static final int callenex_login_switch_tv = 0x7f090271;
        public static final int callenex_login_web_bg_layout = 0x7f090272;
        public static final int callenex_login_web_nav_iv = 0x7f090273;
        public static final int callenex_login_web_nav_layout = 0x7f090274;
        public static final int callenex_login_web_nav_title = 0x7f090275;
        public static final int callenex_login_webview = 0x7f090276;
        public static final int switchBt = 0x7f090279;
        public static final int switchTv = 0x7f09027a;
        public static final int switchView = 0x7f09027b;
        public static final int sysSelectLayout = 0x7f09027c;
        public static final int tab0 = 0x7f09027d;
        public static final int tab1 = 0x7f09027e;
        public static final int tab2 = 0x7f09027f;
        public static final int tabItemIcon = 0x7f090280;
        public static final int tabItemTitle = 0x7f090281;
        public static final int tabLayout = 0x7f090282;
        public static final int tabNewMsg = 0x7f090284;
        public static final int table1 = 0x7f090285;
        public static final int tag_index_id = 0x7f09028a;
        public static final int takePhotoBt = 0x7f090294;
        public static final int text1 = 0x7f09029a;
        public static final int text2 = 0x7f09029b;
        public static final int text3 = 0x7f09029c;
        public static final int textLeftTv = 0x7f09029e;
        public static final int textRightTv = 0x7f0902a0;
        public static final int textSizeSetBt = 0x7f0902a1;
        public static final int textSizeTv = 0x7f0902a2;
        public static final int textTv = 0x7f0902a7;
        public static final int textView = 0x7f0902a8;
        public static final int textView3 = 0x7f0902a9;
        public static final int textView4 = 0x7f0902aa;
        public static final int timeTv = 0x7f0902b6;
        public static final int tipIv = 0x7f0902b7;
        public static final int tipTv = 0x7f0902b8;
        public static final int titleTv = 0x7f0902bb;
        public static final int todayStepView = 0x7f0902bd;
        public static final int topIv = 0x7f0902c6;
        public static final int ttsPlayBt = 0x7f0902d1;
        public static final int ttsSetBt = 0x7f0902d2;
        public static final int ttsSwitch = 0x7f0902d3;
        public static final int ttsView = 0x7f0902d4;
        public static final int tv1 = 0x7f0902df;
        public static final int tv2 = 0x7f0902e0;
        public static final int tvCancel = 0x7f0902e1;
        public static final int tvContent = 0x7f0902e2;
        public static final int tvCountDownTimer = 0x7f0902e3;
        public static final int tvErrorTip = 0x7f0902e4;
        public static final int tvMobile = 0x7f0902e5;
        public static final int tvMobileTip = 0x7f0902e6;
        public static final int tvParent = 0x7f0902e7;
        public static final int tvPassLogin = 0x7f0902e8;
        public static final int tvPermissionDesc = 0x7f0902e9;
        public static final int tvSendLogin = 0x7f0902ea;
        public static final int tvSendSms = 0x7f0902eb;
        public static final int tvSendSmsOriginal = 0x7f0902ec;
        public static final int tvSubmit = 0x7f0902ed;
        public static final int tvSwitchOneLogin = 0x7f0902ee;
        public static final int tvTip = 0x7f0902ef;
        public static final int tv_cancel = 0x7f0902f1;
        public static final int tv_content = 0x7f0902f2;
        public static final int tv_edit_permission = 0x7f0902f3;
        public static final int tv_ok = 0x7f0902f4;
        public static final int tv_qx = 0x7f0902f6;
        public static final int tv_sub_title = 0x7f0902f8;
        public static final int tv_tip = 0x7f0902f9;
        public static final int tv_title = 0x7f0902fa;
        public static final int tv_version = 0x7f0902fb;
        public static final int tv_yh = 0x7f0902fc;
        public static final int tv_ys = 0x7f0902fd;
        public static final int typeIv = 0x7f0902fe;
        public static final int typeRg = 0x7f0902ff;
        public static final int updateBt = 0x7f090304;
        public static final int updateReadmeBt = 0x7f090305;
        public static final int useProtocolBt = 0x7f090307;
        public static final int userCountTv = 0x7f090308;
        public static final int userHeadIv = 0x7f090309;
        public static final int userInfoLayout = 0x7f09030a;
        public static final int userIv = 0x7f09030b;
        public static final int userNameTv = 0x7f09030c;
        public static final int userNickNameTv = 0x7f09030d;
        public static final int userPhoneTv = 0x7f09030e;
        public static final int userSelectTtsView = 0x7f09030f;
        public static final int vbottom = 0x7f090314;
        public static final int verifyCodeView = 0x7f090315;
        public static final int view = 0x7f090316;
        public static final int viewContentLayout = 0x7f090317;
        public static final int viewLayout = 0x7f090318;
        public static final int viewQrCodeIv = 0x7f090319;
        public static final int view_login_check = 0x7f09031a;
        public static final int vtopView = 0x7f090321;
        public static final int web = 0x7f090322;
        public static final int week = 0x7f090323;
        public static final int welcomeTv = 0x7f090324;
        public static final int wvDay = 0x7f090329;
        public static final int wvMonth = 0x7f09032d;
        public static final int wvYear = 0x7f09032f;
        public static final int wxShareBt = 0x7f090331;
        public static final int xiaofengBt = 0x7f090332;
        public static final int xiaoyanBt = 0x7f090333;

        private id() {}
    }

    public static final class layout {
        public static final int activity_about = 0x7f0c001c;
        public static final int activity_account_change_mobile = 0x7f0c001d;
        public static final int activity_account_change_new_mobile = 0x7f0c001e;
        public static final int activity_account_security = 0x7f0c001f;
        public static final int activity_add_familu_user = 0x7f0c0020;
        public static final int activity_add_familu_user_share = 0x7f0c0021;
        public static final int activity_add_family_user_contact = 0x7f0c0022;
        public static final int activity_all_login = 0x7f0c0023;
        public static final int activity_app_update = 0x7f0c0024;
        public static final int activity_app_version = 0x7f0c0025;
        public static final int activity_avatar_pre = 0x7f0c0026;
        public static final int activity_change_phone = 0x7f0c0027;
        public static final int activity_change_phone_1 = 0x7f0c0028;
        public static final int activity_cmd = 0x7f0c0029;
        public static final int activity_crop = 0x7f0c002a;
        public static final int activity_dialog_view_tip_s1 = 0x7f0c002b;
        public static final int activity_edit_family_member = 0x7f0c002c;
        public static final int activity_edit_family_user_1 = 0x7f0c002d;
        public static final int activity_edit_userinfo = 0x7f0c002e;
        public static final int activity_forget_pass_step1 = 0x7f0c002f;
        public static final int activity_forget_pass_step2 = 0x7f0c0030;
        public static final int activity_loading = 0x7f0c0031;
        public static final int activity_location_rail = 0x7f0c0032;
        public static final int activity_login_first = 0x7f0c0033;
        public static final int activity_login_one_yd = 0x7f0c0034;
        public static final int activity_login_pass = 0x7f0c0035;
        public static final int activity_login_phone = 0x7f0c0036;
        public static final int activity_login_verify_code = 0x7f0c0037;
        public static final int activity_main = 0x7f0c0038;
        public static final int activity_password_set = 0x7f0c0039;
        public static final int activity_permission_instruction = 0x7f0c003a;
        public static final int activity_permission_manager = 0x7f0c003b;
        public static final int activity_refresh_test = 0x7f0c003c;
        public static final int activity_request_notify = 0x7f0c003d;
        public static final int activity_restart_app = 0x7f0c003e;
        public static final int activity_revoke_account = 0x7f0c003f;
        public static final int activity_set_password = 0x7f0c0040;
        public static final int activity_setting = 0x7f0c0041;
        public static final int activity_splash = 0x7f0c0042;
        public static final int activity_super_start_permission = 0x7f0c0043;
        public static final int activity_super_start_permission_v1 = 0x7f0c0044;
        public static final int activity_test_map = 0x7f0c0045;
        public static final int activity_textsizeset = 0x7f0c0046;
        public static final int activity_tts_set = 0x7f0c0047;
        public static final int activity_update_desc = 0x7f0c0048;
        public static final int activity_update_desc_detail = 0x7f0c0049;
        public static final int activity_web = 0x7f0c004a;
        public static final int activity_ys = 0x7f0c004b;
        public static final int basic_tab_item_view = 0x7f0c004c;
        public static final int custom_marker_view = 0x7f0c0051;
        public static final int dialog_login_agreement_tip = 0x7f0c0064;
        public static final int dialog_login_agreement_tip_onekey = 0x7f0c0065;
        public static final int dialog_tip_iv_text_1 = 0x7f0c0067;
        public static final int dialog_tip_success_iv_tv = 0x7f0c0068;
        public static final int dialog_toast_iv_text_1 = 0x7f0c0069;
        public static final int dialog_update_avatar_menu = 0x7f0c006a;
        public static final int dialog_view_common_tip_ok_cancel = 0x7f0c006b;
        public static final int dialog_view_date_picker = 0x7f0c006c;
        public static final int dialog_view_select_sex = 0x7f0c006e;
        public static final int dialog_view_tip_input_phone = 0x7f0c006f;
        public static final int dialog_view_tip_pick_or_input_contact = 0x7f0c0070;
        public static final int dialog_view_tip_s1 = 0x7f0c0071;
        public static final int dialog_view_tip_tts_openfailed = 0x7f0c0072;
        public static final int dialog_view_tip_with_permission_title = 0x7f0c0073;
        public static final int dialog_view_tip_with_tts = 0x7f0c0074;
        public static final int dialog_view_tip_with_tts_title = 0x7f0c0075;
        public static final int fragment_home = 0x7f0c0076;
        public static final int fragment_home_no_binduser_card = 0x7f0c0077;
        public static final int fragment_splash = 0x7f0c0078;
        public static final int guide_base_view = 0x7f0c0079;
        public static final int guide_index_start = 0x7f0c007a;
        public static final int guide_index_step = 0x7f0c007b;
        public static final int guide_index_step_attop = 0x7f0c007c;
        public static final int guide_step_content = 0x7f0c007d;
        public static final int item_location_rail = 0x7f0c007e;
        public static final int item_per_instru = 0x7f0c007f;
        public static final int item_permission_switch = 0x7f0c0080;
        public static final int item_permission_switch_footer = 0x7f0c0081;
        public static final int item_permission_switch_footer_line = 0x7f0c0082;
        public static final int item_permission_switch_footer_line1 = 0x7f0c0083;
        public static final int item_permission_switch_user = 0x7f0c0084;
        public static final int item_request_notify_family = 0x7f0c0085;
        public static final int item_super_start_permission = 0x7f0c0086;
        public static final int item_update_desc = 0x7f0c0087;
        public static final int item_view_user_bind_list = 0x7f0c0088;
        public static final int mine_fragment = 0x7f0c009c;
        public static final int password_change_mobile = 0x7f0c00c1;
        public static final int refresh_home_classics_header = 0x7f0c00c2;
        public static final int callenex_activity_agreement = 0x7f0c00d0;
        public static final int test_activity_power_usage = 0x7f0c00d3;
        public static final int title_layout = 0x7f0c00e3;
        public static final int view_empty_view_icon_text = 0x7f0c00e8;
        public static final int view_launcher_title_icon = 0x7f0c00e9;
        public static final int view_permission_user_list = 0x7f0c00ea;
        public static final int view_protected = 0x7f0c00eb;
        public static final int view_step_chart = 0x7f0c00ee;
        public static final int view_verify_code_common = 0x7f0c00ef;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0008;
        public static final int ic_permission_call = 0x7f0e0009;
        public static final int ic_permission_chucunshezhi = 0x7f0e000a;
        public static final int ic_permission_dingwei = 0x7f0e000b;
        public static final int ic_permission_luyin = 0x7f0e000c;
        public static final int ic_permission_phone = 0x7f0e000d;
        public static final int ic_permission_rili = 0x7f0e000e;
        public static final int ic_permission_xiangji = 0x7f0e000f;
        public static final int ic_permission_ziyuan = 0x7f0e0010;
        public static final int ic_settings_bluetooth = 0x7f0e0012;
        public static final int ic_settings_cell_standby = 0x7f0e0013;
        public static final int ic_settings_display = 0x7f0e0014;
        public static final int ic_settings_phone_idle = 0x7f0e0015;
        public static final int ic_settings_voice_calls = 0x7f0e0016;
        public static final int ic_settings_wifi = 0x7f0e0017;
        public static final int nav_icon_new = 0x7f0e001f;
        public static final int nav_icon_pre = 0x7f0e0020;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f10001d;
        public static final int delete = 0x7f10002d;
        public static final int guide_start_tts = 0x7f100034;
        public static final int open = 0x7f100082;
        public static final int qubsyqj = 0x7f10008c;
        public static final int str_about_ac_title = 0x7f1000a0;
        public static final int str_addfamily_loading_share_qecode = 0x7f1000a1;
        public static final int str_addfamily_loading_share_qecode_failed = 0x7f1000a2;
        public static final int str_addfamily_user_add_desc = 0x7f1000a3;
        public static final int str_addfamily_user_bt_smsadd = 0x7f1000a4;
        public static final int str_addfamily_user_bt_wxadd = 0x7f1000a5;
        public static final int str_addfamily_user_err_load_failed = 0x7f1000a6;
        public static final int str_addfamily_user_iknow = 0x7f1000a7;
        public static final int str_addfamily_user_load_err_ex = 0x7f1000a8;
        public static final int str_addfamily_user_not_phone_number = 0x7f1000a9;
        public static final int str_addfamily_user_qrcode_not_download = 0x7f1000aa;
        public static final int str_addfamily_user_refresh_failed_click_retry = 0x7f1000ab;
        public static final int str_addfamily_user_refresh_qr = 0x7f1000ac;
        public static final int str_addfamily_user_share = 0x7f1000ad;
        public static final int str_addfamily_user_text_tip = 0x7f1000ae;
        public static final int str_addfamily_user_tip_ex_not_install = 0x7f1000af;
        public static final int str_addfamily_user_title = 0x7f1000b0;
        public static final int str_avatarpre_bt_change = 0x7f1000b1;
        public static final int str_avatarpre_bt_save = 0x7f1000b2;
        public static final int str_avatarpre_get_permission_camera = 0x7f1000b3;
        public static final int str_avatarpre_get_permission_file = 0x7f1000b4;
        public static final int str_avatarpre_title = 0x7f1000b5;
        public static final int str_avatarpre_upload_failed = 0x7f1000b6;
        public static final int str_avatarpre_upload_success = 0x7f1000b7;
        public static final int str_close = 0x7f1000b8;
        public static final int str_crop_bt_completed = 0x7f1000b9;
        public static final int str_crop_img_error = 0x7f1000ba;
        public static final int str_crop_title = 0x7f1000bb;
        public static final int str_doing_close = 0x7f1000bc;
        public static final int str_doing_open = 0x7f1000bd;
        public static final int str_download_err_file = 0x7f1000be;
        public static final int str_edit_family_1_edit_remark = 0x7f1000bf;
        public static final int str_edit_family_1_edit_remark_success = 0x7f1000c0;
        public static final int str_edit_family_1_length_tip = 0x7f1000c1;
        public static final int str_edit_family_1_title = 0x7f1000c2;
        public static final int str_edit_family_1_wsn = 0x7f1000c3;
        public static final int str_edit_family_dialog_confirm_unbind_tip = 0x7f1000c4;
        public static final int str_edit_family_nickname = 0x7f1000c5;
        public static final int str_edit_family_phone = 0x7f1000c6;
        public static final int str_edit_family_protect_day = 0x7f1000c7;
        public static final int str_edit_family_set_nickname_tip = 0x7f1000c8;
        public static final int str_edit_family_unbind = 0x7f1000c9;
        public static final int str_edit_family_unbind_failed = 0x7f1000ca;
        public static final int str_edit_family_unbind_success = 0x7f1000cb;
        public static final int str_edit_family_unbinding = 0x7f1000cc;
        public static final int str_edit_user_input_tip = 0x7f1000cd;
        public static final int str_edit_user_man = 0x7f1000ce;
        public static final int str_edit_user_name_length_tip = 0x7f1000cf;
        public static final int str_edit_user_not_set = 0x7f1000d0;
        public static final int str_edit_user_save_failed = 0x7f1000d1;
        public static final int str_edit_user_save_success = 0x7f1000d2;
        public static final int str_edit_user_saveing = 0x7f1000d3;
        public static final int str_edit_user_sex_not_set = 0x7f1000d4;
        public static final int str_edit_user_title = 0x7f1000d5;
        public static final int str_edit_user_woman = 0x7f1000d6;
        public static final int str_failed_try_agrin = 0x7f1000d7;
        public static final int str_loading = 0x7f1000d8;
        public static final int str_loc_rail_delete_failed = 0x7f1000d9;
        public static final int str_loc_rail_delete_success = 0x7f1000da;
        public static final int str_loc_rail_dialog_tip = 0x7f1000db;
        public static final int str_loc_rail_dialog_tip_tts = 0x7f1000dc;
        public static final int str_loc_rail_empty_tip = 0x7f1000dd;
        public static final int str_loc_rail_item_race = 0x7f1000de;
        public static final int str_loc_rail_load_failed = 0x7f1000df;
        public static final int str_loc_rail_set_name = 0x7f1000e0;
        public static final int str_loc_rail_title = 0x7f1000e1;
        public static final int str_login_change_login_failed = 0x7f1000e2;
        public static final int str_login_failed = 0x7f1000e3;
        public static final int str_login_ing = 0x7f1000e4;
        public static final int str_login_phone_changeing = 0x7f1000e5;
        public static final int str_login_phone_input_error = 0x7f1000e6;
        public static final int str_login_phone_input_phone_tip = 0x7f1000e7;
        public static final int str_login_phone_login = 0x7f1000e8;
        public static final int str_login_phone_register_tip = 0x7f1000e9;
        public static final int str_login_phone_sendsms_failed = 0x7f1000ea;
        public static final int str_login_phone_sendsms_ing = 0x7f1000eb;
        public static final int str_login_phone_sendsms_success = 0x7f1000ec;
        public static final int str_login_phone_tip_text = 0x7f1000ed;
        public static final int str_login_success = 0x7f1000ee;
        public static final int str_login_vcode_err = 0x7f1000ef;
        public static final int str_login_vcode_err_106 = 0x7f1000f0;
        public static final int str_login_vcode_err_113 = 0x7f1000f1;
        public static final int str_login_vcode_err_204 = 0x7f1000f2;
        public static final int str_login_vcode_login = 0x7f1000f3;
        public static final int str_login_vcode_login_success = 0x7f1000f4;
        public static final int str_login_vcode_retry = 0x7f1000f5;
        public static final int str_login_vcode_second = 0x7f1000f6;
        public static final int str_login_vcode_sendsms_failed = 0x7f1000f7;
        public static final int str_login_vcode_sendsms_ok = 0x7f1000f8;
        public static final int str_login_vcode_sms_tip = 0x7f1000f9;
        public static final int str_main_tab_home = 0x7f1000fa;
        public static final int str_main_tab_mine = 0x7f1000fb;
        public static final int str_net_error_next_retry = 0x7f1000fc;
        public static final int str_notice_title = 0x7f1000fd;
        public static final int str_open = 0x7f1000fe;
        public static final int str_permission_title = 0x7f1000ff;
        public static final int str_permission_tp_no_family = 0x7f100100;
        public static final int str_protected_content_1 = 0x7f100101;
        public static final int str_protected_content_2 = 0x7f100102;
        public static final int str_query_weilan = 0x7f100103;
        public static final int str_request_notify_canceling = 0x7f100104;
        public static final int str_request_notify_empty_text = 0x7f100105;
        public static final int str_request_notify_oking = 0x7f100106;
        public static final int str_request_notify_operate_failed = 0x7f100107;
        public static final int str_request_notify_operate_success = 0x7f100108;
        public static final int str_request_notify_status_cancel = 0x7f100109;
        public static final int str_request_notify_status_ok = 0x7f10010a;
        public static final int str_request_notify_title = 0x7f10010b;
        public static final int str_restart_app_msg = 0x7f10010c;
        public static final int str_title_update = 0x7f10010d;
        public static final int str_tts_addfamily_user_tts = 0x7f10010e;
        public static final int str_tts_tip_add_family_user = 0x7f10010f;
        public static final int str_update_need_update = 0x7f100110;
        public static final int str_update_tip_downloading = 0x7f100111;
        public static final int str_update_tip_tts = 0x7f100112;
        public static final int str_update_tip_tts_no = 0x7f100113;
        public static final int str_update_version = 0x7f100114;
        public static final int str_web_tip_ssl_error1 = 0x7f100115;
        public static final int tts_about_app = 0x7f100125;

        private string() {}
    }

    public static final class style {
        public static final int ActionBackButtonFullScreenStyle = 0x7f110000;
        public static final int ActionBackButtonStyle1 = 0x7f110001;
        public static final int AppThemeTranslate = 0x7f11000e;
        public static final int AppThemeTranslate_NoAnimation = 0x7f11000f;
        public static final int AutoTextStyle12 = 0x7f110010;
        public static final int AutoTextStyle14 = 0x7f110011;
        public static final int AutoTextStyle16 = 0x7f110012;
        public static final int AutoTextStyle18 = 0x7f110013;
        public static final int AutoTextStyle20 = 0x7f110014;
        public static final int AutoTextStyle24 = 0x7f110015;
        public static final int DialogRootLayoutStyle1 = 0x7f110120;
        public static final int ItemButtonStyle = 0x7f110123;
        public static final int LineStyle1 = 0x7f110126;
        public static final int MyAppTheme = 0x7f11013b;
        public static final int MyAppTheme_Main = 0x7f11013c;
        public static final int NoAnimation = 0x7f11013d;
        public static final int NormalActivityTheme = 0x7f11013f;
        public static final int Theme_FamilyProtected = 0x7f110234;
        public static final int textMedium = 0x7f110445;

        private style() {}
    }

    public static final class styleable {
        public static final int FontSizeView_bigSize = 0x00000000;
        public static final int FontSizeView_circleColor = 0x00000001;
        public static final int FontSizeView_circleRadius = 0x00000002;
        public static final int FontSizeView_defaultPosition = 0x00000003;
        public static final int FontSizeView_lineColor = 0x00000004;
        public static final int FontSizeView_lineWidth = 0x00000005;
        public static final int FontSizeView_smallSize = 0x00000006;
        public static final int FontSizeView_standerSize = 0x00000007;
        public static final int FontSizeView_textFontColor = 0x00000008;
        public static final int FontSizeView_totalCount = 0x00000009;
        public static final int HomeHeader_canShowView = 0;
        public static final int LetterSpacingTextView_letteSrpacing = 0x00000000;
        public static final int LetterSpacingTextView_spacingText = 0x00000001;
        public static final int PageIndexView_itemCount = 0x00000000;
        public static final int PageIndexView_itemDrawable = 0x00000001;
        public static final int PageIndexView_itemHeight = 0x00000002;
        public static final int PageIndexView_itemWidth = 0x00000003;
        public static final int PageIndexView_selectItemItemHeight = 0x00000004;
        public static final int PageIndexView_selectItemWidth = 0x00000005;
        public static final int PageIndexView_selectPosition = 0x00000006;
        public static final int StepChartView_chartType = 0;
        public static final int TtsView_onlyView = 0;
        public static final int TtsView_ttsText = 1;
        public static final int[] FontSizeView = {
            R.attr.bigSize,
            R.attr.circleColor,
            R.attr.circleRadius,
            R.attr.defaultPosition,
            R.attr.lineColor,
            R.attr.lineWidth,
            R.attr.smallSize,
            R.attr.standerSize,
            R.attr.textFontColor,
            R.attr.totalCount
        };
        public static final int[] HomeHeader = {
            R.attr.canShowView
        };
        public static final int[] LetterSpacingTextView = {
            R.attr.letteSrpacing,
            R.attr.spacingText
        };
        public static final int[] PageIndexView = {
            R.attr.itemCount,
            R.attr.itemDrawable,
            R.attr.itemHeight,
            R.attr.itemWidth,
            R.attr.selectItemItemHeight,
            R.attr.selectItemWidth,
            R.attr.selectPosition
        };
        public static final int[] StepChartView = {
            R.attr.chartType
        };
        public static final int[] TtsView = {
            R.attr.onlyView,
            R.attr.ttsText
        };

        private styleable() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;
        public static final int file_paths_public = 0x7f130002;
        public static final int network_security_config = 0x7f130004;

        private xml() {}
    }
}
