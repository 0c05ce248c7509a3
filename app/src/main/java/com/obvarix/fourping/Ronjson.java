/*
 * Same envelope and user fields as Rongjson, with updateUserName placed earlier. Neither class
 * implements Serializable, so these objects cannot be passed where Java serialization requires
 * that interface.
 */
package com.obvarix.fourping;

public class Ronjson{

    public int code;
    public boolean success;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String createDept;
        public String updateTime;
        public String createUser;
        public String updateUser;
        public String phone;
        public String createPhone;
        public String id;
        public String createUserName;
        public String updateUserName;
        public String status;
        public String userName;
        public String userNo;
        public int userStatus;
        public String token;
        public String createTime;
        public int isDeleted;
    }
}
