/*
 * Reply of Sapi.patrolCacheExists, telling whether a cached patrol is stored for a patrol type and
 * user; toString prints every field for logs.
 */
package gaode;

/**
 * Yes/no reply: data is false when absent.
 */
public class PatrolCacheExistsResponse {

    public int code;
    public boolean success;
    public String msg;
    public boolean data;

    @Override
    public String toString() {
        return "PatrolCacheExistsResponse{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
