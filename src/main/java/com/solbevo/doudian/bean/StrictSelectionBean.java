/*
 * Holds the Gson-parsed response of a project list request: the top-level bean wraps one
 * StrictSelectionResult, whose data and recommendList are lists of PageStarResult. A
 * PageStarResult links to a NameCardInfoData, a CustomerArrData and several ExtendsPrototypesData,
 * and a name card in turn lists customers and full projects, so the same few classes form a tree
 * that can nest projects within projects. No class has constructors or validation; every field is
 * filled by Gson through reflection, so anything may be null or zero. All nested types implement
 * Serializable, because Java serialization of a bean walks this whole graph and fails with
 * NotSerializableException on any member type that does not.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 严选/探店项目列表：result.data 是本页项目，result.recommendList 是推荐项目（只在普通列表里有）。
 * The nested classes are shared with the other beans. Field names are the JSON keys.
 */
public class StrictSelectionBean extends ParentBean implements Serializable {

    /**
     * Null when the response has no result key, since Gson leaves absent fields at their Java
     * default, so getResult() may return null.
     */
    private StrictSelectionResult result;

    public StrictSelectionResult getResult() { return result; }

    public static class StrictSelectionResult implements Serializable {
        /**
         * Read from the key result inside the result object; a missing key gives false, the same
         * as an explicit false.
         */
        private boolean result;
        /**
         * The items on this page; null rather than an empty list when the key is absent, so
         * iterating it needs a null test first.
         */
        private List<PageStarResult> data;
        /**
         * Gson never substitutes an empty list, so this stays null for every response that carries
         * no recommendations.
         */
        private List<PageStarResult> recommendList;

        public boolean isResult() { return result; }
        public List<PageStarResult> getData() { return data; }
        public List<PageStarResult> getRecommendList() { return recommendList; }
    }

    /**
     * 一条严选/探店项目（列表项与详情共用）。toString contains the id: StrictSelectionAdapter finds
     * recommended items by searching the joined list text for it.
     */
    public static class PageStarResult implements Serializable {
        /**
         * The field names keep the JSON keys' exact casing because Gson maps keys to fields by
         * name; renaming ProjectName to projectName, for example, would leave it null after every
         * parse.
         */
        private String id;
        private String ProjectName;
        private String ProjectType;
        private String ProjectDescription;
        private String PreviewImageUrl;
        private String NameCardUserId;
        private String XiaoYangCount;
        /**
         * Primitive fields cannot be null: a missing key leaves 0 or false, so an absent price
         * reads as 0. A quoted number such as "15" still parses into an int, but a non-numeric
         * string makes Gson throw, which OkHttpHelper turns into onError.
         */
        private int SampleBuyPrice;
        private int WholeCaseBuyPrice;
        private int CommentCount;
        /**
         * Declared long, so values beyond the int range parse without overflow; 0 when the key is
         * missing.
         */
        private long CreateTime;
        private long ReleaseTime;
        private boolean IsMyProject;
        private boolean OnlyBuy;
        private boolean UserPayPackageUseStatus;
        private boolean HasSampleBuy;
        private boolean HasWholeCaseBuy;
        /**
         * Null when the JSON has no Tags key; otherwise getTags returns this very list, so a
         * caller that modifies it changes the bean.
         */
        private List<String> Tags;
        private CustomerArrData Company_Info;
        private NameCardInfoData NameCardInfo;
        /**
         * Same type as the enclosing class, so a project can embed another project's full record;
         * Gson follows the nesting as deep as the JSON goes, and a null here ends it.
         */
        private PageStarResult Project_Info;
        /**
         * Goodwill and UserImpression reuse the extended-attribute shape, so only those
         * ExtendsPrototypesData fields whose keys appear in the nested object get values.
         */
        private ExtendsPrototypesData Goodwill;
        private ExtendsPrototypesData UserImpression;
        private ExtendsPrototypesData ExtendsPrototypes;

        public String getId() { return id; }
        public String getProjectName() { return ProjectName; }
        public String getProjectType() { return ProjectType; }
        public String getProjectDescription() { return ProjectDescription; }
        public String getPreviewImageUrl() { return PreviewImageUrl; }
        public String getNameCardUserId() { return NameCardUserId; }
        public String getXiaoYangCount() { return XiaoYangCount; }
        public int getSampleBuyPrice() { return SampleBuyPrice; }
        public int getWholeCaseBuyPrice() { return WholeCaseBuyPrice; }
        public int getCommentCount() { return CommentCount; }
        public long getCreateTime() { return CreateTime; }
        public long getReleaseTime() { return ReleaseTime; }
        public boolean getIsMyProject() { return IsMyProject; }
        public boolean isOnlyBuy() { return OnlyBuy; }
        public boolean isUserPayPackageUseStatus() { return UserPayPackageUseStatus; }
        public boolean isHasSampleBuy() { return HasSampleBuy; }
        public boolean isHasWholeCaseBuy() { return HasWholeCaseBuy; }
        public List<String> getTags() { return Tags; }
        public CustomerArrData getCompany_Info() { return Company_Info; }
        public NameCardInfoData getNameCardInfo() { return NameCardInfo; }
        public PageStarResult getProject_Info() { return Project_Info; }
        public ExtendsPrototypesData getGoodwill() { return Goodwill; }
        public ExtendsPrototypesData getUserImpression() { return UserImpression; }
        public ExtendsPrototypesData getExtendsPrototypes() { return ExtendsPrototypes; }

        @Override
        public String toString() {
            // A null id prints as the text null; keeping the id='…' part unchanged preserves the
            // text that the adapter searches.
            return "PageStarResult{id='" + id + "', ProjectName='" + ProjectName + "'}";
        }
    }

    /**
     * 乙方名片.
     */
    public static class NameCardInfoData implements Serializable {
        private String id;
        private String UserId;
        private String ContactsTrueName;
        private String ContactsPosition;
        private String NameCardTitle;
        private String ContactsMobile;
        private String ContactsEmail;
        private String ContactsPhone;
        private String ContactsDescription;
        private String LogoUrl;
        private String Qualifications;
        private String RecommandReason;
        private boolean HasContactsBuy;
        private boolean IsMyProject;
        /**
         * CustomerArr and ProjectInfoArr let a name card carry its customers, each with its own
         * project list, and full project records, so this class and PageStarResult reference each
         * other.
         */
        private List<CustomerArrData> CustomerArr;
        private List<PageStarResult> ProjectInfoArr;
        private ExtendsPrototypesData ExtendsPrototypes;

        public String getId() { return id; }
        public String getUserId() { return UserId; }
        public String getContactsTrueName() { return ContactsTrueName; }
        public String getContactsPosition() { return ContactsPosition; }
        public String getNameCardTitle() { return NameCardTitle; }
        public String getContactsMobile() { return ContactsMobile; }
        public String getContactsEmail() { return ContactsEmail; }
        public String getContactsPhone() { return ContactsPhone; }
        public String getContactsDescription() { return ContactsDescription; }
        public String getLogoUrl() { return LogoUrl; }
        public String getQualifications() { return Qualifications; }
        public String getRecommandReason() { return RecommandReason; }
        public boolean isHasContactsBuy() { return HasContactsBuy; }
        public boolean isMyProject() { return IsMyProject; }
        public List<CustomerArrData> getCustomerArr() { return CustomerArr; }
        public List<PageStarResult> getProjectInfoArr() { return ProjectInfoArr; }
        public ExtendsPrototypesData getExtendsPrototypes() { return ExtendsPrototypes; }
    }

    /**
     * 客户（公司）及其项目；also the project's Company_Info.
     */
    public static class CustomerArrData implements Serializable {
        private String CompanyName;
        private String CompanyLogoUrl;
        /**
         * ProjectArr holds only an id and a name per project, a lighter form than PageStarResult;
         * null when the key is absent.
         */
        private List<ProjectArrData> ProjectArr;

        public String getCompanyName() { return CompanyName; }
        public String getCompanyLogoUrl() { return CompanyLogoUrl; }
        public List<ProjectArrData> getProjectArr() { return ProjectArr; }
    }

    /**
     * 客户的项目.
     */
    public static class ProjectArrData implements Serializable {
        private String id;
        private String ProjectName;

        public String getId() { return id; }
        public String getProjectName() { return ProjectName; }
    }

    /**
     * 扩展属性，shared by many beans; also the shape of Goodwill and UserImpression. Every field is optional.
     */
    public static class ExtendsPrototypesData implements Serializable {
        /**
         * Only the two Chengyijin fields have setters, so code can write a title and description
         * into a parsed instance; every other field is read-only after parsing.
         */
        private String Title_Chengyijin;
        private String Description_Chengyijin;
        private String Position;
        private String Email;
        private String Avatar;
        private String NickName;
        private String SincerityGold;
        private String ZuJiZongShu;
        /**
         * Counts such as StoreNum are Strings; Gson reads a JSON number into a String field as its
         * text, so 12 and "12" both parse to the string 12.
         */
        private String StoreNum;
        private String StoresName;
        private String Address;
        private String Acreage;
        private String City;
        private String State;
        private String ProjectVideoUrl;
        private int ImagesNumber;
        private String AuthorityName;
        private String AuthorityPosition;
        private String AuthorityComments;
        private String AuthorityHeadImageUrl;
        private String AgentShopNumber;
        private String ManyPayNumber;
        private String TelNumber;
        private String PayNumber;
        private String AgentShopNumberCount;
        private String ManyPayNumberCount;
        private int PayPackageType;
        private int RechargeType;
        private int ExchangeVirtualCurrency;
        private int ReturnVirtualCurrency;
        /**
         * Longs, so large values parse without overflow; both are 0 when the key is missing.
         */
        private long ActivityStarTime;
        private long ActivityEndTime;
        /**
         * Each boolean flag reads false both when its key is false and when it is missing.
         */
        private boolean QuanAnBuy;
        private boolean XiaoYangBuy;
        private boolean LianXiRenBuy;
        private boolean Top;
        private boolean ZhiZhao;
        private boolean HeTong;
        private boolean FaPiao;
        private boolean JiaFang;
        private int Score;

        public String getTitle_Chengyijin() { return Title_Chengyijin; }
        public void setTitle_Chengyijin(String Title_Chengyijin) { this.Title_Chengyijin = Title_Chengyijin; }
        public String getDescription_Chengyijin() { return Description_Chengyijin; }
        public void setDescription_Chengyijin(String Description_Chengyijin) { this.Description_Chengyijin = Description_Chengyijin; }
        public String getPosition() { return Position; }
        public String getEmail() { return Email; }
        public String getAvatar() { return Avatar; }
        public String getNickName() { return NickName; }
        public String getSincerityGold() { return SincerityGold; }
        public String getZuJiZongShu() { return ZuJiZongShu; }
        public String getStoreNum() { return StoreNum; }
        public String getStoresName() { return StoresName; }
        public String getAddress() { return Address; }
        public String getAcreage() { return Acreage; }
        public String getCity() { return City; }
        public String getState() { return State; }
        public String getProjectVideoUrl() { return ProjectVideoUrl; }
        public int getImagesNumber() { return ImagesNumber; }
        public String getAuthorityName() { return AuthorityName; }
        public String getAuthorityPosition() { return AuthorityPosition; }
        public String getAuthorityComments() { return AuthorityComments; }
        public String getAuthorityHeadImageUrl() { return AuthorityHeadImageUrl; }
        public String getAgentShopNumber() { return AgentShopNumber; }
        public String getManyPayNumber() { return ManyPayNumber; }
        public String getTelNumber() { return TelNumber; }
        public String getPayNumber() { return PayNumber; }
        public String getAgentShopNumberCount() { return AgentShopNumberCount; }
        public String getManyPayNumberCount() { return ManyPayNumberCount; }
        public int getPayPackageType() { return PayPackageType; }
        public int getRechargeType() { return RechargeType; }
        public int getExchangeVirtualCurrency() { return ExchangeVirtualCurrency; }
        public int getReturnVirtualCurrency() { return ReturnVirtualCurrency; }
        public long getActivityStarTime() { return ActivityStarTime; }
        public long getActivityEndTime() { return ActivityEndTime; }
        public boolean isQuanAnBuy() { return QuanAnBuy; }
        public boolean isXiaoYangBuy() { return XiaoYangBuy; }
        public boolean isLianXiRenBuy() { return LianXiRenBuy; }
        public boolean isTop() { return Top; }
        public boolean isZhiZhao() { return ZhiZhao; }
        public boolean isHeTong() { return HeTong; }
        public boolean isFaPiao() { return FaPiao; }
        public boolean isJiaFang() { return JiaFang; }
        public int getScore() { return Score; }
    }
}
