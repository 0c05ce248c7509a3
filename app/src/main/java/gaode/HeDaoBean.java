/*
 * Models a response envelope whose data list holds dictionary-style entries: identifiers, a key
 * and value, a sort order, a remark and flags kept as strings. The envelope's toString prints each
 * entry through the nested DataBean's toString. Neither class implements Serializable, unlike the
 * other envelopes.
 */
package gaode;

import java.util.List;

public  class HeDaoBean {

    public int code;
    public boolean success;
    public String msg;
    public List<DataBean> data;

    @Override
    public String toString() {
        return "HeDaoBean{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public String id;
        public String tenantId;
        public String parentId;
        public String code;
        public String dictKey;
        public String dictValue;
        /**
         * sort is the only primitive field in the entry, so it defaults to zero when unset.
         */
        public int sort;
        public String remark;
        public String isSealed;
        public String isDeleted;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", tenantId='" + tenantId + '\'' +
                    ", parentId='" + parentId + '\'' +
                    ", code='" + code + '\'' +
                    ", dictKey='" + dictKey + '\'' +
                    ", dictValue='" + dictValue + '\'' +
                    ", sort=" + sort +
                    ", remark='" + remark + '\'' +
                    ", isSealed='" + isSealed + '\'' +
                    ", isDeleted='" + isDeleted + '\'' +
                    '}';
        }
    }
}
