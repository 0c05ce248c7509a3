/*
 * Reply of Sapi.postsave; success and code report the outcome, and toString prints all four fields
 * for logs.
 */
package gaode;

/**
 * Reply of a save: data is the id of the stored record.
 */
public class SaveResponse {

    public int code;
    public boolean success;
    public String msg;
    public String data;

    @Override
    public String toString() {
        return "SaveResponse{" +
                "code=" + code +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
