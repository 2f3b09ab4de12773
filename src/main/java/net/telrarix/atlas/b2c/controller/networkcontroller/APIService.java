/*
 * Declares the Retrofit endpoints the app calls. Each method pairs one HTTP verb and URL with a
 * typed Call whose response body is parsed into the named response model. Every annotation holds a
 * full URL, so Retrofit uses it in place of the base URL of whichever Retrofit instance builds
 * this interface, and one endpoint points at the Google Places API instead of the app's own host.
 * Most request bodies are loose HashMap<String, Object> values or lists of them, so the callers
 * decide which field names are sent. Nothing goes over the network until a returned Call is
 * executed or enqueued, and each Call can run only once.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.datamodals.PlaceDetailsResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.AwsCredsResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.ComputeApiResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.ConfigResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.ConsignmentContactResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.CustomersResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GeneralResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GenerateWayBillresponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GenericResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GetAttendSummeryResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GetKycResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GetPerformanceProfileResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GetQuestionsResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GetStoresResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GoodTypeResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GroupingCardPaymentResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.KYFResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.LeadsResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.LoginResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.ODMeterResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.ReasonsResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.SyncItemResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.TasksResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.ValidateOtpResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit implements this interface at runtime; MultipleImageUploader, for example, reaches
 * awsCreds through RetrofitWebConnector.getConnector(...).
 */
public interface APIService {

    /**
     * The map is sent as the JSON body, and the reply is parsed into TasksResponse.
     */
    @POST("https://api.freight.example/b2b/v1/tasks")
    Call<TasksResponse> tasks(@Body HashMap<String, Object> postdata);

    @POST("https://api.freight.example/b2b/received-notifications/")
    Call<GeneralResponse> received_notifications(@Body HashMap<String, Object> postdata);

    @POST("https://api.freight.example/b2b/v1/store/verify")
    Call<GeneralResponse> verifyStore(@Body HashMap<String, Object> postdata);

    @POST("https://api.freight.example/b2b/v1/trip/start")
    Call<ODMeterResponse> trip(@Body HashMap<String, Object> postdata);

    @POST("https://api.freight.example/b2b/v1/arrival/arrived")
    Call<SyncItemResponse> arrived(@Body HashMap<String, Object> postdata);

    /**
     * This method and generatePaymentReference both return GroupingCardPaymentResponse, so one
     * model carries both the token reply and the payment-reference reply.
     */
    @POST("https://api.freight.example/tp/cashfree/cashfreeToken")
    Call<GroupingCardPaymentResponse> getCashFreeToken(@Body HashMap<String, Object> postdata);

    @POST("https://api.freight.example/b2c/v1/grpshipmentpayment/generatePaymentReference")
    Call<GroupingCardPaymentResponse> generatePaymentReference(@Body HashMap<String, Object> postdata);

    @POST("https://api.freight.example/b2b/v1/reversePickup")
    Call<GeneralResponse> reversePickup(@Body HashMap<String, Object> postdata);

    /**
     * The POD update calls below post a map and get back a SyncItemResponse; the plain and
     * "withqueue" variants differ only in path.
     */
    @POST("https://api.freight.example/b2b/v1/manifestpod/handover/update")
    Call<SyncItemResponse> manifestpod_handover(@Body HashMap<String, Object> postData);

    @POST("https://api.freight.example/b2b/v1/consignmentpod/update")
    Call<SyncItemResponse> delivery(@Body HashMap<String, Object> postData);

    @POST("https://api.freight.example/b2b/v1/consignmentpod/updatewithqueue")
    Call<SyncItemResponse> delivery_updatewithqueue(@Body HashMap<String, Object> postData);

    /**
     * The lead and consignment sync calls use PUT, and each has a "syncwithqueue" sibling that
     * takes the same map body and returns the same model.
     */
    @PUT("https://api.freight.example/b2b/v1/leads/consignments/sync")
    Call<SyncItemResponse> consignments_sync(@Body HashMap<String, Object> postData);

    @PUT("https://api.freight.example/b2b/v1/leads/pickedUp")
    Call<SyncItemResponse> pickedUp(@Body HashMap<String, Object> postData);
    /**
     * Despite its name, this method sends to the leads/cancel path.
     */
    @PUT("https://api.freight.example/b2b/v1/leads/cancel")
    Call<SyncItemResponse> pickedUpCanceled(@Body HashMap<String, Object> postData);



    @PUT("https://api.freight.example/b2b/v1/leads/consignments/syncwithqueue")
    Call<SyncItemResponse> leads_consignments_syncwithqueue(@Body HashMap<String, Object> postData);

    @PUT("https://api.freight.example/b2b/v1/leads/sync")
    Call<SyncItemResponse> leads_sync(@Body HashMap<String, Object> postData);

    @PUT("https://api.freight.example/b2b/v1/leads/syncwithqueue")
    Call<SyncItemResponse> leads_syncwithqueue(@Body HashMap<String, Object> postData);



    /**
     * Fetch-by-reference lookups use POST so the reference IDs can travel in a body instead of the
     * URL.
     */
    @POST("https://api.freight.example/b2b/v1/consignmentpod/fetch/referenceIds")
    Call<SyncItemResponse> consignmentpod_referenceIds(@Body HashMap<String, Object> postData);



    @POST("https://api.freight.example/b2b/v1/leads/fetchleadconsignmentsync/referenceIds")
    Call<SyncItemResponse> fetchleadconsignmentsync_referenceIds(@Body HashMap<String, Object> postData);



    @POST("https://api.freight.example/b2b/v1/syncAdhocPickup")
    Call<GenericResponse> syncAdhocPickup(@Body HashMap<String, Object> postData);

    /**
     * This method and create_task share one URL, so the verb alone (PUT here, POST there) decides
     * which server operation runs; the list body lets several task maps go in one request.
     */
    @PUT("https://api.freight.example/b2b/v1/natr/")
    Call<SyncItemResponse> non_atlas_task_sync(@Body ArrayList<HashMap<String, Object>> postData);

    @POST("https://api.freight.example/b2b/v1/natr/")
    Call<SyncItemResponse> create_task(@Body ArrayList<HashMap<String, Object>> postData);


    /**
     * Retrofit URL-encodes the mobile number before putting it into the path.
     */
    @GET("https://api.freight.example/v1/otp/{mobile_number}")
    Call<GeneralResponse> createOtp(@Path("mobile_number") String mobile_number);




    /**
     * The same entityType and entityId pair is also used by punchIn and punchOut, which return the
     * same summary model.
     */
    @GET("https://api.freight.example/b2b/v1/attendances/{entityType}/{entityId}/summary")
    Call<GetAttendSummeryResponse> attend_summery(@Path("entityType") String entityType,@Path("entityId") String entityId);


    /**
     * Calls the Google Places Details endpoint with the key passed on each call; Retrofit leaves
     * out any query parameter whose value is null, so callers can pass null for components or
     * sessiontoken.
     */
    @GET("https://maps.googleapis.com/maps/api/place/details/json")
    Call<PlaceDetailsResponse> place_details(@Query("placeid")String placeid,
                                             @Query("key")String key,
                                             @Query("components") String components,
                                             @Query("sessiontoken") String sessiontoken);



    @GET("https://api.freight.example/b2b/v1/fe/{user_id}")
    Call<GeneralResponse> availability_check(@Path("user_id") String user_id);

    /**
     * Takes no arguments, so the request is just a GET to the fixed URL.
     */
    @GET("https://api.freight.example/v1/logout/B2B")
    Call<GeneralResponse> logout(
    );




    @GET("https://api.freight.example/b2b/v1/trip/tasks")
    Call<LeadsResponse> trip_tasks();

    /**
     * The Java parameter myUserId is bound to the {userId} segment because Retrofit matches on the
     * annotation name, not the parameter name.
     */
    @GET("https://api.freight.example/b2b/v1/kyc/fetch/USER//{userId}/")
    Call<GetKycResponse> kyc(@Path("userId") String myUserId);

    @POST("https://api.freight.example/b2b/v1/handoverpod/update")
    Call<SyncItemResponse> handoverpod_update(@Body HashMap<String, Object> postData);



    @POST("https://api.freight.example/b2b/v1/kyc/update")
    Call<GetKycResponse> kyc_create(@Body HashMap<String, Object> postData);

    /**
     * GET and PUT (kye_update) hit the same partner-user URL: one reads the record and the other
     * writes the map body, and both parse into KYFResponse.
     */
    @GET("https://api.freight.example/b2b/v1/partners/{partnerID}/users/{userID}")
    Call<KYFResponse> kye(@Path("partnerID") String partnerID, @Path("userID") String userID);

    @PUT("https://api.freight.example/b2b/v1/partners/{partnerID}/users/{userID}")
    Call<KYFResponse> kye_update(@Path("partnerID") String partnerID, @Path("userID") String userID,
                                 @Body HashMap<String, Object> postData);

    /**
     * locations, users, the partner customers overload and goods_types all parse into
     * GoodTypeResponse, although they query different resources.
     */
    @GET("https://api.freight.example/b2b/v1/{partnerID}/{customerID}/location")
    Call<GoodTypeResponse> locations(@Path("partnerID") String partnerID,
                                                       @Path("customerID") String customerID
                                                       );


    /**
     * The product type goes in the productTypeId query parameter.
     */
    @GET("https://api.freight.example/b2b/v1/partners/waybill")
    Call<GenerateWayBillresponse> generate_way_bil(@Query("productTypeId") String productTypeId
    );
    @GET("https://api.freight.example/b2b/v1/partners/{partnerID}/locations/{locationID}/userlevel/BRANCH/users")
    Call<GoodTypeResponse> users(@Path("partnerID") String partnerID,
                                 @Path("locationID") String locationID
    );


    @POST("https://api.freight.example/b2b/v1/leads/computemissingload")
    Call<ComputeApiResponse> compute_api(@Body HashMap<String, Object> postData);




    @POST("https://api.freight.example/b2b/v1/leads/create")
    Call<GeneralResponse> create_lead(@Body HashMap<String, Object> postData);

    /**
     * Overloaded with customers(String): this no-argument form calls /customers and returns
     * CustomersResponse, while the partner form calls shipper-customers-trimmed; the argument
     * count picks the overload at compile time.
     */
    @GET("https://api.freight.example/b2b/v1/customers")
    Call<CustomersResponse> customers();

    @GET("https://api.freight.example/b2b/v1/partners/{partnerID}/shipper-customers-trimmed")
    Call<GoodTypeResponse> customers(@Path("partnerID") String partnerID);

    /**
     * verify_user, validateotp and validate_delivery_otp all return ValidateOtpResponse.
     */
    @POST("https://api.freight.example/b2b/v1/user/verify")
    Call<ValidateOtpResponse> verify_user(@Body HashMap<String, Object> postdata);

    @POST("https://api.freight.example/b2b/v1/attendances/{entityType}/{entityId}/punch-in")
    Call<GetAttendSummeryResponse> punchIn(@Path("entityType") String entityType,
                                           @Path("entityId") String entityId,
                                           @Body HashMap<String, Object> postData);


    @GET("https://api.freight.example/b2c/v1/hyperlocal/orders/{consignmentId}/consignee-contact")
    Call<ConsignmentContactResponse> consignee_contact(@Path("consignmentId") String consignmentId);

    /**
     * The body comes before the path argument, but Retrofit binds by annotation, so parameter
     * order has no effect on the request.
     */
    @POST("https://api.freight.example/b2c/v1/hyperlocal/orders/{order_id}/accept")
    Call<GeneralResponse> bookings_accept(@Body HashMap<String, Object> postData, @Path("order_id") String order_id);

    @POST("https://api.freight.example/b2b/v1/call")
    Call<GenericResponse> çall(@Body HashMap<String, Object> postData);

    @POST("https://api.freight.example/b2b/v1/attendances/{entityType}/{entityId}/punch-out")
    Call<GetAttendSummeryResponse> punchOut(@Path("entityType") String entityType,
                                            @Path("entityId") String entityId, @Body HashMap<String, Object> postData);

    @GET("https://api.freight.example/b2b/v1/config")
    Call<ConfigResponse> config();

    @PUT("https://api.freight.example/b2b/v1/fe/availability/update")
    Call<GeneralResponse> availability_update(@Body HashMap<String, Object> postData);


    @POST("https://api.freight.example/b2b/v1/user/performance-leaderboard")
    Call<GetPerformanceProfileResponse> performance_leaderboard(@Body HashMap<String, Object> postData);

    @POST("https://api.freight.example/b2b/v1/user/performance-profile")
    Call<GetPerformanceProfileResponse> performance_profile(@Body HashMap<String, Object> postData);

    @POST("https://api.freight.example/b2c/v1/self-declarations/questions/answers")
    Call<GetQuestionsResponse> self_declarations_questions_create(@Body ArrayList<HashMap<String, Object>> postData);

    @GET("https://api.freight.example/b2c/v1/self-declarations/questions")
    Call<GetQuestionsResponse> self_declarations_questions();

    /**
     * This method and storeSearchCode use the same URL and differ only in which query parameter
     * they set, name here and storeCode there.
     */
    @GET("https://api.freight.example/b2b/v1/partner/{partner_id}/store")
    Call<GetStoresResponse> storeSearch(@Path("partner_id") String partner_id, @Query("name") String name);

    @GET("https://api.freight.example/b2b/v1/partner/{partner_id}/store")
    Call<GetStoresResponse> storeSearchCode(@Path("partner_id") String partner_id, @Query("storeCode") String storeCode);

    /**
     * MultipleImageUploader.sendImage runs this call with execute(), which blocks, so it has to be
     * called off the main thread.
     */
    @GET("https://api.freight.example/b2b/v1/awsCreds")
    Call<AwsCredsResponse> awsCreds();

    /**
     * The code query parameter selects which set of reasons is returned.
     */
    @GET("https://api.freight.example/b2b/v1/reasons")
    Call<ReasonsResponse> reasons(@Query("code") String code);

    @POST("https://api.freight.example/b2c/v1/help-desks")
    Call<SyncItemResponse> report(@Body HashMap<String, Object> postData);

    @GET("https://api.freight.example/b2c/v1/hyperlocal/orders/{consignmentId}/support-contact")
    Call<ConsignmentContactResponse> helpCenterNumber(@Path("consignmentId") String consignmentId);

    @POST("https://api.freight.example/b2b/v1/goods-types/get")
    Call<GoodTypeResponse> goods_types(@Body HashMap<String, Object> postData);

    /**
     * Unlike createOtp, which puts the number in a GET path, this route POSTs a map body to
     * generate the OTP.
     */
    @POST("https://api.freight.example/v1/otp/generateotp")
    Call<GeneralResponse> generateotp(@Body HashMap<String, Object> postdata);

    @POST("https://api.freight.example/v1/otp/validateotp")
    Call<ValidateOtpResponse> validateotp(@Body HashMap<String, Object> postdata);

    /**
     * Password login and OTP login both parse into LoginResponse.
     */
    @POST("https://api.freight.example/v1/login")
    Call<LoginResponse> login(@Body HashMap<String, Object> postdata);

    @POST("https://api.freight.example/v1/login/otp")
    Call<LoginResponse> login_otp(@Body HashMap<String, Object> postdata);


    @POST("https://api.freight.example/b2b/v1/notification/token/update")
    Call<GeneralResponse> notification_token(@Body HashMap<String, Object> postdata);

    @POST("https://api.freight.example/b2c/v1/otp/highValueOrder/validate")
    Call<ValidateOtpResponse> validate_delivery_otp(@Body HashMap<String, Object> postdata);
}
