/*
 * Gson model with a url and an optional snapshot, read from JSON keys of the same names; the
 * one-argument constructor leaves snapshot null.
 */
package VideoMonitor;

import com.google.gson.annotations.SerializedName;

public class UploadResponse {

    @SerializedName("url")
    public String url;

    @SerializedName("snapshot")
    public String snapshot;

    public UploadResponse(String url) {
        this.url = url;
    }

    public UploadResponse(String url, String snapshot) {
        this.url = url;
        this.snapshot = snapshot;
    }

}
