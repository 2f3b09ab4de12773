package protobuf;

public final class Lastmail {

  public interface TaskPODRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    TaskPODRequest.ConsignmentPODRequests getConsignmentPODRequests();

    boolean hasConsignmentPODRequests();
  }

  public  static final class TaskPODRequest extends
      com.google.protobuf.GeneratedMessageLite<
          TaskPODRequest, TaskPODRequest.Builder> implements
      TaskPODRequestOrBuilder {
    private static final TaskPODRequest DEFAULT_INSTANCE = new TaskPODRequest();

    public static final class ConsignmentPODBO extends
        com.google.protobuf.GeneratedMessageLite<
            ConsignmentPODBO, ConsignmentPODBO.Builder> implements
        ConsignmentPODBOOrBuilder {
      /**
       * Shared immutable empty message. Every new Builder starts from it through
       * super(DEFAULT_INSTANCE), so it must never be changed in place; copyOnWrite in each mutator
       * is what keeps it untouched.
       */
      private static final ConsignmentPODBO DEFAULT_INSTANCE = new ConsignmentPODBO();

      // Default entry of the string-to-string attributes map.
      private static final class AttributesDefaultEntryHolder {
        /**
         * Prototype entry for the attributes map. Both key and value are STRING with "" as their
         * defaults, which fixes the wire type of each map entry when the map field is serialized
         * or parsed.
         */
        static final com.google.protobuf.MapEntryLite<
            java.lang.String, java.lang.String> defaultEntry =
                com.google.protobuf.MapEntryLite
                .<java.lang.String, java.lang.String>newDefaultInstance(
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "",
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "");
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            ConsignmentPODBO, Builder> implements
          ConsignmentPODBOOrBuilder {
        /**
         * Private, so builders are only obtained through the message's own factory methods. The
         * builder begins by pointing at DEFAULT_INSTANCE and copies it only on the first write.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public long getEntityId() {
          return instance.getEntityId();
        }

        public Builder setEntityId(long entityId) {
          // copyOnWrite must run before the mutation. Without it the write would land on the
          // shared default instance, or on a message that was already built and handed out,
          // changing it under its holders.
          copyOnWrite();
          instance.setEntityId(entityId);
          return this;
        }

        public Builder clearEntityId() {
          copyOnWrite();
          instance.clearEntityId();
          return this;
        }

        @java.lang.Override
        public java.lang.String getEntityType() {
          return instance.getEntityType();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getEntityTypeBytes() {
          return instance.getEntityTypeBytes();
        }
        public Builder setEntityType(
            java.lang.String value) {
          copyOnWrite();
          instance.setEntityType(value);
          return this;
        }
        public Builder clearEntityType() {
          copyOnWrite();
          instance.clearEntityType();
          return this;
        }
        public Builder setEntityTypeBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setEntityTypeBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getEntityCode() {
          return instance.getEntityCode();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getEntityCodeBytes() {
          return instance.getEntityCodeBytes();
        }
        public Builder setEntityCode(
            java.lang.String value) {
          copyOnWrite();
          instance.setEntityCode(value);
          return this;
        }
        public Builder clearEntityCode() {
          copyOnWrite();
          instance.clearEntityCode();
          return this;
        }
        public Builder setEntityCodeBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setEntityCodeBytes(value);
          return this;
        }

        @java.lang.Override
        public long getConsignmentId() {
          return instance.getConsignmentId();
        }

        public Builder setConsignmentId(long consignmentId) {
          copyOnWrite();
          instance.setConsignmentId(consignmentId);
          return this;
        }

        public Builder clearConsignmentId() {
          copyOnWrite();
          instance.clearConsignmentId();
          return this;
        }

        @java.lang.Override
        public java.lang.String getWayBillNo() {
          return instance.getWayBillNo();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getWayBillNoBytes() {
          return instance.getWayBillNoBytes();
        }
        public Builder setWayBillNo(
            java.lang.String value) {
          copyOnWrite();
          instance.setWayBillNo(value);
          return this;
        }
        public Builder clearWayBillNo() {
          copyOnWrite();
          instance.clearWayBillNo();
          return this;
        }
        public Builder setWayBillNoBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setWayBillNoBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getShipmentStatus() {
          return instance.getShipmentStatus();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getShipmentStatusBytes() {
          return instance.getShipmentStatusBytes();
        }
        public Builder setShipmentStatus(
            java.lang.String value) {
          copyOnWrite();
          instance.setShipmentStatus(value);
          return this;
        }
        public Builder clearShipmentStatus() {
          copyOnWrite();
          instance.clearShipmentStatus();
          return this;
        }
        public Builder setShipmentStatusBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setShipmentStatusBytes(value);
          return this;
        }

        @java.lang.Override
        public java.util.List<CallDetails> getCallDetailsList() {
          // Wrapped read-only so callers cannot bypass copyOnWrite by editing the list directly.
          // Changes must go through the set, add and remove methods below.
          return java.util.Collections.unmodifiableList(
              instance.getCallDetailsList());
        }
        @java.lang.Override
        public int getCallDetailsCount() {
          return instance.getCallDetailsCount();
        }
        @java.lang.Override
        public CallDetails getCallDetails(int index) {
          // Delegates to the instance list, so an index outside 0 to count minus 1 fails there and
          // no default value is returned.
          return instance.getCallDetails(index);
        }
        /**
         * Replaces the element at an existing index and does not grow the list. The value itself
         * is passed straight to the instance.
         */
        public Builder setCallDetails(
            int index, CallDetails value) {
          copyOnWrite();
          instance.setCallDetails(index, value);
          return this;
        }
        /**
         * Takes a builder instead of a message, so the instance method builds the value at call
         * time. Later edits to that builder do not reach the stored element.
         */
        public Builder setCallDetails(
            int index, CallDetails.Builder builderForValue) {
          copyOnWrite();
          instance.setCallDetails(index, builderForValue);
          return this;
        }
        public Builder addCallDetails(CallDetails value) {
          copyOnWrite();
          instance.addCallDetails(value);
          return this;
        }
        public Builder addCallDetails(
            int index, CallDetails value) {
          copyOnWrite();
          instance.addCallDetails(index, value);
          return this;
        }
        public Builder addCallDetails(
            CallDetails.Builder builderForValue) {
          copyOnWrite();
          instance.addCallDetails(builderForValue);
          return this;
        }
        public Builder addCallDetails(
            int index, CallDetails.Builder builderForValue) {
          copyOnWrite();
          instance.addCallDetails(index, builderForValue);
          return this;
        }
        public Builder addAllCallDetails(
            java.lang.Iterable<? extends CallDetails> values) {
          copyOnWrite();
          instance.addAllCallDetails(values);
          return this;
        }
        public Builder clearCallDetails() {
          copyOnWrite();
          instance.clearCallDetails();
          return this;
        }
        /**
         * Later elements shift down by one, so removing several elements by ascending index skips
         * entries; remove from the highest index down.
         */
        public Builder removeCallDetails(int index) {
          copyOnWrite();
          instance.removeCallDetails(index);
          return this;
        }

        @java.lang.Override
        public int getAttributesCount() {
          return instance.getAttributesMap().size();
        }
        @java.lang.Override
        public boolean containsAttributes(
            java.lang.String key) {
          // Null keys are rejected up front with NullPointerException rather than answered with
          // false, matching putAttributes, which never stores a null key.
          if (key == null) { throw new java.lang.NullPointerException(); }
          return instance.getAttributesMap().containsKey(key);
        }
        /**
         * Use {@link #getAttributesMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, java.lang.String> getAttributes() {
          return getAttributesMap();
        }
        @java.lang.Override
        public java.util.Map<java.lang.String, java.lang.String> getAttributesMap() {
          // Read-only view of the current instance's map. Mutations go through putAttributes,
          // removeAttributes and clearAttributes so the copy-on-write step is never skipped.
          return java.util.Collections.unmodifiableMap(
              instance.getAttributesMap());
        }
        @java.lang.Override
        public java.lang.String getAttributesOrDefault(
            java.lang.String key,
            java.lang.String defaultValue) {
          if (key == null) { throw new java.lang.NullPointerException(); }
          java.util.Map<java.lang.String, java.lang.String> map =
              instance.getAttributesMap();
          // containsKey is checked first so that a stored value is returned even when it equals
          // defaultValue. The default is used only when the key is absent.
          return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        @java.lang.Override
        public java.lang.String getAttributesOrThrow(
            java.lang.String key) {
          if (key == null) { throw new java.lang.NullPointerException(); }
          java.util.Map<java.lang.String, java.lang.String> map =
              instance.getAttributesMap();
          // An absent key raises IllegalArgumentException instead of returning null. Use
          // containsAttributes or getAttributesOrDefault when absence is expected.
          if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
          }
          return map.get(key);
        }

        public Builder clearAttributes() {
          copyOnWrite();
          // Clears only this builder's copy. Messages built earlier keep their attributes because
          // copyOnWrite ran first.
          instance.getMutableAttributesMap().clear();
          return this;
        }

        public Builder removeAttributes(
            java.lang.String key) {
          // The null check comes before copyOnWrite, so a rejected call leaves the builder
          // unchanged. Removing a key that is not present is a no-op.
          if (key == null) { throw new java.lang.NullPointerException(); }
          copyOnWrite();
          instance.getMutableAttributesMap().remove(key);
          return this;
        }
        public Builder putAttributes(
            java.lang.String key,
            java.lang.String value) {
          // Both key and value must be non-null. The checks run before copyOnWrite so that a bad
          // argument cannot leave a half-applied write.
          if (key == null) { throw new java.lang.NullPointerException(); }
          // A null value is refused rather than treated as a removal; call removeAttributes to
          // drop a key.
          if (value == null) { throw new java.lang.NullPointerException(); }
          copyOnWrite();
          instance.getMutableAttributesMap().put(key, value);
          return this;
        }

        /**
         * Unlike putAttributes, this method does no null checks of its own, so rejecting null keys
         * or values is left to the mutable map's putAll. Entries whose keys already exist are
         * overwritten.
         */
        public Builder putAllAttributes(
            java.util.Map<java.lang.String, java.lang.String> values) {
          copyOnWrite();
          instance.getMutableAttributesMap().putAll(values);
          return this;
        }


        @java.lang.Override
        public double getCodAmount() {
          return instance.getCodAmount();
        }

        /**
         * Stored as a double, so amounts such as 0.1 are not exact. Sums of these values can drift
         * by tiny fractions.
         */
        public Builder setCodAmount(double codAmount) {
          copyOnWrite();
          instance.setCodAmount(codAmount);
          return this;
        }

        public Builder clearCodAmount() {
          copyOnWrite();
          instance.clearCodAmount();
          return this;
        }

        @java.lang.Override
        public java.lang.String getPaymentType() {
          return instance.getPaymentType();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getPaymentTypeBytes() {
          return instance.getPaymentTypeBytes();
        }
        public Builder setPaymentType(
            java.lang.String value) {
          copyOnWrite();
          instance.setPaymentType(value);
          return this;
        }
        public Builder clearPaymentType() {
          copyOnWrite();
          instance.clearPaymentType();
          return this;
        }
        public Builder setPaymentTypeBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setPaymentTypeBytes(value);
          return this;
        }

        @java.lang.Override
        public long getReasonId() {
          return instance.getReasonId();
        }

        public Builder setReasonId(long reasonId) {
          copyOnWrite();
          instance.setReasonId(reasonId);
          return this;
        }

        public Builder clearReasonId() {
          copyOnWrite();
          instance.clearReasonId();
          return this;
        }

        @java.lang.Override
        public long getPodUpdatedDate() {
          return instance.getPodUpdatedDate();
        }

        public Builder setPodUpdatedDate(long podUpdatedDate) {
          copyOnWrite();
          instance.setPodUpdatedDate(podUpdatedDate);
          return this;
        }

        public Builder clearPodUpdatedDate() {
          copyOnWrite();
          instance.clearPodUpdatedDate();
          return this;
        }

        @java.lang.Override
        public long getUserId() {
          return instance.getUserId();
        }

        public Builder setUserId(long userId) {
          copyOnWrite();
          instance.setUserId(userId);
          return this;
        }

        public Builder clearUserId() {
          copyOnWrite();
          instance.clearUserId();
          return this;
        }

        @java.lang.Override
        public long getTime() {
          return instance.getTime();
        }

        public Builder setTime(long time) {
          copyOnWrite();
          instance.setTime(time);
          return this;
        }

        public Builder clearTime() {
          copyOnWrite();
          instance.clearTime();
          return this;
        }

        @java.lang.Override
        public java.lang.String getRemarks() {
          return instance.getRemarks();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getRemarksBytes() {
          return instance.getRemarksBytes();
        }
        public Builder setRemarks(
            java.lang.String value) {
          copyOnWrite();
          instance.setRemarks(value);
          return this;
        }
        public Builder clearRemarks() {
          copyOnWrite();
          instance.clearRemarks();
          return this;
        }
        public Builder setRemarksBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setRemarksBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getContactNumber() {
          return instance.getContactNumber();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getContactNumberBytes() {
          return instance.getContactNumberBytes();
        }
        public Builder setContactNumber(
            java.lang.String value) {
          copyOnWrite();
          instance.setContactNumber(value);
          return this;
        }
        public Builder clearContactNumber() {
          copyOnWrite();
          instance.clearContactNumber();
          return this;
        }
        public Builder setContactNumberBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setContactNumberBytes(value);
          return this;
        }

        @java.lang.Override
        public long getRelation() {
          return instance.getRelation();
        }

        public Builder setRelation(long relation) {
          copyOnWrite();
          instance.setRelation(relation);
          return this;
        }

        public Builder clearRelation() {
          copyOnWrite();
          instance.clearRelation();
          return this;
        }

        @java.lang.Override
        public java.lang.String getReceivedBy() {
          return instance.getReceivedBy();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getReceivedByBytes() {
          return instance.getReceivedByBytes();
        }
        public Builder setReceivedBy(
            java.lang.String value) {
          copyOnWrite();
          instance.setReceivedBy(value);
          return this;
        }
        public Builder clearReceivedBy() {
          copyOnWrite();
          instance.clearReceivedBy();
          return this;
        }
        public Builder setReceivedByBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setReceivedByBytes(value);
          return this;
        }

        @java.lang.Override
        public long getRelationshipId() {
          return instance.getRelationshipId();
        }

        public Builder setRelationshipId(long relationshipId) {
          copyOnWrite();
          instance.setRelationshipId(relationshipId);
          return this;
        }

        public Builder clearRelationshipId() {
          copyOnWrite();
          instance.clearRelationshipId();
          return this;
        }

        @java.lang.Override
        public java.lang.String getIdProofType() {
          return instance.getIdProofType();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getIdProofTypeBytes() {
          return instance.getIdProofTypeBytes();
        }
        public Builder setIdProofType(
            java.lang.String value) {
          copyOnWrite();
          instance.setIdProofType(value);
          return this;
        }
        public Builder clearIdProofType() {
          copyOnWrite();
          instance.clearIdProofType();
          return this;
        }
        public Builder setIdProofTypeBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setIdProofTypeBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getIdProofNo() {
          return instance.getIdProofNo();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getIdProofNoBytes() {
          return instance.getIdProofNoBytes();
        }
        public Builder setIdProofNo(
            java.lang.String value) {
          copyOnWrite();
          instance.setIdProofNo(value);
          return this;
        }
        public Builder clearIdProofNo() {
          copyOnWrite();
          instance.clearIdProofNo();
          return this;
        }
        public Builder setIdProofNoBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setIdProofNoBytes(value);
          return this;
        }

        @java.lang.Override
        public long getRescheduledDate() {
          return instance.getRescheduledDate();
        }

        public Builder setRescheduledDate(long rescheduledDate) {
          copyOnWrite();
          instance.setRescheduledDate(rescheduledDate);
          return this;
        }

        public Builder clearRescheduledDate() {
          copyOnWrite();
          instance.clearRescheduledDate();
          return this;
        }

        @java.lang.Override
        public java.lang.String getSigImgLink() {
          return instance.getSigImgLink();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getSigImgLinkBytes() {
          return instance.getSigImgLinkBytes();
        }
        public Builder setSigImgLink(
            java.lang.String value) {
          copyOnWrite();
          instance.setSigImgLink(value);
          return this;
        }
        public Builder clearSigImgLink() {
          copyOnWrite();
          instance.clearSigImgLink();
          return this;
        }
        public Builder setSigImgLinkBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setSigImgLinkBytes(value);
          return this;
        }

        /**
         * When this field has never been set it reads as false, and a stored false reads the same
         * way, so the two cannot be told apart.
         */
        @java.lang.Override
        public boolean getIsMobility() {
          return instance.getIsMobility();
        }

        public Builder setIsMobility(boolean isMobility) {
          copyOnWrite();
          instance.setIsMobility(isMobility);
          return this;
        }

        public Builder clearIsMobility() {
          copyOnWrite();
          instance.clearIsMobility();
          return this;
        }

        @java.lang.Override
        public double getLatitude() {
          return instance.getLatitude();
        }

        /**
         * No range check is made here. Any double, including NaN or values outside plus or minus
         * 90, is stored as given.
         */
        public Builder setLatitude(double latitude) {
          copyOnWrite();
          instance.setLatitude(latitude);
          return this;
        }

        public Builder clearLatitude() {
          copyOnWrite();
          instance.clearLatitude();
          return this;
        }

        @java.lang.Override
        public double getLongitude() {
          return instance.getLongitude();
        }

        /**
         * Like latitude, this is not checked against plus or minus 180 before it is stored.
         */
        public Builder setLongitude(double longitude) {
          copyOnWrite();
          instance.setLongitude(longitude);
          return this;
        }

        public Builder clearLongitude() {
          copyOnWrite();
          instance.clearLongitude();
          return this;
        }

        @java.lang.Override
        public double getCodAmountCollected() {
          return instance.getCodAmountCollected();
        }

        public Builder setCodAmountCollected(double codAmountCollected) {
          copyOnWrite();
          instance.setCodAmountCollected(codAmountCollected);
          return this;
        }

        public Builder clearCodAmountCollected() {
          copyOnWrite();
          instance.clearCodAmountCollected();
          return this;
        }

        @java.lang.Override
        public java.lang.String getPodImpLink() {
          return instance.getPodImpLink();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getPodImpLinkBytes() {
          return instance.getPodImpLinkBytes();
        }
        public Builder setPodImpLink(
            java.lang.String value) {
          copyOnWrite();
          instance.setPodImpLink(value);
          return this;
        }
        public Builder clearPodImpLink() {
          copyOnWrite();
          instance.clearPodImpLink();
          return this;
        }
        public Builder setPodImpLinkBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setPodImpLinkBytes(value);
          return this;
        }
      }
    }

    /**
     * Read-only view shared by the message and its Builder. A Builder's getters reflect its
     * pending, unbuilt state.
     */
    public interface ConsignmentPODBOOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
      boolean containsAttributes(java.lang.String key);

      /**
       * Kept only as an alias for getAttributesMap; it returns the same read-only view.
       */
      @java.lang.Deprecated
      java.util.Map<java.lang.String, java.lang.String> getAttributes();

      int getAttributesCount();

      java.util.Map<java.lang.String, java.lang.String> getAttributesMap();

      java.lang.String getAttributesOrDefault(java.lang.String key, java.lang.String defaultValue);

      java.lang.String getAttributesOrThrow(java.lang.String key);

      CallDetails getCallDetails(int index);

      int getCallDetailsCount();

      java.util.List<CallDetails> getCallDetailsList();

      double getCodAmount();

      double getCodAmountCollected();

      long getConsignmentId();

      java.lang.String getContactNumber();

      com.google.protobuf.ByteString getContactNumberBytes();

      java.lang.String getEntityCode();

      com.google.protobuf.ByteString getEntityCodeBytes();

      long getEntityId();

      java.lang.String getEntityType();

      com.google.protobuf.ByteString getEntityTypeBytes();

      java.lang.String getIdProofNo();

      com.google.protobuf.ByteString getIdProofNoBytes();

      java.lang.String getIdProofType();

      com.google.protobuf.ByteString getIdProofTypeBytes();

      boolean getIsMobility();

      double getLatitude();

      double getLongitude();

      java.lang.String getPaymentType();

      com.google.protobuf.ByteString getPaymentTypeBytes();

      java.lang.String getPodImpLink();

      com.google.protobuf.ByteString getPodImpLinkBytes();

      long getPodUpdatedDate();

      long getReasonId();

      java.lang.String getReceivedBy();

      com.google.protobuf.ByteString getReceivedByBytes();

      long getRelation();

      long getRelationshipId();

      java.lang.String getRemarks();

      com.google.protobuf.ByteString getRemarksBytes();

      long getRescheduledDate();

      java.lang.String getShipmentStatus();

      com.google.protobuf.ByteString getShipmentStatusBytes();

      java.lang.String getSigImgLink();

      com.google.protobuf.ByteString getSigImgLinkBytes();

      long getTime();

      long getUserId();

      java.lang.String getWayBillNo();

      com.google.protobuf.ByteString getWayBillNoBytes();
    }
  }

}
