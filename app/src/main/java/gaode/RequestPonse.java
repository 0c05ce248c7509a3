package gaode;

/**
 * Reply of a save: data is the id of the stored record.
 */
public class RequestPonse {

    public int code;
    public boolean success;
    public String msg;
    public String data;

    @Override
    public String toString() {
        return "RequestPonse{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
