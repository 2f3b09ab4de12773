package protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class Lastmail {
  public interface ConsignmentLeadPODRequestOrBuilder extends
      MessageLiteOrBuilder {
  List<ConsignmentLeadPODRequest.ConsignmentRequest> 
      getConsignmentsList();
  ConsignmentLeadPODRequest.ConsignmentRequest getConsignments(int index);
  int getConsignmentsCount();

  /**
   * @return Whether the leadPODBO field is set.
   */
  boolean hasLeadPODBO();
  /**
   * @return The leadPODBO.
   */
  ConsignmentLeadPODRequest.LeadPODBO getLeadPODBO();
  }

  public static final class ConsignmentLeadPODRequest extends
      GeneratedMessageLite<
          ConsignmentLeadPODRequest, ConsignmentLeadPODRequest.Builder> implements
      ConsignmentLeadPODRequestOrBuilder {
    /**
     * The outer message's parser is kept apart from the nested LeadPODBO parser, and each is
     * guarded by its own class lock.
     */
    private static volatile Parser<ConsignmentLeadPODRequest> PARSER;

    public interface LeadPODBOOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>int64 partnerId = 1;</code>
       * @return The partnerId.
       */
      long getPartnerId();

      /**
       * <code>int64 leadAssetId = 2;</code>
       * @return The leadAssetId.
       */
      long getLeadAssetId();

      /**
       * <code>int64 userId = 3;</code>
       * @return The userId.
       */
      long getUserId();

      /**
       * <code>int64 locId = 4;</code>
       * @return The locId.
       */
      long getLocId();

      /**
       * <code>int64 leadId = 5;</code>
       * @return The leadId.
       */
      long getLeadId();

      /**
       * <code>string podImpLink = 6;</code>
       * @return The podImpLink.
       */
      String getPodImpLink();
      /**
       * <code>string podImpLink = 6;</code>
       * @return The bytes for podImpLink.
       */
      ByteString
          getPodImpLinkBytes();

      /**
       * <code>string leadStatus = 7;</code>
       * @return The leadStatus.
       */
      String getLeadStatus();
      /**
       * <code>string leadStatus = 7;</code>
       * @return The bytes for leadStatus.
       */
      ByteString
          getLeadStatusBytes();

      /**
       * <code>string signatureURL = 8;</code>
       * @return The signatureURL.
       */
      String getSignatureURL();
      /**
       * <code>string signatureURL = 8;</code>
       * @return The bytes for signatureURL.
       */
      ByteString
          getSignatureURLBytes();

      /**
       * <code>bool isMobility = 9;</code>
       * @return The isMobility.
       */
      boolean getIsMobility();

      /**
       * <code>int64 pickedCount = 10;</code>
       * @return The pickedCount.
       */
      long getPickedCount();

      /**
       * <code>bool isPodDone = 11;</code>
       * @return The isPodDone.
       */
      boolean getIsPodDone();
    }

    public static final class LeadPODBO extends
        GeneratedMessageLite<
            LeadPODBO, LeadPODBO.Builder> implements
        LeadPODBOOrBuilder {
      /**
       * Strings start as "" rather than null. writeTo, getSerializedSize and the visitor call
       * isEmpty() on them without a null check.
       */
      private LeadPODBO() {
        podImpLink_ = "";
        leadStatus_ = "";
        signatureURL_ = "";
      }
      public static final int PARTNERID_FIELD_NUMBER = 1;
      private long partnerId_;
      /**
       * <code>int64 partnerId = 1;</code>
       * @return The partnerId.
       */
      @Override
      public long getPartnerId() {
        return partnerId_;
      }
      /**
       * <code>int64 partnerId = 1;</code>
       * @param value The partnerId to set.
       */
      private void setPartnerId(long value) {

        partnerId_ = value;
      }
      /**
       * <code>int64 partnerId = 1;</code>
       */
      private void clearPartnerId() {

        partnerId_ = 0L;
      }

      public static final int LEADASSETID_FIELD_NUMBER = 2;
      private long leadAssetId_;
      /**
       * <code>int64 leadAssetId = 2;</code>
       * @return The leadAssetId.
       */
      @Override
      public long getLeadAssetId() {
        return leadAssetId_;
      }
      /**
       * <code>int64 leadAssetId = 2;</code>
       * @param value The leadAssetId to set.
       */
      private void setLeadAssetId(long value) {

        leadAssetId_ = value;
      }
      /**
       * <code>int64 leadAssetId = 2;</code>
       */
      private void clearLeadAssetId() {

        leadAssetId_ = 0L;
      }

      public static final int USERID_FIELD_NUMBER = 3;
      private long userId_;
      /**
       * <code>int64 userId = 3;</code>
       * @return The userId.
       */
      @Override
      public long getUserId() {
        return userId_;
      }
      /**
       * <code>int64 userId = 3;</code>
       * @param value The userId to set.
       */
      private void setUserId(long value) {

        userId_ = value;
      }
      /**
       * <code>int64 userId = 3;</code>
       */
      private void clearUserId() {

        userId_ = 0L;
      }

      public static final int LOCID_FIELD_NUMBER = 4;
      private long locId_;
      /**
       * <code>int64 locId = 4;</code>
       * @return The locId.
       */
      @Override
      public long getLocId() {
        return locId_;
      }
      /**
       * <code>int64 locId = 4;</code>
       * @param value The locId to set.
       */
      private void setLocId(long value) {

        locId_ = value;
      }
      /**
       * <code>int64 locId = 4;</code>
       */
      private void clearLocId() {

        locId_ = 0L;
      }

      public static final int LEADID_FIELD_NUMBER = 5;
      private long leadId_;
      /**
       * <code>int64 leadId = 5;</code>
       * @return The leadId.
       */
      @Override
      public long getLeadId() {
        return leadId_;
      }
      /**
       * <code>int64 leadId = 5;</code>
       * @param value The leadId to set.
       */
      private void setLeadId(long value) {

        leadId_ = value;
      }
      /**
       * <code>int64 leadId = 5;</code>
       */
      private void clearLeadId() {

        leadId_ = 0L;
      }

      public static final int PODIMPLINK_FIELD_NUMBER = 6;
      private String podImpLink_;
      /**
       * <code>string podImpLink = 6;</code>
       * @return The podImpLink.
       */
      @Override
      public String getPodImpLink() {
        return podImpLink_;
      }
      /**
       * <code>string podImpLink = 6;</code>
       * @return The bytes for podImpLink.
       */
      @Override
      public ByteString
          getPodImpLinkBytes() {
        // A new ByteString is encoded from the String on every call. The bytes are not cached.
        return ByteString.copyFromUtf8(podImpLink_);
      }
      /**
       * <code>string podImpLink = 6;</code>
       * @param value The podImpLink to set.
       */
      private void setPodImpLink(
          String value) {
        // A null string is rejected. Use clearXxx to reset the field to "".
        if (value == null) {
    throw new NullPointerException();
  }

        podImpLink_ = value;
      }
      /**
       * <code>string podImpLink = 6;</code>
       */
      private void clearPodImpLink() {

        // Clearing resets the field to the frozen default instance's value, which is the same ""
        // the constructor sets.
        podImpLink_ = getDefaultInstance().getPodImpLink();
      }
      /**
       * <code>string podImpLink = 6;</code>
       * @param value The bytes for podImpLink to set.
       */
      private void setPodImpLinkBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before they are stored, so a string field always
  // holds text that serializes back unchanged.
  AbstractMessageLite.checkByteStringIsUtf8(value);
        podImpLink_ = value.toStringUtf8();
      }

      public static final int LEADSTATUS_FIELD_NUMBER = 7;
      private String leadStatus_;
      /**
       * <code>string leadStatus = 7;</code>
       * @return The leadStatus.
       */
      @Override
      public String getLeadStatus() {
        return leadStatus_;
      }
      /**
       * <code>string leadStatus = 7;</code>
       * @return The bytes for leadStatus.
       */
      @Override
      public ByteString
          getLeadStatusBytes() {
        return ByteString.copyFromUtf8(leadStatus_);
      }
      /**
       * <code>string leadStatus = 7;</code>
       * @param value The leadStatus to set.
       */
      private void setLeadStatus(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        leadStatus_ = value;
      }
      /**
       * <code>string leadStatus = 7;</code>
       */
      private void clearLeadStatus() {

        leadStatus_ = getDefaultInstance().getLeadStatus();
      }
      /**
       * <code>string leadStatus = 7;</code>
       * @param value The bytes for leadStatus to set.
       */
      private void setLeadStatusBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  AbstractMessageLite.checkByteStringIsUtf8(value);
        leadStatus_ = value.toStringUtf8();
      }

      public static final int SIGNATUREURL_FIELD_NUMBER = 8;
      private String signatureURL_;
      /**
       * <code>string signatureURL = 8;</code>
       * @return The signatureURL.
       */
      @Override
      public String getSignatureURL() {
        return signatureURL_;
      }
      /**
       * <code>string signatureURL = 8;</code>
       * @return The bytes for signatureURL.
       */
      @Override
      public ByteString
          getSignatureURLBytes() {
        return ByteString.copyFromUtf8(signatureURL_);
      }
      /**
       * <code>string signatureURL = 8;</code>
       * @param value The signatureURL to set.
       */
      private void setSignatureURL(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        signatureURL_ = value;
      }
      /**
       * <code>string signatureURL = 8;</code>
       */
      private void clearSignatureURL() {

        signatureURL_ = getDefaultInstance().getSignatureURL();
      }
      /**
       * <code>string signatureURL = 8;</code>
       * @param value The bytes for signatureURL to set.
       */
      private void setSignatureURLBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  AbstractMessageLite.checkByteStringIsUtf8(value);
        signatureURL_ = value.toStringUtf8();
      }

      public static final int ISMOBILITY_FIELD_NUMBER = 9;
      private boolean isMobility_;
      /**
       * <code>bool isMobility = 9;</code>
       * @return The isMobility.
       */
      @Override
      public boolean getIsMobility() {
        return isMobility_;
      }
      /**
       * <code>bool isMobility = 9;</code>
       * @param value The isMobility to set.
       */
      private void setIsMobility(boolean value) {

        isMobility_ = value;
      }
      /**
       * <code>bool isMobility = 9;</code>
       */
      private void clearIsMobility() {

        isMobility_ = false;
      }

      public static final int PICKEDCOUNT_FIELD_NUMBER = 10;
      private long pickedCount_;
      /**
       * <code>int64 pickedCount = 10;</code>
       * @return The pickedCount.
       */
      @Override
      public long getPickedCount() {
        return pickedCount_;
      }
      /**
       * <code>int64 pickedCount = 10;</code>
       * @param value The pickedCount to set.
       */
      private void setPickedCount(long value) {

        pickedCount_ = value;
      }
      /**
       * <code>int64 pickedCount = 10;</code>
       */
      private void clearPickedCount() {

        pickedCount_ = 0L;
      }

      public static final int ISPODDONE_FIELD_NUMBER = 11;
      private boolean isPodDone_;
      /**
       * <code>bool isPodDone = 11;</code>
       * @return The isPodDone.
       */
      @Override
      public boolean getIsPodDone() {
        return isPodDone_;
      }
      /**
       * <code>bool isPodDone = 11;</code>
       * @param value The isPodDone to set.
       */
      private void setIsPodDone(boolean value) {

        isPodDone_ = value;
      }
      /**
       * <code>bool isPodDone = 11;</code>
       */
      private void clearIsPodDone() {

        isPodDone_ = false;
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Fields holding 0, false or "" are skipped and not written, which is proto3 default-value
        // behaviour. A reader therefore cannot tell "set to zero" from "never set".
        if (partnerId_ != 0L) {
          output.writeInt64(1, partnerId_);
        }
        if (leadAssetId_ != 0L) {
          output.writeInt64(2, leadAssetId_);
        }
        if (userId_ != 0L) {
          output.writeInt64(3, userId_);
        }
        if (locId_ != 0L) {
          output.writeInt64(4, locId_);
        }
        if (leadId_ != 0L) {
          output.writeInt64(5, leadId_);
        }
        // Strings are tested on the field directly but written through the getter. Both return the
        // same value here.
        if (!podImpLink_.isEmpty()) {
          output.writeString(6, getPodImpLink());
        }
        if (!leadStatus_.isEmpty()) {
          output.writeString(7, getLeadStatus());
        }
        if (!signatureURL_.isEmpty()) {
          output.writeString(8, getSignatureURL());
        }
        if (isMobility_) {
          output.writeBool(9, isMobility_);
        }
        if (pickedCount_ != 0L) {
          output.writeInt64(10, pickedCount_);
        }
        if (isPodDone_) {
          output.writeBool(11, isPodDone_);
        }
      }

      /**
       * The size is cached in memoizedSerializedSize, where -1 means not yet computed. The cache
       * is only valid if the instance is not changed after the first call, and the Builder's
       * copyOnWrite is what keeps that true for built messages.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Every condition in this method must mirror writeTo exactly. Otherwise the precomputed
        // size and the bytes actually written disagree.
        size = 0;
        if (partnerId_ != 0L) {
          // For a negative int64, computeInt64Size counts the full 10-byte varint plus the tag, so
          // a partnerId of -1 costs 11 bytes.
          size += CodedOutputStream
            .computeInt64Size(1, partnerId_);
        }
        if (leadAssetId_ != 0L) {
          size += CodedOutputStream
            .computeInt64Size(2, leadAssetId_);
        }
        if (userId_ != 0L) {
          size += CodedOutputStream
            .computeInt64Size(3, userId_);
        }
        if (locId_ != 0L) {
          size += CodedOutputStream
            .computeInt64Size(4, locId_);
        }
        if (leadId_ != 0L) {
          size += CodedOutputStream
            .computeInt64Size(5, leadId_);
        }
        if (!podImpLink_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(6, getPodImpLink());
        }
        if (!leadStatus_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(7, getLeadStatus());
        }
        if (!signatureURL_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(8, getSignatureURL());
        }
        // A bool written as true costs 2 bytes: a 1-byte tag and a 1-byte value.
        if (isMobility_) {
          size += CodedOutputStream
            .computeBoolSize(9, isMobility_);
        }
        if (pickedCount_ != 0L) {
          size += CodedOutputStream
            .computeInt64Size(10, pickedCount_);
        }
        if (isPodDone_) {
          size += CodedOutputStream
            .computeBoolSize(11, isPodDone_);
        }
        memoizedSerializedSize = size;
        return size;
      }

  /**
   * Each parseFrom overload hands off to GeneratedMessageLite with DEFAULT_INSTANCE as the
   * prototype. Malformed input surfaces as InvalidProtocolBufferException, or as IOException for
   * streams.
   */
  public static LeadPODBO parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LeadPODBO parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LeadPODBO parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LeadPODBO parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LeadPODBO parseFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LeadPODBO parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited form reads a varint length before the message, so several messages can be read
   * one after another from a single stream.
   */
  public static LeadPODBO parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LeadPODBO parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LeadPODBO parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LeadPODBO parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * A builder starts from the empty default instance, so every field starts at 0, false or "".
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(LeadPODBO prototype) {
    // Fields of the prototype are merged onto a copy of the default. Under the visitor rule, a
    // prototype field at its default value adds nothing.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LeadPODBO, Builder> implements
      LeadPODBOOrBuilder {
    // Construct using Lastmail.ConsignmentLeadPODRequest.LeadPODBO.newBuilder()
    private Builder() {
      // The builder wraps a mutable instance seeded from DEFAULT_INSTANCE. Each setter and clearer
      // calls copyOnWrite first, so the default and any message already built from this builder
      // are not changed.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 partnerId = 1;</code>
     * @return The partnerId.
     */
    @Override
    public long getPartnerId() {
      return instance.getPartnerId();
    }
    /**
     * <code>int64 partnerId = 1;</code>
     * @param value The partnerId to set.
     */
    public Builder setPartnerId(long value) {
      // copyOnWrite must come before the change. Skipping it would change the shared instance that
      // build() returned earlier.
      copyOnWrite();
      instance.setPartnerId(value);
      return this;
    }
    /**
     * <code>int64 partnerId = 1;</code>
     */
    public Builder clearPartnerId() {
      copyOnWrite();
      instance.clearPartnerId();
      return this;
    }

    /**
     * <code>int64 leadAssetId = 2;</code>
     * @return The leadAssetId.
     */
    @Override
    public long getLeadAssetId() {
      return instance.getLeadAssetId();
    }
    /**
     * <code>int64 leadAssetId = 2;</code>
     * @param value The leadAssetId to set.
     */
    public Builder setLeadAssetId(long value) {
      copyOnWrite();
      instance.setLeadAssetId(value);
      return this;
    }
    /**
     * <code>int64 leadAssetId = 2;</code>
     */
    public Builder clearLeadAssetId() {
      copyOnWrite();
      instance.clearLeadAssetId();
      return this;
    }

    /**
     * <code>int64 userId = 3;</code>
     * @return The userId.
     */
    @Override
    public long getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>int64 userId = 3;</code>
     * @param value The userId to set.
     */
    public Builder setUserId(long value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>int64 userId = 3;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }

    /**
     * <code>int64 locId = 4;</code>
     * @return The locId.
     */
    @Override
    public long getLocId() {
      return instance.getLocId();
    }
    /**
     * <code>int64 locId = 4;</code>
     * @param value The locId to set.
     */
    public Builder setLocId(long value) {
      copyOnWrite();
      instance.setLocId(value);
      return this;
    }
    /**
     * <code>int64 locId = 4;</code>
     */
    public Builder clearLocId() {
      copyOnWrite();
      instance.clearLocId();
      return this;
    }

    /**
     * <code>int64 leadId = 5;</code>
     * @return The leadId.
     */
    @Override
    public long getLeadId() {
      return instance.getLeadId();
    }
    /**
     * <code>int64 leadId = 5;</code>
     * @param value The leadId to set.
     */
    public Builder setLeadId(long value) {
      copyOnWrite();
      instance.setLeadId(value);
      return this;
    }
    /**
     * <code>int64 leadId = 5;</code>
     */
    public Builder clearLeadId() {
      copyOnWrite();
      instance.clearLeadId();
      return this;
    }

    /**
     * <code>string podImpLink = 6;</code>
     * @return The podImpLink.
     */
    @Override
    public String getPodImpLink() {
      return instance.getPodImpLink();
    }
    /**
     * <code>string podImpLink = 6;</code>
     * @return The bytes for podImpLink.
     */
    @Override
    public ByteString
        getPodImpLinkBytes() {
      return instance.getPodImpLinkBytes();
    }
    /**
     * <code>string podImpLink = 6;</code>
     * @param value The podImpLink to set.
     */
    public Builder setPodImpLink(
        String value) {
      copyOnWrite();
      instance.setPodImpLink(value);
      return this;
    }
    /**
     * <code>string podImpLink = 6;</code>
     */
    public Builder clearPodImpLink() {
      copyOnWrite();
      instance.clearPodImpLink();
      return this;
    }
    /**
     * <code>string podImpLink = 6;</code>
     * @param value The bytes for podImpLink to set.
     */
    public Builder setPodImpLinkBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPodImpLinkBytes(value);
      return this;
    }

    /**
     * <code>string leadStatus = 7;</code>
     * @return The leadStatus.
     */
    @Override
    public String getLeadStatus() {
      return instance.getLeadStatus();
    }
    /**
     * <code>string leadStatus = 7;</code>
     * @return The bytes for leadStatus.
     */
    @Override
    public ByteString
        getLeadStatusBytes() {
      return instance.getLeadStatusBytes();
    }
    /**
     * <code>string leadStatus = 7;</code>
     * @param value The leadStatus to set.
     */
    public Builder setLeadStatus(
        String value) {
      copyOnWrite();
      instance.setLeadStatus(value);
      return this;
    }
    /**
     * <code>string leadStatus = 7;</code>
     */
    public Builder clearLeadStatus() {
      copyOnWrite();
      instance.clearLeadStatus();
      return this;
    }
    /**
     * <code>string leadStatus = 7;</code>
     * @param value The bytes for leadStatus to set.
     */
    public Builder setLeadStatusBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLeadStatusBytes(value);
      return this;
    }

    /**
     * <code>string signatureURL = 8;</code>
     * @return The signatureURL.
     */
    @Override
    public String getSignatureURL() {
      return instance.getSignatureURL();
    }
    /**
     * <code>string signatureURL = 8;</code>
     * @return The bytes for signatureURL.
     */
    @Override
    public ByteString
        getSignatureURLBytes() {
      return instance.getSignatureURLBytes();
    }
    /**
     * <code>string signatureURL = 8;</code>
     * @param value The signatureURL to set.
     */
    public Builder setSignatureURL(
        String value) {
      copyOnWrite();
      instance.setSignatureURL(value);
      return this;
    }
    /**
     * <code>string signatureURL = 8;</code>
     */
    public Builder clearSignatureURL() {
      copyOnWrite();
      instance.clearSignatureURL();
      return this;
    }
    /**
     * <code>string signatureURL = 8;</code>
     * @param value The bytes for signatureURL to set.
     */
    public Builder setSignatureURLBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSignatureURLBytes(value);
      return this;
    }

    /**
     * <code>bool isMobility = 9;</code>
     * @return The isMobility.
     */
    @Override
    public boolean getIsMobility() {
      return instance.getIsMobility();
    }
    /**
     * <code>bool isMobility = 9;</code>
     * @param value The isMobility to set.
     */
    public Builder setIsMobility(boolean value) {
      copyOnWrite();
      instance.setIsMobility(value);
      return this;
    }
    /**
     * <code>bool isMobility = 9;</code>
     */
    public Builder clearIsMobility() {
      copyOnWrite();
      instance.clearIsMobility();
      return this;
    }

    /**
     * <code>int64 pickedCount = 10;</code>
     * @return The pickedCount.
     */
    @Override
    public long getPickedCount() {
      return instance.getPickedCount();
    }
    /**
     * <code>int64 pickedCount = 10;</code>
     * @param value The pickedCount to set.
     */
    public Builder setPickedCount(long value) {
      copyOnWrite();
      instance.setPickedCount(value);
      return this;
    }
    /**
     * <code>int64 pickedCount = 10;</code>
     */
    public Builder clearPickedCount() {
      copyOnWrite();
      instance.clearPickedCount();
      return this;
    }

    /**
     * <code>bool isPodDone = 11;</code>
     * @return The isPodDone.
     */
    @Override
    public boolean getIsPodDone() {
      return instance.getIsPodDone();
    }
    /**
     * <code>bool isPodDone = 11;</code>
     * @param value The isPodDone to set.
     */
    public Builder setIsPodDone(boolean value) {
      copyOnWrite();
      instance.setIsPodDone(value);
      return this;
    }
    /**
     * <code>bool isPodDone = 11;</code>
     */
    public Builder clearIsPodDone() {
      copyOnWrite();
      instance.clearIsPodDone();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LeadPODBO();
      }
      // Returning a non-null value signals "initialized". The message has no required fields, so
      // any instance passes.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Every field goes through the visitor with a "has value" flag. For numbers and strings
        // the flag means "not zero" or "not empty", and for booleans it is the value itself. A
        // field set to its default therefore counts as unset when merging.
        Visitor visitor = (Visitor) arg0;
        LeadPODBO other = (LeadPODBO) arg1;
        partnerId_ = visitor.visitLong(partnerId_ != 0L, partnerId_,
            other.partnerId_ != 0L, other.partnerId_);
        leadAssetId_ = visitor.visitLong(leadAssetId_ != 0L, leadAssetId_,
            other.leadAssetId_ != 0L, other.leadAssetId_);
        userId_ = visitor.visitLong(userId_ != 0L, userId_,
            other.userId_ != 0L, other.userId_);
        locId_ = visitor.visitLong(locId_ != 0L, locId_,
            other.locId_ != 0L, other.locId_);
        leadId_ = visitor.visitLong(leadId_ != 0L, leadId_,
            other.leadId_ != 0L, other.leadId_);
        podImpLink_ = visitor.visitString(!podImpLink_.isEmpty(), podImpLink_,
            !other.podImpLink_.isEmpty(), other.podImpLink_);
        leadStatus_ = visitor.visitString(!leadStatus_.isEmpty(), leadStatus_,
            !other.leadStatus_.isEmpty(), other.leadStatus_);
        signatureURL_ = visitor.visitString(!signatureURL_.isEmpty(), signatureURL_,
            !other.signatureURL_.isEmpty(), other.signatureURL_);
        isMobility_ = visitor.visitBoolean(isMobility_, isMobility_,
            other.isMobility_, other.isMobility_);
        pickedCount_ = visitor.visitLong(pickedCount_ != 0L, pickedCount_,
            other.pickedCount_ != 0L, other.pickedCount_);
        isPodDone_ = visitor.visitBoolean(isPodDone_, isPodDone_,
            other.isPodDone_, other.isPodDone_);
        // This local is assigned but never read. The visit result does not depend on it.
        MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag is (field number << 3) | wire type: field 1 varint gives 8, field 6
            // length-delimited gives 6*8+2 = 50. Renumbering a field means changing both its case
            // label here and the number in writeTo and getSerializedSize, or old data lands in the
            // wrong field.
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at end of input, which ends the loop. Missing fields keep their
              // constructor defaults: 0, false or the empty string.
              case 0:
                done = true;
                break;
              // A repeated tag overwrites the earlier value, so the last occurrence on the wire
              // wins for every scalar field.
              case 8:
                partnerId_ = input.readInt64();
                break;
              case 16:
                leadAssetId_ = input.readInt64();
                break;
              case 24:
                userId_ = input.readInt64();
                break;
              case 32:
                locId_ = input.readInt64();
                break;
              case 40:
                leadId_ = input.readInt64();
                break;
              // readStringRequireUtf8 rejects malformed UTF-8 while parsing. This matches the
              // check in the setXxxBytes methods, so no instance holds a string that fails that
              // check.
              case 50:
                podImpLink_ = input.readStringRequireUtf8();
                break;
              case 58:
                leadStatus_ = input.readStringRequireUtf8();
                break;
              case 66:
                signatureURL_ = input.readStringRequireUtf8();
                break;
              case 72:
                isMobility_ = input.readBool();
                break;
              case 80:
                pickedCount_ = input.readInt64();
                break;
              case 88:
                isPodDone_ = input.readBool();
                break;
              // The same message can be read from data written with more fields than this class
              // knows, because any unrecognised tag is skipped rather than rejected.
              default:
                // unknown fields are skipped; stop when the field cannot be skipped
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // The exception is wrapped in a RuntimeException because dynamicMethod declares no
            // checked exceptions. The partly filled instance is attached for the caller.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are recast as InvalidProtocolBufferException, so callers see a
            // single exception type carrying the unfinished message.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Falls to the shared return below, so a stream merge returns DEFAULT_INSTANCE, not this.
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        // Double-checked lazy creation: PARSER is volatile, so a thread that sees it non-null also
        // sees a fully built parser. The second read inside the lock keeps two threads from each
        // creating one.
        Parser<LeadPODBO> parser = PARSER;
        if (parser == null) {
          synchronized (LeadPODBO.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LeadPODBO>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


    /**
     * The static block builds the shared empty instance and freezes it. parseFrom, newBuilder and
     * clearXxx for strings all read from it, so it must never be changed.
     */
    private static final LeadPODBO DEFAULT_INSTANCE;
    static {
      LeadPODBO defaultInstance = new LeadPODBO();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LeadPODBO getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LeadPODBO> PARSER;

    /**
     * This returns the same lazily built parser that GET_PARSER creates.
     */
    public static Parser<LeadPODBO> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  }
}
