/*
 * Reply of the photo upload: the outer fields report the outcome, and DataBean holds the stored
 * attachment's id and names.
 */
package gaode;

/**
 * Reply of the photo upload: data.link is where the stored file can be fetched.
 */
public class UploadFile {

    public int code;
    public boolean success;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String attachId;
        public String name;
        public String originalName;
        public String link;
    }
}
