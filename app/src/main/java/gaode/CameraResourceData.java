package gaode;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope. Being Serializable requires DataBean to be Serializable too, or serializing a
 * filled list fails.
 */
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
     * The int fields read 0 when unset, whereas CameraResource uses Integer and keeps null. Times
     * stay as unparsed strings.
     */
    public static class DataBean implements Serializable {

        public int id;
        public String indexCode;
        public String name;
        public String regionIndexCode;
        public int isTop;
        public int isShow;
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
