/*
 * Callback reporting an upload's outcome as a boolean along with its file key.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

public interface ImageUploadInterface {
	public void uploadStatus(boolean status, String fileKey);
}
