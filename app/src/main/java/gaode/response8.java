package gaode;

/**
 * Reply of a transport operation: data is the task's new status.
 */
public class response8 {

    public int code;
    public boolean success;
    public String msg;
    public String data;

    @Override
    public String toString() {
        return "response8{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
