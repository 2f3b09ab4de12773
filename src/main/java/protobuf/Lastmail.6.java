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

    boolean hasLeadPODBO();

    ConsignmentLeadPODRequest.LeadPODBO getLeadPODBO();

    List<ConsignmentLeadPODRequest.ConsignmentRequest> 
        getConsignmentsList();

    ConsignmentLeadPODRequest.ConsignmentRequest getConsignments(int index);

    int getConsignmentsCount();
  }

  public static final class ConsignmentLeadPODRequest extends
      GeneratedMessageLite<ConsignmentLeadPODRequest, ConsignmentLeadPODRequest.Builder> implements
      ConsignmentLeadPODRequestOrBuilder {
    private static volatile Parser<ConsignmentLeadPODRequest> PARSER;

    public static final class ConsignmentLeadPODBO extends
        GeneratedMessageLite<ConsignmentLeadPODBO, ConsignmentLeadPODBO.Builder> implements
        ConsignmentLeadPODBOOrBuilder {
      public static final int WAYBILLNO_FIELD_NUMBER = 1;
      private static volatile Parser<ConsignmentLeadPODBO> PARSER;
      /**
       * The shared default instance is frozen in the static block, so it can be handed out from
       * getDefaultInstance and used as the parse prototype without being changed.
       */
      private static final ConsignmentLeadPODBO DEFAULT_INSTANCE = new ConsignmentLeadPODBO();
      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      private ConsignmentLeadPODBO() {}

      private String waybillNo_ = "";
      /**
       * <code>optional string waybillNo = 1;</code>
       */
      @Override
      public String getWaybillNo() {
        return waybillNo_;
      }
      /**
       * <code>optional string waybillNo = 1;</code>
       */
      @Override
      public ByteString getWaybillNoBytes() {
        // A new ByteString is built from the UTF-8 encoding on every call; for "AB" this gives the
        // two bytes 0x41 0x42.
        return ByteString.copyFromUtf8(waybillNo_);
      }
      private void setWaybillNo(String value) {
        if (value == null) {
          // A null value is rejected at once with a NullPointerException, so waybillNo_ is never
          // null and the isEmpty checks elsewhere are safe.
          throw null;
        }
        waybillNo_ = value;
      }
      private void clearWaybillNo() {
        // Resets to the default instance's value, which is the empty string, so the field is
        // omitted when written.
        waybillNo_ = getDefaultInstance().getWaybillNo();
      }
      private void setWaybillNoBytes(ByteString value) {
        if (value == null) {
          throw null;
        }
        // Throws if the bytes are not valid UTF-8, so waybillNo_ only ever holds text that encodes
        // back to the same bytes.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        waybillNo_ = value.toStringUtf8();
      }

      public static final int ACTIONTIME_FIELD_NUMBER = 2;
      private long actionTime_;
      private void clearActionTime() {
        actionTime_ = 0L;
      }
      /**
       * <code>optional int64 actionTime = 2;</code>
       */
      @Override
      public long getActionTime() {
        return actionTime_;
      }
      private void setActionTime(long value) {
 
        // Any long is accepted, including negatives, which take ten bytes on the wire as int64.
        actionTime_ = value;
      }
 
      public static final int CREATEDAT_FIELD_NUMBER = 3;
      private long createdAt_;
      private void clearCreatedAt() {
        createdAt_ = 0L;
      }
      /**
       * <code>optional int64 createdAt = 3;</code>
       */
      @Override
      public long getCreatedAt() {
        return createdAt_;
      }
      private void setCreatedAt(long value) {
 
        createdAt_ = value;
      }
 
      public static final int UPDATEDAT_FIELD_NUMBER = 4;
      private long updatedAt_;
      private void clearUpdatedAt() {
        updatedAt_ = 0L;
      }
      /**
       * <code>optional int64 updatedAt = 4;</code>
       */
      @Override
      public long getUpdatedAt() {
        return updatedAt_;
      }
      private void setUpdatedAt(long value) {
 
        updatedAt_ = value;
      }
 
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // A field equal to its default (empty string or 0) is never written, so a zero timestamp
        // and an absent one read back the same.
        if (!waybillNo_.isEmpty()) {
          output.writeString(1, getWaybillNo());
        }
        if (actionTime_ != 0L) {
          output.writeInt64(2, actionTime_);
        }
        if (createdAt_ != 0L) {
          output.writeInt64(3, createdAt_);
        }
        if (updatedAt_ != 0L) {
          output.writeInt64(4, updatedAt_);
        }
      }
 
      @Override
      public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; the cached size is only correct
        // because a built message does not change afterwards.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
 
        size = 0;
        // These conditions must stay identical to the ones in writeTo, or the size reported here
        // will not match the bytes written.
        if (!waybillNo_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(1, getWaybillNo());
        }
        if (actionTime_ != 0L) {
          size += CodedOutputStream.computeInt64Size(2, actionTime_);
        }
        if (createdAt_ != 0L) {
          size += CodedOutputStream.computeInt64Size(3, createdAt_);
        }
        if (updatedAt_ != 0L) {
          size += CodedOutputStream.computeInt64Size(4, updatedAt_);
        }
        memoizedSerializedSize = size;
        return size;
      }
 
      public static ConsignmentLeadPODBO parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static ConsignmentLeadPODBO parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ConsignmentLeadPODBO parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static ConsignmentLeadPODBO parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ConsignmentLeadPODBO parseFrom(InputStream input)
          throws IOException {
        return b(DEFAULT_INSTANCE, input);
      }
      public static ConsignmentLeadPODBO parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return b(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ConsignmentLeadPODBO parseFrom(CodedInputStream input)
          throws IOException {
        return a(DEFAULT_INSTANCE, input);
      }
      public static ConsignmentLeadPODBO parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return a(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ConsignmentLeadPODBO parseDelimitedFrom(InputStream input)
          throws IOException {
        return a(DEFAULT_INSTANCE, input);
      }
      public static ConsignmentLeadPODBO parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return a(DEFAULT_INSTANCE, input, extensionRegistry);
      }
 
      public static Builder newBuilder() {
        // Builders start from the default instance and copy it on the first write, so the default
        // is never altered through a builder.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(ConsignmentLeadPODBO prototype) {
        // Copies every non-default field of prototype into the new builder; fields left at their
        // default in prototype stay empty.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }
 
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            ConsignmentLeadPODBO, Builder> implements
          ConsignmentLeadPODBOOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
 
 
        /**
         * <code>optional string waybillNo = 1;</code>
         */
        @Override
        public String getWaybillNo() {
          return instance.getWaybillNo();
        }
        /**
         * <code>optional string waybillNo = 1;</code>
         */
        @Override
        public ByteString
            getWaybillNoBytes() {
          return instance.getWaybillNoBytes();
        }
        /**
         * <code>optional string waybillNo = 1;</code>
         */
        public Builder setWaybillNo(String value) {
          // Each setter first copies the wrapped message if it may be shared, so messages already
          // built from this builder keep their values.
          copyOnWrite();
          ((ConsignmentLeadPODBO) instance)
              .setWaybillNo(value);
          return this;
        }
        /**
         * <code>optional string waybillNo = 1;</code>
         */
        public Builder clearWaybillNo() {
          copyOnWrite();
          ((ConsignmentLeadPODBO) instance)
              .clearWaybillNo();
          return this;
        }
        /**
         * <code>optional string waybillNo = 1;</code>
         */
        public Builder setWaybillNoBytes(ByteString value) {
          copyOnWrite();
          ((ConsignmentLeadPODBO) instance)
              .setWaybillNoBytes(value);
          return this;
        }
 
        /**
         * <code>optional int64 actionTime = 2;</code>
         */
        @Override
        public long getActionTime() {
          return instance.getActionTime();
        }
        /**
         * <code>optional int64 actionTime = 2;</code>
         */
        public Builder setActionTime(long value) {
          copyOnWrite();
          ((ConsignmentLeadPODBO) instance)
              .setActionTime(value);
          return this;
        }
        /**
         * <code>optional int64 actionTime = 2;</code>
         */
        public Builder clearActionTime() {
          copyOnWrite();
          ((ConsignmentLeadPODBO) instance)
              .clearActionTime();
          return this;
        }
 
        /**
         * <code>optional int64 createdAt = 3;</code>
         */
        @Override
        public long getCreatedAt() {
          return instance.getCreatedAt();
        }
        /**
         * <code>optional int64 createdAt = 3;</code>
         */
        public Builder setCreatedAt(long value) {
          copyOnWrite();
          ((ConsignmentLeadPODBO) instance)
              .setCreatedAt(value);
          return this;
        }
        /**
         * <code>optional int64 createdAt = 3;</code>
         */
        public Builder clearCreatedAt() {
          copyOnWrite();
          ((ConsignmentLeadPODBO) instance)
              .clearCreatedAt();
          return this;
        }
 
        /**
         * <code>optional int64 updatedAt = 4;</code>
         */
        @Override
        public long getUpdatedAt() {
          return instance.getUpdatedAt();
        }
        /**
         * <code>optional int64 updatedAt = 4;</code>
         */
        public Builder setUpdatedAt(long value) {
          copyOnWrite();
          ((ConsignmentLeadPODBO) instance)
              .setUpdatedAt(value);
          return this;
        }
        /**
         * <code>optional int64 updatedAt = 4;</code>
         */
        public Builder clearUpdatedAt() {
          copyOnWrite();
          ((ConsignmentLeadPODBO) instance)
              .clearUpdatedAt();
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new ConsignmentLeadPODBO();
          case IS_INITIALIZED:
            // Returning a non-null instance tells the caller this message is always initialized,
            // since it has no required fields.
            return DEFAULT_INSTANCE;
          case MAKE_IMMUTABLE:
            return null;
          case NEW_BUILDER:
            return new Builder();
          case VISIT: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            ConsignmentLeadPODBO other = (ConsignmentLeadPODBO) arg1;
            // Each visit takes the other message's value only where it differs from the default,
            // so merging an empty string or 0 never clears a value already set.
            waybillNo_ = visitor.visitString(!waybillNo_.isEmpty(), waybillNo_,
                !other.waybillNo_.isEmpty(), other.waybillNo_);
            actionTime_ = visitor.visitLong(actionTime_ != 0L, actionTime_,
                other.actionTime_ != 0L, other.actionTime_);
            createdAt_ = visitor.visitLong(createdAt_ != 0L, createdAt_,
                other.createdAt_ != 0L, other.createdAt_);
            updatedAt_ = visitor.visitLong(updatedAt_ != 0L, updatedAt_,
                other.updatedAt_ != 0L, other.updatedAt_);
            GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                GeneratedMessageLite.MergeFromVisitor.INSTANCE;
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            while (!done) {
              try {
                try {
                  // A zero tag marks end of input; any tag not handled below is passed to
                  // skipField, and a false return (end-group tag) also ends the loop.
                  int tag = input.readTag();
                  if (tag != 0) {
                    // Tags are (field number << 3) | wire type: 10 is field 1 length-delimited,
                    // 16, 24 and 32 are fields 2, 3 and 4 as varints. Changing a field number or
                    // type means changing these constants too.
                    if (tag == 10) {
                      // Rejects bytes that are not valid UTF-8 rather than storing a damaged
                      // string, matching the check in setWaybillNoBytes.
                      waybillNo_ = input.readStringRequireUtf8();
                      continue;
                    }
                    if (tag == 16) {
                      actionTime_ = input.readInt64();
                      continue;
                    }
                    if (tag == 24) {
                      createdAt_ = input.readInt64();
                      continue;
                    }
                    if (tag == 32) {
                      updatedAt_ = input.readInt64();
                      continue;
                    }
                    // Unknown fields are skipped and dropped, so a newer sender's extra fields do
                    // not fail the parse but are not kept.
                    if (input.skipField(tag)) {
                      continue;
                    }
                  }
                  done = true;
                } catch (InvalidProtocolBufferException e) {
                  // The checked exception is wrapped in a RuntimeException because dynamicMethod
                  // declares none; the partly filled message is attached so callers can inspect
                  // what was read.
                  throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                  throw new RuntimeException(
                      new InvalidProtocolBufferException(
                          e.getMessage()).setUnfinishedMessage(this));
                }
              } catch (Throwable e) {
                throw e;
              }
            }
            break;
          }
          case GET_DEFAULT_INSTANCE:
            break;
          case GET_PARSER:
            // Double-checked locking: PARSER is volatile so a thread that sees it non-null also
            // sees a fully built parser, and only one parser is created.
            if (PARSER == null) {
              synchronized (ConsignmentLeadPODBO.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          default:
            // Any method value not listed above is unsupported for this message.
            throw new UnsupportedOperationException();
        }
        // Reached for GET_DEFAULT_INSTANCE and after a stream merge ends; both return the default
        // instance.
        return DEFAULT_INSTANCE;
      }

      public static ConsignmentLeadPODBO getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Parser<ConsignmentLeadPODBO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    public interface ConsignmentLeadPODBOOrBuilder extends
        MessageLiteOrBuilder {
 
      /**
       * <code>optional string waybillNo = 1;</code>
       */
      String getWaybillNo();
      /**
       * <code>optional string waybillNo = 1;</code>
       */
      ByteString
          getWaybillNoBytes();
 
      /**
       * <code>optional int64 actionTime = 2;</code>
       */
      long getActionTime();
 
      /**
       * <code>optional int64 createdAt = 3;</code>
       */
      long getCreatedAt();
 
      /**
       * <code>optional int64 updatedAt = 4;</code>
       */
      long getUpdatedAt();
    }
  }
}
