/*
 * Models the user-profile response: result holds avatar, nickname, real name, mobile, invite code,
 * id, an old-user flag kept as a string, a nested completion status and an extended-properties
 * object typed from StrictSelectionBean. MyMessageReceiver reads the avatar, nickname, invite
 * code, id and the position from the extended properties to fill its global user fields. Getters
 * only, so values come from deserialization.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class UserInfoBean extends ParentBean implements Serializable {
    public UserInfoData getResult() {
        return result;
    }

    private UserInfoData result;

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "result=" + result +
                '}';
    }

    /**
     * Declared as a non-static inner class, unlike PersonInfoCompleteStatusData, so each instance
     * is tied to an enclosing UserInfoBean; any code creating it directly needs an outer instance.
     */
    public class UserInfoData implements Serializable {
        public String getIsOldUser() {
            return IsOldUser;
        }

        private String IsOldUser;

        public String getId() {
            return id;
        }

        private String id;

        public String getUserInviteCode() {
            return UserInviteCode;
        }

        private String UserInviteCode;

        public PersonInfoCompleteStatusData getPersonInfoCompleteStatus() {
            return PersonInfoCompleteStatus;
        }

        private PersonInfoCompleteStatusData PersonInfoCompleteStatus;


        public StrictSelectionBean.ExtendsPrototypesData getExtendsPrototypes() {
            return ExtendsPrototypes;
        }

        /**
         * May be null; MyMessageReceiver checks it before reading the position.
         */
        private StrictSelectionBean.ExtendsPrototypesData ExtendsPrototypes;

        private String Mobile;

        public String getMobile() {
            return Mobile;
        }

        public String getAvatar() {
            return Avatar;
        }

        private String Avatar;

        public String getTrueName() {
            return TrueName;
        }

        private String TrueName;

        public String getNickName() {
            return NickName;
        }

        private String NickName;


        /**
         * Leaves out id, IsOldUser and UserInviteCode, so logged output does not show them.
         */
        @Override
        public String toString() {
            return "UserInfoData{" +
                    "Mobile='" + Mobile + '\'' +
                    ", Avatar='" + Avatar + '\'' +
                    ", TrueName='" + TrueName + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", ExtendsPrototypes=" + ExtendsPrototypes +
                    ", PersonInfoCompleteStatus=" + PersonInfoCompleteStatus +
                    '}';
        }
    }

    /**
     * Holds one int completion value; when the value is absent it stays 0.
     */
    public static class PersonInfoCompleteStatusData implements Serializable {
        public int getDoudian() {
            return doudian;
        }

        private int doudian;

        @Override
        public String toString() {
            return "PersonInfoCompleteStatusData{" +
                    "doudian=" + doudian +
                    '}';
        }
    }
}
