package protobuf;

import com.google.protobuf.GeneratedMessageLite;

public final class Lastmail {

  public interface TaskPODRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    TaskPODRequest.ConsignmentPODRequests getConsignmentPODRequests();

    boolean hasConsignmentPODRequests();
  }

  public static final class TaskPODRequest extends
      com.google.protobuf.GeneratedMessageLite<
          TaskPODRequest, TaskPODRequest.Builder>
      implements TaskPODRequestOrBuilder {
    private static final TaskPODRequest DEFAULT_INSTANCE = new TaskPODRequest();

    public interface CallDetailsOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
      int getActualCallDuration();

      long getCallDate();

      int getCallDuration();

      String getCallType();

      com.google.protobuf.ByteString getCallTypeBytes();

      long getDrsId();

      long getFeId();

      String getPhoneNumber();

      com.google.protobuf.ByteString getPhoneNumberBytes();
    }

    public static final class ConsignmentPODBO extends
        GeneratedMessageLite<ConsignmentPODBO,
        ConsignmentPODBO.Builder> implements ConsignmentPODBOOrBuilder {
      @Override
      public int getSerializedSize() {
        // The size is cached after the first call; -1 marks it as not yet computed. Every setter
        // below changes a field without resetting this cache, so a message must not be mutated
        // after its size has been read, or the cached size will no longer match the bytes written.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Proto3 presence rule: a scalar at its default (empty string, 0, false, 0.0) is left off
        // the wire and adds nothing here. A field set to its default reads back the same as one
        // never set.
        size = 0;
        if (!wayBillNo_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(1, getWayBillNo());
        }
        if (!receivedBy_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(2, getReceivedBy());
        }
        if (!entityCode_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(3, getEntityCode());
        }
        if (!entityType_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(4, getEntityType());
        }
        if (!paymentType_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(5, getPaymentType());
        }
        if (!podImpLink_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(6, getPodImpLink());
        }
        if (!shipmentStatus_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(7, getShipmentStatus());
        }
        if (!contactNumber_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(8, getContactNumber());
        }
        if (consignmentId_ != 0L) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(9, consignmentId_);
        }
        if (relationshipId_ != 0L) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(10, relationshipId_);
        }
        if (userId_ != 0L) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(11, userId_);
        }
        if (relation_ != 0L) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(12, relation_);
        }
        if (time_ != 0L) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(13, time_);
        }
        if (isMobility_ != false) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(14, isMobility_);
        }
        // The check uses Java's double comparison, so -0.0 also counts as default and is skipped,
        // while NaN is not equal to 0 and is always counted.
        if (codAmountCollected_ != 0D) {
          size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(15, codAmountCollected_);
        }
        if (codAmount_ != 0D) {
          size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(16, codAmount_);
        }
        if (latitude_ != 0D) {
          size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(17, latitude_);
        }
        if (longitude_ != 0D) {
          size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(18, longitude_);
        }
        // Each call record is written as a separate tag-19 entry with its own length prefix, so an
        // empty list adds zero bytes.
        for (int i = 0; i < callDetails_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(19, callDetails_.get(i));
        }
        if (!remarks_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(20, getRemarks());
        }
        if (podUpdatedDate_ != 0L) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(21, podUpdatedDate_);
        }
        if (reasonId_ != 0L) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(22, reasonId_);
        }
        if (entityId_ != 0L) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(23, entityId_);
        }
        // Each map entry is sized as a small nested message with key as field 1 and value as field
        // 2, using the prototype entry for the defaults. An entry with an empty key or value is
        // still counted here, since map entries are not skipped for holding defaults.
        for (java.util.Map.Entry<String, String> entry
             : internalGetAttributes().entrySet()) {
          size += AttributesDefaultEntryHolder.defaultEntry
              .computeMessageSize(24, entry.getKey(), entry.getValue());
        }
        if (!idProofType_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(25, getIdProofType());
        }
        if (!idProofNo_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(26, getIdProofNo());
        }
        if (rescheduledDate_ != 0L) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(27, rescheduledDate_);
        }
        if (!sigImgLink_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(28, getSigImgLink());
        }
        // Only the full total is stored, so a partial sum is never cached.
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Starts as the shared empty list; ensureCallDetailsIsMutable swaps in a private copy before
       * the first write.
       */
      private com.google.protobuf.Internal.ProtobufList<CallDetails> callDetails_ =
          emptyProtobufList();

      // Prototype entry used to size the attributes map entries.
      private static final class AttributesDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
            String, String> defaultEntry = com.google.protobuf.MapEntryLite
                .<String, String>newDefaultInstance(
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "",
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "");
      }
      /**
       * Starts as the shared empty map field; internalGetMutableAttributes copies it before any
       * write so the shared instance is never changed.
       */
      private com.google.protobuf.MapFieldLite<String, String> attributes_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
      private com.google.protobuf.MapFieldLite<String, String>
      internalGetAttributes() {
        return attributes_;
      }
      private com.google.protobuf.MapFieldLite<String, String>
      internalGetMutableAttributes() {
        // A parsed or default map is frozen; writes go to a mutable copy, so readers holding the
        // old map do not see later changes.
        if (!attributes_.isMutable()) {
          attributes_ = attributes_.mutableCopy();
        }
        return attributes_;
      }

      /**
       * Shared default instance used by parseFrom, newBuilder and parser; it must never be
       * mutated.
       */
      private static final ConsignmentPODBO DEFAULT_INSTANCE = new ConsignmentPODBO();
      /**
       * String fields start as "" rather than null, so the isEmpty checks in getSerializedSize
       * never meet a null.
       */
      private String wayBillNo_ = "";
      private String receivedBy_ = "";
      private String entityCode_ = "";
      private String entityType_ = "";
      private String paymentType_ = "";
      private String podImpLink_ = "";
      private String shipmentStatus_ = "";
      private String contactNumber_ = "";
      private long consignmentId_;
      private long relationshipId_;
      private long userId_;
      private long relation_;
      private long time_;
      private boolean isMobility_;
      private double codAmountCollected_;
      private double codAmount_;
      private double latitude_;
      private double longitude_;
      private String remarks_ = "";
      private long podUpdatedDate_;
      private long reasonId_;
      private long entityId_;
      private String idProofType_ = "";
      private String idProofNo_ = "";
      private long rescheduledDate_;
      private String sigImgLink_ = "";

      @Override
      public String getWayBillNo() {
        return wayBillNo_;
      }
      @Override
      public com.google.protobuf.ByteString
          getWayBillNoBytes() {
        // A new ByteString is encoded from the String on every call; callers in a loop pay that
        // cost each time.
        return com.google.protobuf.ByteString.copyFromUtf8(wayBillNo_);
      }
      private void setWayBillNo(
          String value) {
        // Null is rejected because proto3 strings have no null state; clear to "" instead.
        if (value == null) {
          throw new NullPointerException();
        }
        wayBillNo_ = value;
      }
      private void setWayBillNoBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Invalid UTF-8 is rejected here, so the stored String always round-trips to the same
        // bytes.
        checkByteStringIsUtf8(value);
        wayBillNo_ = value.toStringUtf8();
      }

      @Override
      public String getReceivedBy() {
        return receivedBy_;
      }
      @Override
      public com.google.protobuf.ByteString
          getReceivedByBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(receivedBy_);
      }
      private void setReceivedBy(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        receivedBy_ = value;
      }
      private void setReceivedByBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        receivedBy_ = value.toStringUtf8();
      }

      @Override
      public String getEntityCode() {
        return entityCode_;
      }
      @Override
      public com.google.protobuf.ByteString
          getEntityCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(entityCode_);
      }
      private void setEntityCode(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        entityCode_ = value;
      }
      private void setEntityCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        entityCode_ = value.toStringUtf8();
      }

      @Override
      public String getEntityType() {
        return entityType_;
      }
      @Override
      public com.google.protobuf.ByteString
          getEntityTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(entityType_);
      }
      private void setEntityType(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        entityType_ = value;
      }
      private void setEntityTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        entityType_ = value.toStringUtf8();
      }

      @Override
      public String getPaymentType() {
        return paymentType_;
      }
      @Override
      public com.google.protobuf.ByteString
          getPaymentTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(paymentType_);
      }
      private void setPaymentType(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        paymentType_ = value;
      }
      private void setPaymentTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        paymentType_ = value.toStringUtf8();
      }

      @Override
      public String getPodImpLink() {
        return podImpLink_;
      }
      @Override
      public com.google.protobuf.ByteString
          getPodImpLinkBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(podImpLink_);
      }
      private void setPodImpLink(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        podImpLink_ = value;
      }
      private void setPodImpLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        podImpLink_ = value.toStringUtf8();
      }

      @Override
      public String getShipmentStatus() {
        return shipmentStatus_;
      }
      @Override
      public com.google.protobuf.ByteString
          getShipmentStatusBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(shipmentStatus_);
      }
      private void setShipmentStatus(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        shipmentStatus_ = value;
      }
      private void setShipmentStatusBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        shipmentStatus_ = value.toStringUtf8();
      }

      @Override
      public String getContactNumber() {
        return contactNumber_;
      }
      @Override
      public com.google.protobuf.ByteString
          getContactNumberBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(contactNumber_);
      }
      private void setContactNumber(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        contactNumber_ = value;
      }
      private void setContactNumberBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        contactNumber_ = value.toStringUtf8();
      }

      @Override
      public long getConsignmentId() {
        return consignmentId_;
      }
      private void setConsignmentId(long value) {
        
        consignmentId_ = value;
      }

      @Override
      public long getRelationshipId() {
        return relationshipId_;
      }
      private void setRelationshipId(long value) {
        
        relationshipId_ = value;
      }

      @Override
      public long getUserId() {
        return userId_;
      }
      private void setUserId(long value) {
        
        userId_ = value;
      }

      @Override
      public long getRelation() {
        return relation_;
      }
      private void setRelation(long value) {
        
        relation_ = value;
      }

      @Override
      public long getTime() {
        return time_;
      }
      private void setTime(long value) {
        
        time_ = value;
      }

      @Override
      public boolean getIsMobility() {
        return isMobility_;
      }
      private void setIsMobility(boolean value) {
        
        isMobility_ = value;
      }

      @Override
      public double getCodAmountCollected() {
        return codAmountCollected_;
      }
      private void setCodAmountCollected(double value) {
        
        codAmountCollected_ = value;
      }

      @Override
      public double getCodAmount() {
        return codAmount_;
      }
      private void setCodAmount(double value) {
        
        codAmount_ = value;
      }

      @Override
      public double getLatitude() {
        return latitude_;
      }
      private void setLatitude(double value) {
        
        latitude_ = value;
      }

      @Override
      public double getLongitude() {
        return longitude_;
      }
      private void setLongitude(double value) {
        
        longitude_ = value;
      }

      @Override
      public java.util.List<CallDetails> getCallDetailsList() {
        return callDetails_;
      }
      public java.util.List<? extends CallDetailsOrBuilder>
          getCallDetailsOrBuilderList() {
        return callDetails_;
      }
      @Override
      public int getCallDetailsCount() {
        return callDetails_.size();
      }
      @Override
      public CallDetails getCallDetails(int index) {
        return callDetails_.get(index);
      }
      public CallDetailsOrBuilder getCallDetailsOrBuilder(
          int index) {
        return callDetails_.get(index);
      }
      private void ensureCallDetailsIsMutable() {
        // Lists from parsing or the default instance are not modifiable, so they are copied before
        // the first set or remove.
        if (!callDetails_.isModifiable()) {
          callDetails_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(callDetails_);
         }
      }
      private void setCallDetails(
          int index, CallDetails value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCallDetailsIsMutable();
        // The index must already exist; set does not grow the list, and an out-of-range index
        // throws from the list.
        callDetails_.set(index, value);
      }
      private void removeCallDetails(int index) {
        ensureCallDetailsIsMutable();
        // Later entries shift down by one, so indexes held by callers move.
        callDetails_.remove(index);
      }

      @Override
      public String getRemarks() {
        return remarks_;
      }
      @Override
      public com.google.protobuf.ByteString
          getRemarksBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(remarks_);
      }
      private void setRemarks(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        remarks_ = value;
      }
      private void setRemarksBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        remarks_ = value.toStringUtf8();
      }

      @Override
      public long getPodUpdatedDate() {
        return podUpdatedDate_;
      }
      private void setPodUpdatedDate(long value) {
        
        podUpdatedDate_ = value;
      }

      @Override
      public long getReasonId() {
        return reasonId_;
      }
      private void setReasonId(long value) {
        
        reasonId_ = value;
      }

      @Override
      public long getEntityId() {
        return entityId_;
      }
      private void setEntityId(long value) {
        
        entityId_ = value;
      }

      @Override
      public int getAttributesCount() {
        return internalGetAttributes().size();
      }
      @Override
      public boolean containsAttributes(
          String key) {
        // Null keys are rejected up front because map fields cannot hold them.
        if (key == null) { throw new NullPointerException(); }
        return internalGetAttributes().containsKey(key);
      }
      @Override
      @Deprecated
      public java.util.Map<String, String> getAttributes() {
        // Same map as getAttributesMap, kept for callers of the older accessor.
        return getAttributesMap();
      }
      @Override
      public java.util.Map<String, String> getAttributesMap() {
        // Callers get a read-only view; changes to the map go through getMutableAttributesMap
        // only.
        return java.util.Collections.unmodifiableMap(
            internalGetAttributes());
      }
      @Override
      public String getAttributesOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
            internalGetAttributes();
        // containsKey is checked first so that a present key returns its stored value even if the
        // caller's default differs.
        return map.containsKey(key)
            ? map.get(key)
            : defaultValue;
      }
      @Override
      public String getAttributesOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
            internalGetAttributes();
        // A missing key is reported as IllegalArgumentException rather than by returning null.
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      @Override
      public String getIdProofType() {
        return idProofType_;
      }
      @Override
      public com.google.protobuf.ByteString
          getIdProofTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(idProofType_);
      }
      private void setIdProofType(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        idProofType_ = value;
      }
      private void setIdProofTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        idProofType_ = value.toStringUtf8();
      }

      @Override
      public String getIdProofNo() {
        return idProofNo_;
      }
      @Override
      public com.google.protobuf.ByteString
          getIdProofNoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(idProofNo_);
      }
      private void setIdProofNo(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        idProofNo_ = value;
      }
      private void setIdProofNoBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        idProofNo_ = value.toStringUtf8();
      }

      @Override
      public long getRescheduledDate() {
        return rescheduledDate_;
      }
      private void setRescheduledDate(long value) {
        
        rescheduledDate_ = value;
      }

      @Override
      public String getSigImgLink() {
        return sigImgLink_;
      }
      @Override
      public com.google.protobuf.ByteString
          getSigImgLinkBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sigImgLink_);
      }
      private void setSigImgLink(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        sigImgLink_ = value;
      }
      private void setSigImgLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        sigImgLink_ = value.toStringUtf8();
      }

      public static ConsignmentPODBO parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Parsing goes through the default instance, so its schema decides how each tag is read.
        return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ConsignmentPODBO parseDelimitedFrom(
          java.io.InputStream input)
          throws java.io.IOException {
        // Reads one length-prefixed message from the stream, so several can be stored back to back
        // in one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ConsignmentPODBO.Builder newBuilder() {
        // Builders start from the shared default instance, so every field begins at its proto3
        // default.
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static ConsignmentPODBO getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Hands back the live map, copied first if it was frozen; writes through it change this
       * message directly.
       */
      private java.util.Map<String, String> getMutableAttributesMap() {
        return internalGetMutableAttributes();
      }

      public static com.google.protobuf.Parser<ConsignmentPODBO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
  }
}
