/*
 * Holds one camera record: identifiers, region code, display and status flags, creation and update
 * times as Date values, coordinates kept as strings, and an address. Only toString reads the
 * private fields here.
 */
package gaode;

import java.util.Date;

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

    /**
     * String fields are printed in single quotes, while Integer and Date fields are printed bare.
     * A null field therefore shows as null, and a null string field shows as 'null'.
     */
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
