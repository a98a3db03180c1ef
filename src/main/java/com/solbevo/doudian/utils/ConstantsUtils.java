/*
 * One holder class of public static fields: final ones are constants, while the non-final ones act
 * as app-wide mutable state that any class can read or overwrite, with no synchronization or
 * persistence here.
 */
package com.solbevo.doudian.utils;

/**
 * 描    述：全局常量与运行时状态（用户信息、引导标记、接口请求用词、分享文案、购买状态索引）
 */
public class ConstantsUtils {

    // 用户信息，登录后写入
    public static String USER_ID = "";
    /**
     * A separate field from USER_ID; writing one never updates the other, so code that sets the
     * user id has to set whichever one its readers use.
     */
    public static String userId = "";
    public static String USER_EMAIL = "";
    public static String USER_AVATAR = "";
    public static String USER_NAME = "";
    public static String USER_POST = "";
    public static String USER_PHONE = "";
    public static String USER_INVITE_CODE = "";

    // 首次进入与引导标记，由 MyApp 从 SharedPreferences 读入
    public static boolean IS_FIRST = true;
    /**
     * These start true at every process launch and change only when assigned; this class neither
     * reads nor writes SharedPreferences.
     */
    public static boolean isFirstGuidu1 = true;
    public static boolean isFirstGuidu2 = true;
    public static boolean isFirstGuiduViewOf = true;
    public static boolean isFirstGuiduFind = true;

    // 第三方平台的应用标识
    public static final String WX_APP_ID = "wx_doudian_app";
    public static final String QQ_APP_ID = "1000000000";
    public static final String QQ_OAUTHKEY = "qq";
    public static final String LEANCLOUD_APPID = "doudian-chat";
    public static final String LEANCLOUD_APPKEY = "doudian-chat-key";
    public static final String APPKEY = "doudian";

    // 接口请求用词（后台按这些字符串识别类型）
    public static final String TANDIAN_TEXT = "TanDian";                 // 探店
    /**
     * static final Strings with literal values are compile-time constants, so javac copies them
     * into every class that uses them; changing one means recompiling those classes as well.
     */
    public static final String YANXUAN_TEXT = "YanXuan";                 // 严选
    public static final String CHENGJIU_TEXT = "ChengJiu";               // 成就标签 / 注册第二步
    public static final String XUQIU_TEXT = "XuQiu";                     // 需求标签 / 注册第一步
    public static final String SHANGCHANG_TEXT = "ShanChang";            // 擅长类型标签
    public static final String RECI_TEXT = "ReCi";                       // 热词
    public static final String USER_TAGCLASS_TEXT = "UserTag";           // 用户标签
    public static final String USER_HOTTAGCLASS_TEXT = "UserHotTag";     // 热门标签
    public static final String SEARCH_TAGCLASS_TEXT = "SearchTag";       // 搜索标签
    public static final String COLLECTION_TEXT = "Collection";           // 收藏
    public static final String NOT_COLLECTION_TEXT = "NotCollection";    // 取消收藏
    public static final String TOP_TEXT = "Top";                         // 推荐置顶
    public static final String PROJECT_TYPE_XIAOYANG_TEXT = "Sample";    // 小样
    public static final String PROJECT_TYPE_QUANAN_TEXT = "WholeCase";   // 全案
    public static final String PICTURE_TYPE_XIAOYANG_TEXT = "SamplePicture"; // 小样图片

    // 分享文案与链接，部分由接口返回后改写
    public static String SHARE_DEFAULT_TITLE = "斗店";
    public static String SHARE_DEFAULT_CONTENT = "发现好店与严选案例";
    public static String SHARE_IMAGE_DEFAULT_TITLE = "斗店";
    public static String SHARE_IMAGE_DEFAULT_CONTENT = "邀请你一起来斗店";
    public static String SHARE_DEFAULT_WX_CODE_IMAGE = "";
    public static String MY_SHARE_DEFAULT_IMAGE = "";
    public static String SHARE_LINK_XINGTANTITLE = "斗店星探名片";
    public static String SHARE_LINK = "https://share.appservice.example/project?type=";
    public static String SHARE_STAR_LINK = "https://share.appservice.example/star?cardId=";
    public static String SHARE_COMPANY_LINK = "https://share.appservice.example/company?cardId=";
    public static String CONTACT_CUSTOMER_SERVICE = "4000000000";

    // 分页
    public static final int PAGEINTDX = 1;
    public static final int PAGESIZE = 10;

    // 主页切换类型：1 探店，2 严选
    public static int MAIN_SWITCH_TYPE = 1;

    // 弹窗动画样式
    public static final int STYLE_ANIMATION_200 = 200;
    public static final int STYLE_ANIMATION_201 = 201;

    // 购买状态索引
    public static final int success_index = 0;          // 已购买，可查看案例
    public static final int dianfu_index = 1;           // 单独出售，斗点支付
    public static final int jiekou_dianfu_index = 2;    // 接口返回：斗点支付
    public static final int huiyuan_index = 3;          // 会员可获取
    public static final int jiekou_huiyuan_index = 4;   // 接口返回：会员
    public static final int mianfei_index = 5;          // 免费
    public static final int huiyuan_xiaoyang_index = 6; // 会员小样
}
