/*
 * Reply of Sapi.selectPoints and Sapi.selectSummary: one cached patrol with its details, the
 * numbers of the problems reported on it, and its track points. toString nests DataBean and the
 * point list, so a logged reply shows the whole track.
 */
package gaode;

import java.util.List;

/**
 * The cached patrol of one user and patrol type.
 */
public class PatrolCacheResponse {

    public int code;
    public boolean success;
    public String msg;
    public DataBean data;

    @Override
    public String toString() {
        return "PatrolCacheResponse{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public String userName;
        public String patrolType;
        public String startPosition;
        public String startTime;
        public String bindNo;
        public String projectName;
        /**
         * A primitive, so it reads 0 when the reply carries no distance.
         */
        public double distance;
        public List<String> problemNos;
        public List<PointBean> point;

        @Override
        public String toString() {
            return "DataBean{" +
                    "userName='" + userName + '\'' +
                    ", patrolType='" + patrolType + '\'' +
                    ", startPosition='" + startPosition + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", bindNo='" + bindNo + '\'' +
                    ", projectName='" + projectName + '\'' +
                    ", distance=" + distance +
                    ", problemNos=" + problemNos +
                    ", point=" + point +
                    '}';
        }

        /**
         * p is the longitude and o the latitude; boxed, so null when absent.
         */
        public static class PointBean {

            public Double p;
            public Double o;

            @Override
            public String toString() {
                // Emits JSON object text; for example, p 114.3 and o 30.6 give
                // {"p":114.3,"o":30.6}, and a null coordinate prints as null.
                return "{\"p\":" + p + ",\"o\":" + o + "}";
            }
        }
    }
}
