package unnamed;

import java.util.Map;

/**
 * On its own thread, performs one HTTP upload of a byte array with a map of fields, then reports
 * to the callback. The callback receives null on success or the caught exception on failure. run()
 * blocks only this thread when start() is used.
 */
public class BugReportUploadThread extends Thread {

    private final String url;
    private final Map<?, ?> data;
    private final byte[] converted;
    private final UploadCallback callBack;

    public BugReportUploadThread(String url, Map<?, ?> data, byte[] converted, UploadCallback callBack) {
        this.url = url;
        this.data = data;
        this.converted = converted;
        this.callBack = callBack;
    }

    @Override
    public void run() {

        try {
            HttpUploader.upload(url, data, converted);
            // Reached only if upload returns normally.
            callBack.fileUploadFinished(url, converted, null);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any Exception lands here, including one thrown by the success callback. In that case
            // the callback runs a second time with that exception.
            callBack.fileUploadFinished(url, converted, exception);
        }

    }

    public String getUrl() {
        return url;
    }

    public byte[] getConverted() {
        return converted;
    }

    public UploadCallback getCallBack() {
        return callBack;
    }
}
