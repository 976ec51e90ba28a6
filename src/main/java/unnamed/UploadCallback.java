package unnamed;

/**
 * Told when an upload has ended; the exception is null on success.
 */
public interface UploadCallback {
    void fileUploadFinished(String url, byte[] data, Exception exception);
}
