/*
 * Builds cached AWS access for S3 uploads and loads images into views. getTransferUtility calls
 * getS3Client, which gets its credentials from getCredProvider, and each result is kept in a
 * static field. Only the AwsResponse from the first call is used. When the system property
 * atlas.aws.url is set, the Cognito and S3 endpoints and matching S3 image URLs go to that URL
 * instead. The Picasso loaders catch and print exceptions instead of throwing.
 */
package net.telrarix.atlas.b2c.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.squareup.picasso.Picasso;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.reponse.AwsResponse;
import net.telrarix.atlas.b2c.modules.AppUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.Interfaces;

public class ImageUtils {

    private static AmazonS3Client sS3Client;
    private static AWSCredentialsProvider sMobileClient;

    private static CognitoCachingCredentialsProvider
            getCredProvider(Context context, AwsResponse awsModal) {
        // Uses the application context so the cached provider does not hold an activity alive.
        // A run-time setting, system property "atlas.aws.url", sends the Cognito and S3 calls to a replacement.
        if (sCredProvider == null && System.getProperty("atlas.aws.url") != null) {
            // The identity client is built with anonymous credentials. It takes its region from
            // the Cognito pool region and points at the replacement URL.
            AmazonCognitoIdentityClient identity = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
            identity.setRegion(Region.getRegion(Regions.fromName(awsModal.getCognitoPoolRegion())));
            identity.setEndpoint(System.getProperty("atlas.aws.url"));
            // Once this branch sets the provider, the default branch below is skipped. Later calls
            // return the cached provider whatever AwsResponse they pass.
            sCredProvider = new CognitoCachingCredentialsProvider(context.getApplicationContext(), null, awsModal.getCognitoPoolId(), null, null, identity, null);
        }
        // This is the normal path: the pool id plus the region parsed from the pool region name.
        // Regions.fromName throws for an unknown name.
        if (sCredProvider == null) {
            sCredProvider = new CognitoCachingCredentialsProvider(
                    context.getApplicationContext(),
                    awsModal.getCognitoPoolId(),
                    Regions.fromName(awsModal.getCognitoPoolRegion())
            );
        }
        return sCredProvider;
    }

    /**
     * Being static, this field is shared across the app even though it is declared after its first
     * use.
     */
    private static CognitoCachingCredentialsProvider sCredProvider;

    public static AmazonS3Client getS3Client(Context context, AwsResponse awsModal) {
        if (sS3Client == null) {
            sS3Client = new AmazonS3Client(getCredProvider(context.getApplicationContext(), awsModal));
            // The S3 region comes from the bucket region, which can differ from the Cognito pool
            // region used for credentials.
            sS3Client.setRegion(Region.getRegion(Regions.fromName(awsModal.getBucketRegion())));
            if (System.getProperty("atlas.aws.url") != null) {
                // This is set after setRegion, so the replacement URL replaces the endpoint that
                // the region chose.
                sS3Client.setEndpoint(System.getProperty("atlas.aws.url"));
            }
        }
        return sS3Client;
    }

    private static TransferUtility sTransferUtility;


    public static TransferUtility getTransferUtility(Context context, AwsResponse awsModal) {
        if (sTransferUtility == null) {
            // The builder keeps the context given on the first call. Unlike getCredProvider, this
            // path does not convert it to the application context.
            sTransferUtility = TransferUtility.builder().context(context).s3Client(getS3Client(context, awsModal)).build();
        }
        return sTransferUtility;
    }


    public static void setImage(Context context, final String url, ImageView imageView, int widthDim) {
        try {
            // Only this loader rewrites the URL through s3Url. The image is shrunk to fit a
            // widthDim square while keeping its proportions and is never enlarged. For example,
            // 1200x600 with widthDim 300 gives 300x150.
            Picasso.with(context).load(s3Url(url)).placeholder(R.drawable.loading_image).resize(widthDim, widthDim).centerInside().onlyScaleDown().into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * With the run-time setting "atlas.aws.url", an S3 object URL
     * (https://bucket.s3.region.amazonaws.com/key) is read path-style from the replacement; any
     * other URL stays as given.
     */
    private static String s3Url(String url) {
        // For a regional virtual-hosted S3 URL with bucket photos and key a/b.jpg, group 1 is
        // photos and group 2 is a/b.jpg. Bucket names containing dots and URLs without a region
        // segment do not match. A null url is matched as "", so no exception is thrown.
        Matcher object = Pattern.compile("https://([^./]+)\\.s3\\.[^/]+\\.amazonaws\\.com/(.+)").matcher(url == null ? "" : url);
        if (System.getProperty("atlas.aws.url") != null && object.matches()) {
            // With the property set to P, the result is P/photos/a/b.jpg: the bucket becomes the
            // first path segment.
            return System.getProperty("atlas.aws.url") + "/" + object.group(1) + "/" + object.group(2);
        }
        return url;
    }

    public static void setPdpImage(Context context, final String url, ImageView imageView) {
        try{
        // The URL is loaded as given, without the s3Url rewrite, and fits inside a 700 by 700 box.
        Picasso.with(context).load(url).placeholder(R.drawable.loading_image).resize(700, 700).centerInside().onlyScaleDown().into(imageView);
    }catch (Exception e){
        e.printStackTrace();
    }}
    public static void setThumbImage(Context context, final String url, ImageView imageView) {
        try {
            // Same as setPdpImage but fits inside a 100 by 100 box, for thumbnails.
            Picasso.with(context).load(url).placeholder(R.drawable.loading_image).resize(100, 100).centerInside().onlyScaleDown().into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }}


    public static void setMotorolaImage(final Context context, final String url, final ImageView imageView) {
        AppUtitlity.runInTryCatch(new Interfaces.inTryCatch() {
            @Override
            public void runIt() {
                // The image is read through the content resolver by Utils rather than through
                // Picasso.
                Bitmap bitmap = Utils.getScaledCompressedBitmap(url, context.getContentResolver(), 100);
                // When decoding returns null, the view keeps whatever image it already had.
                if (bitmap != null)
                    imageView.setImageBitmap(bitmap);
            }
        });
    }
}
