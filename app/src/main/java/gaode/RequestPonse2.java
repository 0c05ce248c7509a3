package gaode;

/**
 * Yes/no reply: data is false when absent.
 */
public class RequestPonse2 {

    public int code;
    public boolean success;
    public String msg;
    public boolean data;

    @Override
    public String toString() {
        return "RequestPonse2{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
