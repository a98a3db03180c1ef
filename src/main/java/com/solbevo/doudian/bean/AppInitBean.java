/*
 * Models an app start-up reply as bean, then result, then data, where the data groups nine named
 * settings. Eight of them are single InviterTotalSoreData entries, and ChengYiJin is a list of
 * them. Each entry carries a Description, an ObjName and an ExtendsPrototypes object from
 * StrictSelectionBean. Readers go through getResult().getData() and then pick a setting by its
 * getter. Any level can be null, since nothing here assigns the fields. The toString methods nest,
 * so printing the bean prints every setting it holds.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

public class AppInitBean extends ParentBean implements Serializable{
    private AppInitaResult result;

    /**
     * One setting entry, reused for every slot in AppInitaData. The class name stands for all of
     * those slots, not only the two score slots.
     */
    public static class InviterTotalSoreData implements Serializable{
        private String Description;
        private StrictSelectionBean.ExtendsPrototypesData ExtendsPrototypes;
        private String ObjName;


        public String getDescription() {
            return Description;
        }

        public StrictSelectionBean.ExtendsPrototypesData getExtendsPrototypes() {
            return ExtendsPrototypes;
        }

        public String getObjName() {
            return ObjName;
        }

        /**
         * Prints ObjName and ExtendsPrototypes only; Description is left out of the text, so log
         * output will not show it.
         */
        @Override
        public String toString() {
            return "InviterTotalSoreData{" +
                    "ObjName='" + ObjName + '\'' +
                    ", ExtendsPrototypes=" + ExtendsPrototypes +
                    '}';
        }
    }

    /**
     * Payload of the reply; each field is one named setting, and a setting that is never assigned
     * stays null.
     */
    public static class AppInitaData implements Serializable{
        private InviterTotalSoreData InviterPersonSore;
        private InviterTotalSoreData InviterTotalSore;
        private InviterTotalSoreData CustomerServiceCall;
        private InviterTotalSoreData InviteFriendsUrl;
        private InviterTotalSoreData DownloadImageCode;
        /**
         * The only list-valued setting; it may be null as well as empty, so check both before
         * iterating.
         */
        private List<InviterTotalSoreData> ChengYiJin;
        private InviterTotalSoreData OpenAppImageUrl;
        private InviterTotalSoreData ShareTitle;
        private InviterTotalSoreData ShareContent;

        public InviterTotalSoreData getShareTitle() {
            return ShareTitle;
        }

        public InviterTotalSoreData getShareContent() {
            return ShareContent;
        }

        public InviterTotalSoreData getOpenAppImageUrl() {
            return OpenAppImageUrl;
        }

        public List<InviterTotalSoreData> getChengYiJin() {
            return ChengYiJin;
        }

        public InviterTotalSoreData getDownloadImageCode() {
            return DownloadImageCode;
        }

        public InviterTotalSoreData getInviteFriendsUrl() {
            return InviteFriendsUrl;
        }

        public InviterTotalSoreData getCustomerServiceCall() {
            return CustomerServiceCall;
        }

        public InviterTotalSoreData getInviterPersonSore() {
            return InviterPersonSore;
        }

        public InviterTotalSoreData getInviterTotalSore() {
            return InviterTotalSore;
        }

        @Override
        public String toString() {
            // The concatenation calls each entry's toString, and a null entry becomes the text
            // null rather than throwing.
            return "AppInitaData{" +
                    "InviterPersonSore=" + InviterPersonSore +
                    ", InviterTotalSore=" + InviterTotalSore +
                    ", CustomerServiceCall=" + CustomerServiceCall +
                    ", InviteFriendsUrl=" + InviteFriendsUrl +
                    ", DownloadImageCode=" + DownloadImageCode +
                    ", ChengYiJin=" + ChengYiJin +
                    ", OpenAppImageUrl=" + OpenAppImageUrl +
                    ", ShareTitle=" + ShareTitle +
                    ", ShareContent=" + ShareContent +
                    '}';
        }
    }

    /**
     * Wraps the payload with a success flag; data and result are separate fields, so check
     * isResult before relying on data.
     */
    public static class AppInitaResult implements Serializable{
        private AppInitaData data;
        private boolean result;

        public AppInitaData getData() {
            return data;
        }

        public boolean isResult() {
            return result;
        }

        @Override
        public String toString() {
            return "AppInitaResult{" +
                    "data=" + data +
                    ", result=" + result +
                    '}';
        }
    }

    public AppInitaResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "AppInitBean{" +
                "result=" + result +
                '}';
    }
}
