/*
 * Holds the event ids and Chinese labels used to record analytics events, grouped by screen. Each
 * group begins with a short ASCII id such as "td_home", followed by the labels of the actions
 * counted under it. The fields are public static and not final, so any code can reassign them.
 * Labels such as "详情页" and "分享" repeat across groups, so only the id tells those groups apart.
 */
package com.solbevo.doudian.utils;

public class UMengStatisticsUtils {

    //首页—探店统计
    public static String Statistics_td_id = "td_home";
    /**
     * Labels for the home page itself, its project list and a scout avatar tap, all under td_home.
     */
    public static String Statistics_td_home = "首页";
    public static String Statistics_td_project = "首页—项目列表";
    public static String Statistics_td_scout = "首页—星探头像";

    //探店详情页点击统计
    public static String Statistics_td_info_id = "td_info";
    /**
     * Actions on the td detail page, all reported under td_info.
     */
    public static String Statistics_td_info = "详情页";
    public static String Statistics_td_info_review = "获取小样";
    public static String Statistics_td_info_buyAll = "获取全案";
    public static String Statistics_td_info_contactScout = "查看更多";
    public static String Statistics_td_info_messageList = "留言列表";
    public static String Statistics_td_info_send = "发布留言";
    public static String Statistics_td_info_callcenter = "联系客服";
    public static String Statistics_td_info_collect = "收藏";

    //探店详情页点击统计--分享
    public static String Statistics_td_share = "分享";
    public static String Statistics_td_share_links = "案例链接分享";
    public static String Statistics_td_share_links_friends = "案例链接分享微信好友";
    public static String Statistics_td_share_links_CircleOfFriends = "案例链接分享朋友圈";
    public static String Statistics_td_share_poster = "海报分享";
    public static String Statistics_td_share_poster_friends = "海报分享微信好友";
    public static String Statistics_td_share_poster_CircleOfFriends = "海报分享朋友圈";
    //探店多点击事件
    public static String Statistics_td_videoPlay = "视频播放";
    public static String Statistics_td_videoButton = "视频切换";
    public static String Statistics_td_photoButton = "图片切换";
    public static String Statistics_td_photoClick = "头图点击";


    //首页—严选统计
    public static String Statistics_yx_id = "yx_home";
    /**
     * Same labels as the td home group, under the yx_home id instead.
     */
    public static String Statistics_yx_home = "首页";
    public static String Statistics_yx_project = "首页—项目列表";
    public static String Statistics_yx_yf = "首页—乙方头像";

    //全部项目详情页（乙方）
    public static String Statistics_yx_info_id = "yx_info";
    public static String Statistics_yx_info = "详情页";
    public static String Statistics_yx_info_review = "获取小样";
    public static String Statistics_yx_info_buyAll = "获取全案";
    public static String Statistics_yx_info_contact = "联系TA";
    public static String Statistics_yx_info_callcenter = "联系客服";
    public static String Statistics_yx_info_collect = "收藏";

    //严选详情页点击统计--分享
    public static String Statistics_yx_share = "分享";
    public static String Statistics_yx_share_links = "案例链接分享";
    public static String Statistics_yx_share_links_friends = "案例链接分享微信好友";
    public static String Statistics_yx_share_links_CircleOfFriends = "案例链接分享朋友圈";
    public static String Statistics_yx_share_poster = "海报分享";
    public static String Statistics_yx_share_poster_friends = "海报分享微信好友";
    public static String Statistics_yx_share_poster_CircleOfFriends = "海报分享朋友圈";
    //严选多点击事件
    public static String Statistics_yx_videoPlay = "视频播放";
    public static String Statistics_yx_videoButton = "视频切换";
    public static String Statistics_yx_photoButton = "图片切换";
    public static String Statistics_yx_photoClick = "头图点击";


    //星探信息页
    public static String Statistics_xt_info_id = "xt_info";
    /**
     * Scout profile page and taps on the scout's works, under xt_info.
     */
    public static String Statistics_xt_info = "星探信息";
    public static String Statistics_xt_works = "星探相关作品";//作品点击

    //乙方信息页
    public static String Statistics_yf_info_id = "yf_info";
    /**
     * Profile page of 乙方 under yf_info: opening it, tapping a client project and posting a
     * message.
     */
    public static String Statistics_yf_info = "乙方信息";//点进入
    public static String Statistics_yf_clientProjectList = "乙方客户项目列表";//客户点击
    public static String Statistics_yf_messages = "给他留言";//发布留言

    //小样界面
    public static String Statistics_xy_id = "xy";
    /**
     * Sample viewer under xy: browsing, viewing an image and saving.
     */
    public static String Statistics_xy = "小样浏览";
    public static String Statistics_xy_inage = "小样图片浏览";
    public static String Statistics_xy_save = "小样保存";

    //获取全案页面
    public static String Statistics_hqqa_id = "hqqa";
    /**
     * Full-case page under hqqa: showing it, the recipient email, sending, recharging and
     * membership items.
     */
    public static String Statistics_hqqa_show = "获取全案页";
    public static String Statistics_hqqa_email = "收件邮箱";
    public static String Statistics_hqqa_send = "发送全案";
    public static String Statistics_hqqa_recharge = "充值";
    public static String Statistics_hqqa_serviceItems = "会员服务项目";

    //充值页
    public static String Statistics_cz_id = "cz";

    /**
     * The recharge page, amount choices, the two payment methods and confirming, all under cz.
     */
    public static String Statistics_cz = "充值页";
    public static String Statistics_cz_rechargeItems = "充值金额";
    public static String Statistics_cz_zfb = "支付宝支付";
    public static String Statistics_cz_wxzf = "微信支付";
    public static String Statistics_cz_recharge = "确认充值";

    //搜索
    public static String Statistics_ss_id = "ss";
    /**
     * Search filters under ss: type and category for both 严选 and 探店, price range and the search
     * box.
     */
    public static String Statistics_ss = "搜索";
    public static String Statistics_ss_yx = "严选类型";
    public static String Statistics_ss_td = "探店类型";
    public static String Statistics_ss_yx_classification = "严选分类";
    public static String Statistics_ss_td_classification = "探店分类";
    public static String Statistics_ss_price = "价格区间";
    public static String Statistics_ss_searchBar = "搜索框";

    /**
     * The search screen itself has a separate id, ss_search, for hot searches and history.
     */
    public static String Statistics_ss_activity_id = "ss_search";
    public static String Statistics_ss_activity = "搜索页面";
    public static String Statistics_ss_hot = "热门搜索";
    public static String Statistics_ss_history = "历史记录";

    /**
     * The result list of a search and avatar taps within it, under ss_projectList.
     */
    public static String Statistics_ss_projectList_id = "ss_projectList";
    public static String Statistics_ss_projectList = "搜索列表";
    public static String Statistics_ss_face = "搜索列表头像";

    //信息页面
    public static String Statistics_xx_id = "xx";
    /**
     * Info page under xx, with separate project-list and avatar labels for 严选 and 探店 and a message
     * button.
     */
    public static String Statistics_xx_yx = "严选信息";
    public static String Statistics_xx_td = "探店信息";
    public static String Statistics_xx_yanxuan_projectList = "严选项目列表";
    public static String Statistics_xx_tandian_projectList = "探店项目列表";
    public static String Statistics_xx_yanxuanface = "严选头像";
    public static String Statistics_xx_dandianface = "探店头像";
    public static String Statistics_xx_messageButton = "留言按钮";

    //留言详情页面
    public static String Statistics_ly_messages_id = "ly_messages";
    /**
     * Message detail page labels, reported under ly_messages.
     */
    public static String Statistics_ly_messagesList = "留言列表";
    public static String Statistics_ly_activity = "留言页面";

    //我的页面
    public static String Statistics_wd_id = "wd";
    /**
     * My page under wd: profile settings, recharge, invites, favourites, spending records,
     * applications and settings.
     */
    public static String Statistics_wd = "我的页面";
    public static String Statistics_wd_personalInformation = "个人信息设置";
    public static String Statistics_wd_recharge = "充值";
    public static String Statistics_wd_invite = "邀请好友";
    public static String Statistics_wd_collect = "个人收藏";
    public static String Statistics_wd_record = "消费记录";
    public static String Statistics_wd_ApplyFor = "入驻申请";
    public static String Statistics_wd_setting = "系统设置";
    /**
     * Invite channels, split between 微信 and 朋友圈 like the share labels.
     */
    public static String Statistics_wd_invite_wx = "微信邀请好友";
    public static String Statistics_wd_invite_pyq ="朋友圈邀请好友";

    //入驻申请界面
    public static String Statistics_rzsq_yf_id = "rzsq";
    /**
     * Although its name ends in yf_id, rzsq heads all three application labels: 乙方, 星探 and
     * submitting for review.
     */
    public static String Statistics_rzsq_yf = "乙方";
    public static String Statistics_rzsq_xt = "星探";
    public static String Statistics_rzsq_sqsh = "申请审核";

    //系统设置
    public static String Statistics_xtsz_gy_id = "xtsz";
    /**
     * Likewise, xtsz_gy_id heads the about, clear-cache and logout labels.
     */
    public static String Statistics_xtsz_gy = "关于";
    public static String Statistics_xtsz_qkhc = "清空缓存";
    public static String Statistics_xtsz_tcdl = "退出登录";
}
