/*
 * Callback contract whose single method hands an AwsResponse to the implementer on success.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

import net.telrarix.atlas.b2c.datamodals.reponse.AwsResponse;

public interface AwsCredentialsInterface {
	public void onSuccess(AwsResponse awsResponse);
}
