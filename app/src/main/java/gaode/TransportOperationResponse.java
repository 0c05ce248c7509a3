/*
 * Reply of Sapi.operation after moving a transport task on; success and code report the outcome,
 * and toString prints every field for logs.
 */
package gaode;

/**
 * Reply of a transport operation: data is the task's new status.
 */
public class TransportOperationResponse {

    public int code;
    public boolean success;
    public String msg;
    public String data;

    @Override
    public String toString() {
        return "TransportOperationResponse{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
