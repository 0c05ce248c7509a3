package gaode;

import java.util.List;

public class TransportDetailResponse {

    public int code;
    /**
     * When never assigned, code stays 0 and success false, so those values alone do not prove a
     * reply arrived.
     */
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public String createPhone;
        public String createTime;
        /**
         * Unlike the other user ids, this one is a primitive long, so it is never null and stays 0
         * when unset.
         */
        public long createUser;
        public String dispatchEndTime;
        public String dispatchName;
        public String dispatchStartTime;
        public String endPoint;
        /**
         * Coordinates are strings, so parse them before doing arithmetic.
         */
        public String endPointX;
        public String endPointY;
        public String expectTime;
        public FlowStatusControVOBean flowStatusControVO;
        public String id;
        public String number;
        public String outboundPersonnel;
        public String outboundPersonnelPhone;
        /**
         * Object leaves the type to whatever fills it; check the runtime type before casting.
         */
        public Object outboundUserId;
        public String publisher;
        public String receptionStaff;
        public String receptionStaffPhone;
        public Object receptionStaffUserId;
        public String startPoint;
        public String startPointX;
        public String startPointY;
        public String transportEndTime;
        public String transportStartTime;
        public String vechicleContactInformation;
        public Object vechicleId;
        public String vechiclePersonLiable;
        public Object vechicleUserId;
        /**
         * Each element prints through its own toString below; a null list prints as null.
         */
        public List<FxDispatchMaterialsInfoVOListBean> fxDispatchMaterialsInfoVOList;

        @Override
        public String toString() {
            // id is printed without quotes, unlike the other string fields. Object-typed fields
            // print through their runtime value's toString, and null prints as null.
            return "DataBean{" +
                    "createPhone='" + createPhone + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", createUser=" + createUser +
                    ", dispatchEndTime='" + dispatchEndTime + '\'' +
                    ", dispatchName='" + dispatchName + '\'' +
                    ", dispatchStartTime='" + dispatchStartTime + '\'' +
                    ", endPoint='" + endPoint + '\'' +
                    ", endPointX='" + endPointX + '\'' +
                    ", endPointY='" + endPointY + '\'' +
                    ", expectTime='" + expectTime + '\'' +
                    ", flowStatusControVO=" + flowStatusControVO +
                    ", id=" + id +
                    ", number='" + number + '\'' +
                    ", outboundPersonnel='" + outboundPersonnel + '\'' +
                    ", outboundPersonnelPhone='" + outboundPersonnelPhone + '\'' +
                    ", outboundUserId=" + outboundUserId +
                    ", publisher='" + publisher + '\'' +
                    ", receptionStaff='" + receptionStaff + '\'' +
                    ", receptionStaffPhone='" + receptionStaffPhone + '\'' +
                    ", receptionStaffUserId=" + receptionStaffUserId +
                    ", startPoint='" + startPoint + '\'' +
                    ", startPointX='" + startPointX + '\'' +
                    ", startPointY='" + startPointY + '\'' +
                    ", transportEndTime='" + transportEndTime + '\'' +
                    ", transportStartTime='" + transportStartTime + '\'' +
                    ", vechicleContactInformation='" + vechicleContactInformation + '\'' +
                    ", vechicleId=" + vechicleId +
                    ", vechiclePersonLiable='" + vechiclePersonLiable + '\'' +
                    ", vechicleUserId=" + vechicleUserId +
                    ", fxDispatchMaterialsInfoVOList=" + fxDispatchMaterialsInfoVOList +
                    '}';
        }

        public static class FlowStatusControVOBean {

            public String describe;
            public int operation;
            /**
             * status may hold any type; it prints with its own toString.
             */
            public Object status;

            @Override
            public String toString() {
                return "FlowStatusControVOBean{" +
                        "describe='" + describe + '\'' +
                        ", operation=" + operation +
                        ", status=" + status +
                        '}';
            }
        }

        public static class FxDispatchMaterialsInfoVOListBean {

            public Object dispatchId;
            /**
             * Count and ids are untyped; convert them before comparing or adding.
             */
            public Object materialsCount;
            public Object materialsId;
            public String materialsName;
            public String unit;

            @Override
            public String toString() {
                return "FxDispatchMaterialsInfoVOListBean{" +
                        "dispatchId=" + dispatchId +
                        ", materialsCount=" + materialsCount +
                        ", materialsId=" + materialsId +
                        ", materialsName='" + materialsName + '\'' +
                        ", unit='" + unit + '\'' +
                        '}';
            }
        }
    }

    /**
     * data prints through DataBean.toString, so the whole nested tree, materials included, lands
     * in one string.
     */
    @Override
    public String toString() {
        return "TransportDetailResponse{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", success=" + success +
                '}';
    }
}
