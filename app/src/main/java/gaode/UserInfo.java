/*
 * Reply of Sapi.getuserinfo: code, success and msg around one DataBean holding the user's account,
 * names, phone and creation data. Both classes print all their fields in toString, nesting
 * DataBean, for logging.
 */
package gaode;

/**
 * The user profile reply of Sapi.getuserinfo; not the same class as com.obvarix.fourping.UserInfo.
 */
public class UserInfo {

    public int code;
    public boolean success;
    public String msg;
    public DataBean data;

    @Override
    public String toString() {
        return "UserInfo{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Every field is a String, including id and createUser, which TransportDetailResponse
         * types as long.
         */
        public String id;
        public String account;
        public String name;
        /**
         * name and realName are separate fields; choosing which one to show is left to the caller.
         */
        public String realName;
        public String phone;
        public String createDept;
        public String createTime;
        public String createUser;
        public String createUserName;
        public String createPhone;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", account='" + account + '\'' +
                    ", name='" + name + '\'' +
                    ", realName='" + realName + '\'' +
                    ", phone='" + phone + '\'' +
                    ", createDept='" + createDept + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", createUser='" + createUser + '\'' +
                    ", createUserName='" + createUserName + '\'' +
                    ", createPhone='" + createPhone + '\'' +
                    '}';
        }
    }
}
