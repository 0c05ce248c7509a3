/*
 * Reply of Sapi.getrtsp, carrying only code, msg and the stream url.
 */
package gaode;

/**
 * Reply of the camera stream request: data.url is the stream to play when code is 200.
 */
public class Rtsbean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String url;
    }
}
