/*
 * ActiveAndroid table row for one notification, stored in table "Notification". Every value is a
 * string except createTime, which is an int. Distance, deliveryTime and ttl are therefore kept as
 * text, and a reader must parse them. The fields are private and reached only through plain
 * getters and setters. Saving and loading use the inherited Model methods.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * ActiveAndroid uses the id attribute as the name of its auto-assigned row id column. Queries by
 * row id must therefore name primary_id rather than the default Id.
 */
@Table(id = "primary_id", name="Notification")
public class Notification extends Model {

    /**
     * This column name appears here as a literal and again in COLUMN_NAME.notificationStatus. The
     * two must stay equal, or queries built from the constant will name a column that does not
     * exist.
     */
    @Column(name = "notificationStatus")
    private String notificationStatus;
    @Column(name = "message")
    private String message;
    @Column(name = "waybillNo")
    private String  waybillNo;
    @Column(name = "bookingRequestId")
    private String bookingRequestId;
    @Column(name = "partnerId")
    private String partnerId;
    @Column(name = "notificationType")
    private String notificationType;
    @Column(name = "type")
    private String type;
    @Column(name = "distance")
    private String distance;
    @Column(name = "deliveryTime")
    private String deliveryTime;
    @Column(name = "customerId")
    private String  customerId;
    @Column(name = "notificationPayload")
    private String notificationPayload;
    /**
     * ttl is stored as text like the other values, so any expiry check has to parse it first.
     */
    @Column(name = "ttl")
    private String ttl;
    /**
     * createTime is an int column, so it holds values up to 2147483647. Second-based times fit;
     * millisecond times do not.
     */
    @Column(name = "createTime")
    private int createTime;

    /**
     * Only notificationStatus has a named constant here, for use in where clauses over this table.
     */
    public interface COLUMN_NAME{
        String notificationStatus = "notificationStatus";
    }

    public String getBookingRequestId() {
        return bookingRequestId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationPayload() {
        return notificationPayload;
    }

    public String getNotificationStatus() {
        return notificationStatus;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getTtl() {
        return ttl;
    }

    public String getType() {
        return type;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setBookingRequestId(String bookingRequestId) {
        this.bookingRequestId = bookingRequestId;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationPayload(String notificationPayload) {
        this.notificationPayload = notificationPayload;
    }

    public void setNotificationStatus(String notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
