/*
 * Reply of Sapi.detail: one transport task with its people, route end points, times, flow status
 * and a list of dispatched materials. The outer class carries code, msg and success around
 * DataBean, and the two nested beans describe the flow state and each material line. Every class
 * has a toString that prints all its fields and nests the inner beans, so a single log line shows
 * the whole reply.
 */
package gaode;

import java.util.List;

public class TransportDetailResponse {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public String createPhone;
        public String createTime;
        /**
         * createUser is a primitive long, so a missing value reads 0, unlike the string fields
         * beside it.
         */
        public long createUser;
        /**
         * All times are kept as the strings sent; no parsing happens here.
         */
        public String dispatchEndTime;
        public String dispatchName;
        public String dispatchStartTime;
        public String endPoint;
        /**
         * Coordinates arrive as strings, so callers must parse them before any map or distance
         * use.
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
         * Ids declared as Object keep whatever JSON value arrives, whether number, string or null,
         * so callers must check the type before use.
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
         * One entry per dispatched material line.
         */
        public List<FxDispatchMaterialsInfoVOListBean> fxDispatchMaterialsInfoVOList;

        @Override
        public String toString() {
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
            /**
             * operation is a primitive int, so it reads 0 when the reply omits it.
             */
            public int operation;
            /**
             * status is declared as Object, so its JSON type is left open.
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
             * The count is declared as Object, so it may arrive as a number or a string and needs
             * a type check before any arithmetic.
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

    @Override
    public String toString() {
        // Prints data through DataBean.toString, so the nested task and its materials appear in
        // full.
        return "TransportDetailResponse{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", success=" + success +
                '}';
    }
}
