/*
 * Holds a reply whose top level carries a status code, success flag and message, with the payload
 * in a nested DataBean. Fields are public, so any code can set them, and nothing checks them.
 */
package gaode;

import java.util.List;

public class response4 {

    public int code;
    public boolean success;
    public String msg;
    public DataBean data;

    /**
     * Puts msg in single quotes, but data prints through DataBean's inherited Object toString
     * because DataBean declares none, so only its class name and hash appear.
     */
    @Override
    public String toString() {
        return "response4{" +
                "code=" + code +
                ", success=" + success +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    public static class DataBean {

        public String startPosition;
        public String bindNo;
        public String projectName;
        public String startTime;
        public String userName;
        public String userType;
        public double distance;
        public int patrolType;
        public String userNo;
        public List<String> point;
        public List<String> problemNos;

        public static class PointBean {

            public String o;
            public String p;

            @Override
            public String toString() {

                // p is inserted unquoted, so it must already be JSON text; "o" is always written
                // as 0, whatever field o holds.
                return "{\"p\":"+p+",\"o\":0}";
            }
        }
    }
}
