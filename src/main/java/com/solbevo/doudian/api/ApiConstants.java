/*
 * Builds the backend endpoint URLs as static strings when the class is initialized. Four bases
 * come from base(), which returns a fixed host unless the doudian.server system property is set.
 * When it is set, the property value plus a path segment takes the host's place. Endpoint fields
 * then append a method name to Post or CommPost, so every URL is fixed once the class has loaded.
 */
package com.solbevo.doudian.api;

import com.solbevo.doudian.utils.ConstantsUtils;

public class ApiConstants {

    /** The system property doudian.server (e.g. http://127.0.0.1:8765) points every base at the backend stand-in. */
    private static String base(String host, String path) {
        // Read once per base field during class initialization, so setting the property after
        // ApiConstants has loaded changes nothing.
        String server = System.getProperty("doudian.server");
        return server == null ? host : server + path;
    }

    /**
     * Post and CommPost must stay declared above the fields that append to them, because static
     * fields initialize in textual order; these fields are not final, and reassigning Post later
     * would not change URLs already built from it.
     */
    public static String Post = base("https://api.appservice.example/", "/api/");
    public static String CommPost = base("https://capi.appservice.example/", "/capi/");
    /**
     * The query string is appended after the base and includes ConstantsUtils.APPKEY as it reads
     * when this class initializes.
     */
    public static String UPLOAD = base("https://servlet.appservice.example/", "/servlet/") + "upload?acc=1&appKey=" + ConstantsUtils.APPKEY;
    public static String PREPAY = base("https://servlet.appservice.example/", "/servlet/") + "prepay/";

    //逛逛相关
    public static String getDouDianProjectList = Post + "getDouDianProjectList"; // 获取项目列表
    /**
     * Each endpoint is its base plus the remote method name, for example Post followed by
     * getDouDianProjectInfo.
     */
    public static String getDouDianProjectInfo = Post + "getDouDianProjectInfo"; // 获取项目详情
    public static String getDouDianNameCardInfo = Post + "getDouDianNameCardInfo"; // 获取个人方案详情
    public static String getDouDianCommentList = Post + "getDouDianCommentList"; // 获取项目评论列表
    public static String createDouDianUserComment = Post + "createDouDianUserComment"; // 创建项目评论
    public static String createUserBehaviorData = Post + "createUserBehaviorData"; // 行为采集激励器 --关注项目
    public static String getPurchasedList = Post + "getPurchasedList"; // 获取已经购买的专家运营商

    //购买设计师相关
    public static String getDouDianPayPackageList = Post + "getDouDianPayPackageList"; // 购买设计师渠道
    public static String payPackageService = Post + "payPackageService"; // 开通套餐
    public static String payProjectSampleAndWholeCase = Post + "payProjectSampleAndWholeCase"; // 开通样例或者全案渠道
    public static String getDouDianPictureList = Post + "getDouDianPictureList"; // 获取名片图片
    public static String getDouDianUserMemberInfo = Post + "getDouDianUserMemberInfo"; // 获取用户个人会员信息
    public static String getUserBehaviorList = Post + "getUserBehaviorList"; // 获取允许使用的功能列表

    //个人中心相关
    public static String createOrUpdateDouDianNameCard = Post + "createOrUpdateDouDianNameCard"; //创建或更新个人名片信息 接口
    public static String getMyInfo = Post + "getMyInfo"; // 获取个人中心状态
    public static String getDouDianTagList = Post + "getDouDianTagList"; // 获取标签
    public static String getUserConsumeList = Post + "getUserConsumeList"; // 获取收支明细
    public static String getDouDianSearchList = Post + "getDouDianSearchList"; // 搜索接口
    public static String getSPUList = Post + "getSPUList"; // 查询商品接口
    public static String updateUserInfoAvatar = Post + "updateUserInfoAvatar"; // 上传图片后获取url上传服务器
    public static String getUserBehaviorStatus = Post + "getUserBehaviorStatus"; // 查询是否已经关注过此项目
    public static String buildOrder = Post + "buildOrder"; // 生成订单
    public static String updateUserRegisterInfo = Post + "updateUserRegisterInfo";
    public static String getDouDianTopMsg = Post + "getDouDianTopMsg"; // 获取派单消息列表
    public static String payContacts = Post + "payContacts";
    public static String getActivityScore = Post + "getActivityScore";
    public static String getAppInit = Post + "getAppInit";
    public static String getMessageUserInfo = Post + "getMessageUserInfo";
    public static String getDouDianSearchWhere = Post + "getDouDianSearchWhere";
    public static String getWebSiteInMessages = Post + "getWebSiteInMessages"; // 获取渠道商信息(获取设计师头像)
    public static String updateNameCardInfo = Post + "updateNameCardInfo"; // 查看渠道商答复页面(更新设计师个人中心状态)

    /**
     * Category endpoints use the same Post base as the ones above.
     */
    public static String getCategoryList = Post + "getCategoryList"; // 获取分类
    public static String getProjectForCategoryIdList = Post + "getProjectForCategoryIdList"; // 查看项目（含分类）



    //登录相关
    public static String bindMobile = CommPost + "bindMobile";                  //绑定手机号
    /**
     * Login and account endpoints use the CommPost base instead of Post.
     */
    public static String sendSmsCodeOnly = CommPost + "sendSmsCodeOnly";        //发送验证码接口
    public static String smsLogin = CommPost + "smsLogin";                      //验证码登陆注册接口
    public static String getUserInfo = CommPost + "getUserInfo";                //获取用户信息（如果isLogin无法成功，即可判断未登录）
    public static String updateUserInfo = CommPost + "updateUserInfo";          //修改用户信息
    public static String logout = CommPost + "logout";                          //退出登陆
    public static String oAuth = CommPost + "oAuth";                            //第三方登陆
    public static String oAuthByAccess_Token = CommPost + "oAuthByAccess_Token";    //根据access_token第三方登陆


}
