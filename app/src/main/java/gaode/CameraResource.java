package gaode;

import java.util.Date;

/**
 * The fields are private with no accessors; toString is their only reader. Times are Date here,
 * unlike the String times in CameraResourceData.DataBean.
 */
public class CameraResource {

    private Integer id;
    private String indexCode;
    private String name;
    private String regionIndexCode;
    private Integer isTop;
    private Integer isShow;
    private Date createTime;
    private Date updateTime;
    private String x;
    private String y;
    private Integer status;
    private Integer isHighSpot;
    private String cameraAddress;

    @Override
    public String toString() {
        return "CameraResource{" +
                "id=" + id +
                ", indexCode='" + indexCode + '\'' +
                ", name='" + name + '\'' +
                ", regionIndexCode='" + regionIndexCode + '\'' +
                ", isTop=" + isTop +
                ", isShow=" + isShow +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", x='" + x + '\'' +
                ", y='" + y + '\'' +
                ", status=" + status +
                ", isHighSpot=" + isHighSpot +
                ", cameraAddress='" + cameraAddress + '\'' +
                '}';
    }
}
