/*
 * Carries a summary reply: the bean's result holds a success flag and a DouDianTopMsgData with a
 * name-card count, a project count and a NewProjectData that has a Logo and a Name.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class DouDianTopMsgBean extends ParentBean implements Serializable {
    private DouDianTopMsgResult result;

    public static class NewProjectData implements Serializable{
        private String Logo;
        private String Name;

        public String getLogo() {
            return Logo;
        }

        public String getName() {
            return Name;
        }
    }

    public static class DouDianTopMsgData implements Serializable{
        private int NameCardCount;
        private int ProjectSumCount;
        private NewProjectData NewProject;

        public int getNameCardCount() {
            return NameCardCount;
        }

        /**
         * The getter name differs from the field: getProjectCount returns ProjectSumCount, so
         * search for both names when renaming either.
         */
        public int getProjectCount() {
            return ProjectSumCount;
        }

        public NewProjectData getNewProject() {
            return NewProject;
        }
    }

    public static class DouDianTopMsgResult implements Serializable{
        private boolean result;
        private DouDianTopMsgData data;

        public boolean isResult() {
            return result;
        }

        public DouDianTopMsgData getData() {
            return data;
        }
    }

    public DouDianTopMsgResult getResult() {
        return result;
    }

}
