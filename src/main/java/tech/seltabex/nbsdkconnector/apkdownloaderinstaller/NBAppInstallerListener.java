package tech.seltabex.nbsdkconnector.apkdownloaderinstaller;

/**
 * Told by AppInstaller when its work is over, so the connector screen can close.
 */
public interface NBAppInstallerListener {

    /**
     * This is called once per download on the main thread, whether the download succeeded or not.
     */
    void close();
}
