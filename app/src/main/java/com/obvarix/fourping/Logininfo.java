/*
 * Models a login reply as plain public fields: an int code, a message and a nested DataBean with
 * the user's number, name, token, image URL, role type and role list. toString calls DataBean's
 * own toString, so the whole reply prints on one line. Nothing is checked: every field keeps
 * whatever is assigned, with 0 or null as its default.
 */
package com.obvarix.fourping;

import java.util.List;

/**
 * Login response: status code, message and the user data.
 */
public class Logininfo {

    public int code;
    public String message;
    public DataBean data;

    public Logininfo() {
    }

    @Override
    public String toString() {
        // An unset data prints as data=null instead of calling into DataBean.
        return "Logininfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public int isLead;
        public String highest;
        public String userNo;
        public String userName;
        public String token;
        public String imageUrl;
        /**
         * Defaults to 0 when the reply leaves it out.
         */
        public int roleType;
        /**
         * Elements are Logininfotwo's RoleListBean, which has roleType; this class's own nested
         * RoleListBean has no roleType.
         */
        public List<Logininfotwo.DataBean.RoleListBean> roleList;

        public DataBean() {
        }

        @Override
        public String toString() {
            // roleList prints through List.toString, but its Logininfotwo elements define no
            // toString, so each shows as class name plus hash.
            return "DataBean{" +
                    "isLead=" + isLead +
                    ", highest='" + highest + '\'' +
                    ", userNo='" + userNo + '\'' +
                    ", userName='" + userName + '\'' +
                    ", token='" + token + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", roleType=" + roleType +
                    ", roleList=" + roleList +
                    '}';
        }

        public static class RoleListBean {

            public String roleNo;
            /**
             * Typed Object, so any value, including a nested map or null, fits here and in jurVos.
             */
            public Object orgNo;
            public String roleName;
            public String roleTypeZn;
            public int roleState;
            public Object jurVos;
            public String roleStateZn;

            public RoleListBean() {
            }
        }
    }
}
