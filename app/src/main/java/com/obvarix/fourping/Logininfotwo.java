/*
 * Holds a login result: a numeric code and message wrapping user fields, a token and a list of
 * roles, where each role keeps its type and state both as ints and as text.
 */
package com.obvarix.fourping;

import java.util.List;

public class Logininfotwo {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int isLead;
        public String highest;
        public String userNo;
        public String userName;
        public String token;
        public List<RoleListBean> roleList;

        public static class RoleListBean {

            public String roleNo;
            public Object orgNo;
            public String roleName;
            public Object jurVos;
            public String roleStateZn;
            public String roleTypeZn;
            public int roleType;
            public int roleState;
        }
    }
}
