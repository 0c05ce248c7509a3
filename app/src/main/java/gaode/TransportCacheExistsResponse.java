/*
 * Reply of Sapi.selectMaterialHasKey, telling whether a transport track is cached for the queried
 * user; toString prints every field for logs.
 */
package gaode;

/**
 * Yes/no reply of the transport cache check: data is false when absent.
 */
public class TransportCacheExistsResponse {

    public int code;
    public boolean success;
    public String msg;
    public boolean data;

    @Override
    public String toString() {
        return "TransportCacheExistsResponse{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
