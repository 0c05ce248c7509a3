/*
 * Models a response envelope with a numeric code, a success flag, a message and a list of camera
 * entries held in the nested DataBean. Both classes implement Serializable and expose public
 * fields. The outer toString prints the list by calling each entry's toString.
 */
package gaode;

import java.io.Serializable;
import java.util.List;

public  class CameraResourceData  implements Serializable {

    public int code;
    public boolean success;
    public String msg;
    public List<DataBean> data;

    @Override
    public String toString() {
        return "CameraResourceData{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Holds the same fields as CameraResource, but numbers are primitive ints and times are
     * strings. Numeric values that are never set read as zero rather than null.
     */
    public static class DataBean implements Serializable {

        public int id;
        public String indexCode;
        public String name;
        public String regionIndexCode;
        public int isTop;
        public int isShow;
        /**
         * Times stay as raw strings, and no date parsing happens in this class.
         */
        public String createTime;
        public String updateTime;
        public String x;
        public String y;
        public int status;
        public int isHighSpot;
        public String cameraAddress;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", indexCode='" + indexCode + '\'' +
                    ", name='" + name + '\'' +
                    ", regionIndexCode='" + regionIndexCode + '\'' +
                    ", isTop=" + isTop +
                    ", isShow=" + isShow +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", x='" + x + '\'' +
                    ", y='" + y + '\'' +
                    ", status=" + status +
                    ", isHighSpot=" + isHighSpot +
                    ", cameraAddress='" + cameraAddress + '\'' +
                    '}';
        }
    }
}
