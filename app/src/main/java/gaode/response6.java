/*
 * Holds the same reply shape as response4, except that point is a list of PointParam objects, each
 * with o and p strings.
 */
package gaode;

import java.util.List;

public class response6 {

    public int code;
    public boolean success;
    public String msg;
    public DataBean data;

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
        public List<PointParam> point;
        /**
         * Typed List<?>, so its elements can be read only as Object.
         */
        public List<?> problemNos;

        public static class PointParam {

            public String o;
            public String p;

        }
    }
}
