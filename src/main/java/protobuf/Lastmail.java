package protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and each message class
 * nested in it holds its own default instance, lazily created parser and Builder.
 */
public final class Lastmail {

  /**
   * Read-only view implemented by both TaskPODRequest and its Builder, so code that only reads the
   * nested field can accept either one without building first.
   */
  public interface TaskPODRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    TaskPODRequest.ConsignmentPODRequests getConsignmentPODRequests();

    boolean hasConsignmentPODRequests();
  }

  /**
   * Message with a single nested-message field, number 1, sent as a length-delimited record with
   * wire tag 10 (1 << 3 | 2); absence is a null reference, not an empty message.
   */
  public static final class TaskPODRequest extends
      com.google.protobuf.GeneratedMessageLite<
          TaskPODRequest, TaskPODRequest.Builder>
      implements TaskPODRequestOrBuilder {
    /**
     * Shared prototype handed to the runtime by newBuilder, parser and the parse calls; builders
     * never modify it, they start from a fresh instance made through NEW_MUTABLE_INSTANCE.
     */
    private static final TaskPODRequest DEFAULT_INSTANCE = new TaskPODRequest();
        /**
         * Written once, lazily, by the GET_PARSER case; volatile so a thread that sees it non-null
         * also sees the parser fully constructed.
         */
        private static volatile Parser<TaskPODRequest> PARSER;

    /**
     * Read-only view of one call record, shared by CallDetails and its Builder so readers need not
     * care which one they hold.
     */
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

        /**
         * Flat record of seven scalar and string fields with no presence tracking: a value of 0 or
         * "" is indistinguishable from a field that was never set, both on the wire and in VISIT
         * merges.
         */
        public static final class CallDetails extends
                GeneratedMessageLite<CallDetails,
                        CallDetails.Builder> implements
                CallDetailsOrBuilder {
            /**
             * Private so instances come only from NEW_MUTABLE_INSTANCE, the static initializer, or
             * the parse path; callers use newBuilder or parseFrom instead.
             */
            private CallDetails() {
            }

            /**
             * The wire key for a field is its number shifted left by three bits OR its wire type,
             * so field 1 as a varint arrives as tag 8, the value matched in MERGE_FROM_STREAM.
             */
            public static final int CALLDATE_FIELD_NUMBER = 1;
            /**
             * Starts at 0, which writeTo treats as unset, so a real value of 0 is not transmitted
             * and reads back as the default.
             */
            private long callDate_;
            @Override
            public long getCallDate() {
                return callDate_;
            }
            /**
             * Private; only the Builder calls it, and only after copyOnWrite has given the builder
             * an instance no built message shares.
             */
            private void setCallDate(long value) {
                callDate_ = value;
            }
            private void clearCallDate() {
                callDate_ = 0L;
            }

            public static final int CALLDURATION_FIELD_NUMBER = 2;
            /**
             * Encoded as a varint; a negative value is sign-extended to ten bytes, so
             * callDuration_ = -1 costs 11 bytes with its tag while 60 costs 2.
             */
            private int callDuration_;
            @Override
            public int getCallDuration() {
                return callDuration_;
            }
            private void setCallDuration(int value) {
                callDuration_ = value;
            }
            private void clearCallDuration() {
                callDuration_ = 0;
            }

            public static final int FEID_FIELD_NUMBER = 3;
            /**
             * Same rule as callDate_: zero means absent, so writeTo and getSerializedSize skip it
             * and a parse of a message without field 3 leaves it at 0.
             */
            private long feId_;
            @Override
            public long getFeId() {
                return feId_;
            }
            private void setFeId(long value) {
                feId_ = value;
            }
            private void clearFeId() {
                feId_ = 0L;
            }

            public static final int CALLTYPE_FIELD_NUMBER = 4;
            /**
             * Initialized to "" so the isEmpty checks in writeTo, getSerializedSize and VISIT
             * never meet null; the setters refuse null to keep that invariant.
             */
            private String callType_ = "";
            @Override
            public String getCallType() {
                return callType_;
            }
            /**
             * Encodes the current string to UTF-8 on every call and returns a new ByteString, so
             * for "ab" the result holds 2 bytes and for a two-byte character like é also 2 bytes.
             */
            @Override
            public ByteString getCallTypeBytes() {
                return ByteString.copyFromUtf8(callType_);
            }
            /**
             * Rejecting null here is what lets the rest of the class call isEmpty on callType_
             * without a null check.
             */
            private void setCallType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                callType_ = value;
            }
            /**
             * Copies the value the shared default instance holds, the "" from the field
             * initializer, so writeTo then omits field 4 entirely.
             */
            private void clearCallType() {
                callType_ = getDefaultInstance().getCallType();
            }
            /**
             * The UTF-8 check throws IllegalArgumentException before the assignment, so a failed
             * call leaves the previous string in place.
             */
            private void setCallTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);
                callType_ = value.toStringUtf8();
            }

            /**
             * Field 5 as a length-delimited string has wire tag 42 (5 << 3 | 2), matched in the
             * parse loop.
             */
            public static final int PHONENUMBER_FIELD_NUMBER = 5;
            /**
             * Empty by default for the same reason as callType_; an empty phone string is never
             * written.
             */
            private String phoneNumber_ = "";
            @Override
            public String getPhoneNumber() {
                return phoneNumber_;
            }
            @Override
            public ByteString getPhoneNumberBytes() {
                return ByteString.copyFromUtf8(phoneNumber_);
            }
            private void setPhoneNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                phoneNumber_ = value;
            }
            private void clearPhoneNumber() {
                phoneNumber_ = getDefaultInstance().getPhoneNumber();
            }
            private void setPhoneNumberBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);
                phoneNumber_ = value.toStringUtf8();
            }

            /**
             * Field 6 as a varint gives wire tag 48; the value follows the same
             * negative-costs-ten-bytes rule as callDuration_.
             */
            public static final int ACTUALCALLDURATION_FIELD_NUMBER = 6;
            private int actualCallDuration_;
            @Override
            public int getActualCallDuration() {
                return actualCallDuration_;
            }
            private void setActualCallDuration(int value) {
                actualCallDuration_ = value;
            }
            private void clearActualCallDuration() {
                actualCallDuration_ = 0;
            }

            /**
             * Field 7 as a varint gives wire tag 56, the last case in the parse switch.
             */
            public static final int DRSID_FIELD_NUMBER = 7;
            private long drsId_;
            @Override
            public long getDrsId() {
                return drsId_;
            }
            private void setDrsId(long value) {
                drsId_ = value;
            }
            private void clearDrsId() {
                drsId_ = 0L;
            }

            /**
             * Writes fields in ascending number order and skips zero and empty ones; the
             * conditions must match getSerializedSize exactly, because callers that embed this
             * message write the length from getSerializedSize before calling writeTo.
             */
            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                if (callDate_ != 0L) {
                    output.writeInt64(1, callDate_);
                }
                if (callDuration_ != 0) {
                    output.writeInt32(2, callDuration_);
                }
                if (feId_ != 0L) {
                    output.writeInt64(3, feId_);
                }
                // The non-empty test reads the field directly while the write goes through the
                // getter; both see the same string, so the test and the written value agree.
                if (!callType_.isEmpty()) {
                    output.writeString(4, getCallType());
                }
                if (!phoneNumber_.isEmpty()) {
                    output.writeString(5, getPhoneNumber());
                }
                if (actualCallDuration_ != 0) {
                    output.writeInt32(6, actualCallDuration_);
                }
                if (drsId_ != 0L) {
                    output.writeInt64(7, drsId_);
                }
            }

            /**
             * Sums each present field's tag plus payload; for callDate_ = 1 and callType_ = "ab"
             * that is (1 + 1) + (1 + 1 + 2) = 6 bytes, all other fields being zero or empty.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                // Each condition here mirrors the one in writeTo; changing one without the other
                // makes the declared length differ from the bytes written.
                if (callDate_ != 0L) {
                    size += CodedOutputStream
                            .computeInt64Size(1, callDate_);
                }
                if (callDuration_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(2, callDuration_);
                }
                if (feId_ != 0L) {
                    size += CodedOutputStream
                            .computeInt64Size(3, feId_);
                }
                if (!callType_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(4, getCallType());
                }
                if (!phoneNumber_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(5, getPhoneNumber());
                }
                if (actualCallDuration_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(6, actualCallDuration_);
                }
                if (drsId_ != 0L) {
                    size += CodedOutputStream
                            .computeInt64Size(7, drsId_);
                }
                // Caching matters when CallDetails is nested: the outer message asks for this size
                // once while computing its own size and again when writing the length prefix
                // before writeTo.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parses a complete message; the runtime creates an instance from DEFAULT_INSTANCE,
             * fills it through MERGE_FROM_STREAM and makes it immutable, and malformed input ends
             * in InvalidProtocolBufferException. Empty data yields a message with all defaults.
             */
            public static CallDetails parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            /**
             * Same as the single-argument form, with the registry passed through to the parse
             * loop.
             */
            public static CallDetails parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE,
                        data,
                        extensionRegistry);
            }
            /**
             * Byte-array form of the same parse; the whole array must hold exactly one message,
             * since reading continues to the end.
             */
            public static CallDetails parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE,
                        data);
            }
            public static CallDetails parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                        extensionRegistry);
            }
            /**
             * Reads the stream to its end as a single message; to read several messages from one
             * stream, use parseDelimitedFrom, which stops after a length prefix.
             */
            public static CallDetails parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static CallDetails parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads a varint length and then exactly that many bytes, leaving the stream
             * positioned at the next message; returns null when the stream is already at its end.
             */
            public static CallDetails parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static CallDetails parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Parses from a CodedInputStream until it reports tag 0, which is either the true end
             * of input or the current pushed limit.
             */
            public static CallDetails parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static CallDetails parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Returns a builder whose instance is a fresh copy of the all-default prototype.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Merges the prototype through VISIT into a default start; since the start is all
             * zeros and empties, only the prototype's set fields matter and the result equals the
             * prototype.
             */
            public static Builder newBuilder(CallDetails prototype) {
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }

            /**
             * Holds a mutable CallDetails in the inherited field instance; every setter and clear
             * below calls copyOnWrite first, so a message returned by an earlier build is not
             * altered by later changes.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            CallDetails, Builder> implements
                    CallDetailsOrBuilder {
                /**
                 * The base constructor makes the builder's first instance through
                 * NEW_MUTABLE_INSTANCE on the default, not by copying the default.
                 */
                private Builder() {
                    super(CallDetails.DEFAULT_INSTANCE);
                }

                /**
                 * Getters read the current instance without copying; only mutators trigger
                 * copyOnWrite.
                 */
                @Override
                public long getCallDate() {
                    return instance.getCallDate();
                }
                /**
                 * Returns the builder itself so calls chain, for example
                 * newBuilder().setCallDate(5).setFeId(7).build().
                 */
                public Builder setCallDate(long value) {
                    copyOnWrite();
                    ((CallDetails) instance).setCallDate(value);
                    return this;
                }
                /**
                 * Puts the field back to 0, after which writeTo omits field 1.
                 */
                public Builder clearCallDate() {
                    copyOnWrite();
                    ((CallDetails) instance).clearCallDate();
                    return this;
                }

                @Override
                public int getCallDuration() {
                    return instance.getCallDuration();
                }
                public Builder setCallDuration(int value) {
                    copyOnWrite();
                    ((CallDetails) instance).setCallDuration(value);
                    return this;
                }
                public Builder clearCallDuration() {
                    copyOnWrite();
                    ((CallDetails) instance).clearCallDuration();
                    return this;
                }

                @Override
                public long getFeId() {
                    return instance.getFeId();
                }
                public Builder setFeId(long value) {
                    copyOnWrite();
                    ((CallDetails) instance).setFeId(value);
                    return this;
                }
                public Builder clearFeId() {
                    copyOnWrite();
                    ((CallDetails) instance).clearFeId();
                    return this;
                }

                @Override
                public String getCallType() {
                    return instance.getCallType();
                }
                @Override
                public ByteString getCallTypeBytes() {
                    return instance.getCallTypeBytes();
                }
                /**
                 * A null value throws NullPointerException inside the instance setter, after
                 * copyOnWrite but before any field changes, so the builder keeps its previous
                 * string.
                 */
                public Builder setCallType(String value) {
                    copyOnWrite();
                    ((CallDetails) instance).setCallType(value);
                    return this;
                }
                public Builder clearCallType() {
                    copyOnWrite();
                    ((CallDetails) instance).clearCallType();
                    return this;
                }
                /**
                 * Invalid UTF-8 bytes throw IllegalArgumentException from the instance setter and
                 * leave the stored string unchanged.
                 */
                public Builder setCallTypeBytes(ByteString value) {
                    copyOnWrite();
                    ((CallDetails) instance).setCallTypeBytes(value);
                    return this;
                }

                @Override
                public String getPhoneNumber() {
                    return instance.getPhoneNumber();
                }
                @Override
                public ByteString getPhoneNumberBytes() {
                    return instance.getPhoneNumberBytes();
                }
                public Builder setPhoneNumber(String value) {
                    copyOnWrite();
                    ((CallDetails) instance).setPhoneNumber(value);
                    return this;
                }
                public Builder clearPhoneNumber() {
                    copyOnWrite();
                    ((CallDetails) instance).clearPhoneNumber();
                    return this;
                }
                public Builder setPhoneNumberBytes(ByteString value) {
                    copyOnWrite();
                    ((CallDetails) instance).setPhoneNumberBytes(value);
                    return this;
                }

                @Override
                public int getActualCallDuration() {
                    return instance.getActualCallDuration();
                }
                public Builder setActualCallDuration(int value) {
                    copyOnWrite();
                    ((CallDetails) instance).setActualCallDuration(value);
                    return this;
                }
                public Builder clearActualCallDuration() {
                    copyOnWrite();
                    ((CallDetails) instance).clearActualCallDuration();
                    return this;
                }

                @Override
                public long getDrsId() {
                    return instance.getDrsId();
                }
                public Builder setDrsId(long value) {
                    copyOnWrite();
                    ((CallDetails) instance).setDrsId(value);
                    return this;
                }
                public Builder clearDrsId() {
                    copyOnWrite();
                    ((CallDetails) instance).clearDrsId();
                    return this;
                }
            }
            /**
             * Single entry point the runtime calls for every per-type operation, selected by
             * method; arg0 and arg1 carry the visitor and other message for VISIT, and the input
             * stream and registry for MERGE_FROM_STREAM.
             */
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    // Used by builders and by parsing to get a fresh mutable message that is then
                    // filled.
                    case NEW_MUTABLE_INSTANCE: {
                        return new CallDetails();
                    }
                    // The runtime treats any non-null result as initialized; no field here is
                    // required, so the default instance serves as that marker.
                    case IS_INITIALIZED: {
                        return DEFAULT_INSTANCE;
                    }
                    // There are no lists or maps to freeze, so nothing is done beyond what the
                    // runtime does itself.
                    case MAKE_IMMUTABLE: {
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    // Combines this message with other field by field through the visitor; with
                    // the merge visitor a field takes other's value only when other's is non-zero
                    // or non-empty, so this.callDate_ = 5 stays 5 when other has 0 and becomes 9
                    // when other has 9.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        CallDetails other = (CallDetails) arg1;
                        callDate_ = visitor.visitLong(callDate_ != 0L, callDate_,
                                other.callDate_ != 0L, other.callDate_);
                        callDuration_ = visitor.visitInt(callDuration_ != 0, callDuration_,
                                other.callDuration_ != 0, other.callDuration_);
                        actualCallDuration_ = visitor.visitInt(actualCallDuration_ != 0, actualCallDuration_,
                                other.actualCallDuration_ != 0, other.actualCallDuration_);
                        feId_ = visitor.visitLong(feId_ != 0L, feId_,
                                other.feId_ != 0L, other.feId_);
                        callType_ = visitor.visitString(!callType_.isEmpty(), callType_,
                                !other.callType_.isEmpty(), other.callType_);
                        phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(), phoneNumber_,
                                !other.phoneNumber_.isEmpty(), other.phoneNumber_);
                        drsId_ = visitor.visitLong(drsId_ != 0L, drsId_,
                                other.drsId_ != 0L, other.drsId_);
                        MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                        return this;
                    }
                    // Reads tag after tag and stores each recognised field into this instance; a
                    // field repeated in the input simply overwrites, so the last occurrence wins.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                // readTag yields 0 at the end of input or at the length limit of
                                // an enclosing nested message, which is how a nested parse stops
                                // at its boundary.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Field 1 varint; the field number and wire type must both
                                    // match, so field 1 sent as a string would arrive as tag 10
                                    // and fall to the default branch.
                                    case 8: {
                                        callDate_ = input.readInt64();
                                        break;
                                    }
                                    case 16: {
                                        callDuration_ = input.readInt32();
                                        break;
                                    }
                                    case 24: {
                                        feId_ = input.readInt64();
                                        break;
                                    }
                                    // Tag 34 is field 4 with wire type 2; readStringRequireUtf8
                                    // throws InvalidProtocolBufferException on malformed UTF-8
                                    // instead of substituting characters.
                                    case 34: {
                                        callType_ = input.readStringRequireUtf8();
                                        break;
                                    }
                                    case 42: {
                                        phoneNumber_ = input.readStringRequireUtf8();
                                        break;
                                    }
                                    case 48: {
                                        actualCallDuration_ = input.readInt32();
                                        break;
                                    }
                                    case 56: {
                                        drsId_ = input.readInt64();
                                        break;
                                    }
                                    // Unknown fields and known fields with an unexpected wire type
                                    // are skipped and dropped; skipField returns false only for an
                                    // end-group tag, which ends this message.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // dynamicMethod cannot throw checked exceptions, so the parse
                                // error is wrapped; the runtime's parse unwraps a RuntimeException
                                // whose cause is InvalidProtocolBufferException, and
                                // setUnfinishedMessage attaches the partly filled instance for
                                // callers that want it.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Plain I/O failures are converted to
                                // InvalidProtocolBufferException with the same message so callers
                                // see one exception type from parsing.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(e.getMessage())
                                                .setUnfinishedMessage(this));
                            }
                        }
                    }
                    // MERGE_FROM_STREAM has no return of its own and falls through to this case
                    // once the loop ends, which is why the method suppresses "fallthrough"; the
                    // parse calls ignore this value and return the message they filled.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Creates the parser on first request with double-checked locking; the second
                    // null test inside the lock stops two threads from each installing a parser.
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (CallDetails.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<CallDetails>(
                                            DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                // Reached only for method values this switch does not list.
                throw new UnsupportedOperationException();
            }

            /**
             * Assigned in the static block below, so it exists before any static method such as
             * getDefaultInstance or parseFrom can run.
             */
            private static final CallDetails DEFAULT_INSTANCE;
            static {
                // makeImmutable runs right after construction so the shared default cannot be
                // changed by anyone who obtains it.
                DEFAULT_INSTANCE = new CallDetails();
                DEFAULT_INSTANCE.makeImmutable();
            }

            /**
             * Returns the shared all-default message; clearCallType and clearPhoneNumber read
             * their reset values from it.
             */
            public static CallDetails getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<CallDetails> PARSER;

            /**
             * Goes through getParserForType, which reaches the GET_PARSER case above, so every
             * caller shares the one cached parser.
             */
            public static Parser<CallDetails> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

    /**
     * Carries 28 numbered fields: strings, longs, a bool, doubles, one repeated CallDetails field
     * (19) and one string-to-string map (24). None tracks presence; zero, false and "" mean
     * absent.
     */
    public static final class ConsignmentPODBO extends
        GeneratedMessageLite<ConsignmentPODBO,
        ConsignmentPODBO.Builder> implements ConsignmentPODBOOrBuilder {
            private static volatile Parser<ConsignmentPODBO> PARSER;
            private int bitField0_;
      @Override
      public int getSerializedSize() {
        // The size is cached after the first call; -1 marks it as not yet computed. The setters
        // below are private and only the Builder calls them, after copyOnWrite has given it a
        // fresh instance, so a message whose size has been read is never changed.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // String fields 1 to 8 each cost tag, length and bytes; wayBillNo_ = "W1" adds 1 + 1 + 2 =
        // 4.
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
        // Field 14 as a varint has tag 112, one byte, so a true value costs 2 bytes in total.
        if (isMobility_ != false) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(14, isMobility_);
        }
        // Doubles are fixed 8-byte values; field 15's tag 121 still fits in one byte, so this adds
        // 9.
        if (codAmountCollected_ != 0D) {
          size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(15, codAmountCollected_);
        }
        // From field 16 on, the tag needs two varint bytes (16 << 3 = 128 > 127), so this double
        // adds 10 rather than 9.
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
        // Each element costs its two-byte tag for field 19, a length varint and its own size; an
        // element with every field at default still adds 2 + 1 + 0 = 3 bytes.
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
        // Each map entry is sized as a nested message holding key and value; "k" to "v" gives an
        // inner 3 + 3 = 6 bytes, plus a two-byte tag for field 24 and one length byte, 9 in all.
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
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Starts as the shared immutable empty list; ensureCallDetailsIsMutable swaps in a private
       * copy before the first change.
       */
      private com.google.protobuf.Internal.ProtobufList<CallDetails> callDetails_ =
          emptyProtobufList();

      // Prototype entry used to size the attributes map entries.
      private static final class AttributesDefaultEntryHolder {
        /**
         * A nested holder class is initialized only on first use, so this entry prototype is built
         * the first time a map entry is sized, written or parsed; key and value are both strings
         * with "" as default, carried as fields 1 and 2 of each entry.
         */
        static final com.google.protobuf.MapEntryLite<
            String, String> defaultEntry = com.google.protobuf.MapEntryLite
                .<String, String>newDefaultInstance(
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "",
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "");
      }
      /**
       * Starts as the shared empty map field, which is immutable; internalGetMutableAttributes
       * copies it before any write.
       */
      private com.google.protobuf.MapFieldLite<String, String> attributes_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
      /**
       * Returns the live map field for reading; writers must go through
       * internalGetMutableAttributes so a map shared with a built message is not altered.
       */
      private com.google.protobuf.MapFieldLite<String, String>
      internalGetAttributes() {
        return attributes_;
      }
      /**
       * Copies the map the first time a write needs it and reuses the copy afterwards, so a
       * message that shares its map with another gets its own before changing it.
       */
      private com.google.protobuf.MapFieldLite<String, String>
      internalGetMutableAttributes() {
        if (!attributes_.isMutable()) {
          attributes_ = attributes_.mutableCopy();
        }
        return attributes_;
      }

      /**
       * Shared all-default prototype used by newBuilder, parser, the parse calls and the clear
       * methods, which copy its "" values.
       */
      private static final ConsignmentPODBO DEFAULT_INSTANCE = new ConsignmentPODBO();
      /**
       * String fields start as "" so isEmpty checks in writeTo, getSerializedSize and VISIT never
       * see null; their setters refuse null.
       */
      private String wayBillNo_ = "";
      private String receivedBy_ = "";
      private String entityCode_ = "";
      private String entityType_ = "";
      private String paymentType_ = "";
      private String podImpLink_ = "";
      private String shipmentStatus_ = "";
      private String contactNumber_ = "";
      /**
       * Numeric fields start at 0, which writeTo treats as absent, so an explicit 0 is never
       * transmitted.
       */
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
      /**
       * Encodes to UTF-8 on each call; the result is a new ByteString, not a cached one.
       */
      @Override
      public com.google.protobuf.ByteString
          getWayBillNoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(wayBillNo_);
      }
      /**
       * Null is refused so wayBillNo_ always holds a string; the Builder reaches this only after
       * copyOnWrite.
       */
      private void setWayBillNo(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        wayBillNo_ = value;
      }
      /**
       * Resets to the default instance's value, the empty string, after which field 1 is omitted
       * from output.
       */
      private void clearWayBillNo() {
        wayBillNo_ = getDefaultInstance().getWayBillNo();
      }
      /**
       * checkByteStringIsUtf8 throws IllegalArgumentException for malformed bytes before anything
       * is assigned.
       */
      private void setWayBillNoBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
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
      /**
       * Same null rule as the other string setters; the field behind it is written as field 2 with
       * tag 18.
       */
      private void setReceivedBy(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        receivedBy_ = value;
      }
      private void clearReceivedBy() {
        receivedBy_ = getDefaultInstance().getReceivedBy();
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
      private void clearEntityCode() {
        entityCode_ = getDefaultInstance().getEntityCode();
      }
      /**
       * Field 3 keeps the same rule: invalid UTF-8 is refused with the old value kept.
       */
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
      private void clearEntityType() {
        entityType_ = getDefaultInstance().getEntityType();
      }
      /**
       * Field 4 is written with tag 34; this bytes setter decodes the validated bytes into a
       * String.
       */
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
      private void clearPaymentType() {
        paymentType_ = getDefaultInstance().getPaymentType();
      }
      /**
       * Field 5, tag 42; decoding happens only after the bytes pass the UTF-8 check.
       */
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
      private void clearPodImpLink() {
        podImpLink_ = getDefaultInstance().getPodImpLink();
      }
      /**
       * Field 6, tag 50; same validation order as the other bytes setters.
       */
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
      private void clearShipmentStatus() {
        shipmentStatus_ = getDefaultInstance().getShipmentStatus();
      }
      /**
       * Field 7, tag 58; rejected input leaves shipmentStatus_ unchanged.
       */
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
      private void clearContactNumber() {
        contactNumber_ = getDefaultInstance().getContactNumber();
      }
      /**
       * Field 8, tag 66, the last of the leading string block.
       */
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
      /**
       * Accepts any long; a negative value still encodes, but as a ten-byte varint plus one tag
       * byte.
       */
      private void setConsignmentId(long value) {
        
        consignmentId_ = value;
      }
      /**
       * Zero here means absent, so after clearing, field 9 is dropped from output.
       */
      private void clearConsignmentId() {
        consignmentId_ = 0L;
      }

      @Override
      public long getRelationshipId() {
        return relationshipId_;
      }
      /**
       * Field 10, tag 80; any long is accepted, and negatives cost ten bytes plus the tag.
       */
      private void setRelationshipId(long value) {
        
        relationshipId_ = value;
      }
      private void clearRelationshipId() {
        relationshipId_ = 0L;
      }

      @Override
      public long getUserId() {
        return userId_;
      }
      /**
       * Field 11, tag 88; same zero-means-absent rule.
       */
      private void setUserId(long value) {
        
        userId_ = value;
      }
      private void clearUserId() {
        userId_ = 0L;
      }

      @Override
      public long getRelation() {
        return relation_;
      }
      /**
       * Field 12, tag 96; the value is stored as given.
       */
      private void setRelation(long value) {
        
        relation_ = value;
      }
      private void clearRelation() {
        relation_ = 0L;
      }

      @Override
      public long getTime() {
        return time_;
      }
      /**
       * Field 13, tag 104; the value is stored as given.
       */
      private void setTime(long value) {
        
        time_ = value;
      }
      private void clearTime() {
        time_ = 0L;
      }

      @Override
      public boolean getIsMobility() {
        return isMobility_;
      }
      /**
       * Setting false has the same effect as clearIsMobility, since false is never written.
       */
      private void setIsMobility(boolean value) {
        
        isMobility_ = value;
      }
      private void clearIsMobility() {
        isMobility_ = false;
      }

      @Override
      public double getCodAmountCollected() {
        return codAmountCollected_;
      }
      /**
       * Stored as given; writeTo compares with 0D, and because -0.0 == 0D in Java, a negative zero
       * is not written and reads back as +0.0, while NaN compares unequal and is written.
       */
      private void setCodAmountCollected(double value) {
        
        codAmountCollected_ = value;
      }
      private void clearCodAmountCollected() {
        codAmountCollected_ = 0D;
      }

      @Override
      public double getCodAmount() {
        return codAmount_;
      }
      /**
       * Field 16; any double is accepted, including NaN and infinities.
       */
      private void setCodAmount(double value) {
        
        codAmount_ = value;
      }
      private void clearCodAmount() {
        codAmount_ = 0D;
      }

      @Override
      public double getLatitude() {
        return latitude_;
      }
      /**
       * Field 17; written as a fixed 8-byte value when non-zero.
       */
      private void setLatitude(double value) {
        
        latitude_ = value;
      }
      private void clearLatitude() {
        latitude_ = 0D;
      }

      @Override
      public double getLongitude() {
        return longitude_;
      }
      /**
       * Field 18; written as a fixed 8-byte value when non-zero.
       */
      private void setLongitude(double value) {
        
        longitude_ = value;
      }
      private void clearLongitude() {
        longitude_ = 0D;
      }

      /**
       * Returns the internal list itself; on a built message it has been frozen by MAKE_IMMUTABLE,
       * so attempts to change it throw.
       */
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
      /**
       * An index outside 0 to size - 1 fails as List.get does.
       */
      @Override
      public CallDetails getCallDetails(int index) {
        return callDetails_.get(index);
      }
      public CallDetailsOrBuilder getCallDetailsOrBuilder(
          int index) {
        return callDetails_.get(index);
      }
      /**
       * mutableCopy copies the elements into a new modifiable list, so a list shared with another
       * message is never modified in place.
       */
      private void ensureCallDetailsIsMutable() {
        if (!callDetails_.isModifiable()) {
          callDetails_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(callDetails_);
         }
      }
      /**
       * Null is refused before the copy; the index must already exist, as List.set requires.
       */
      private void setCallDetails(
          int index, CallDetails value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCallDetailsIsMutable();
        callDetails_.set(index, value);
      }
      /**
       * Appends at the end; the Builder calls this after copyOnWrite, so only the builder's own
       * instance changes.
       */
      private void addCallDetails(CallDetails value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCallDetailsIsMutable();
        callDetails_.add(value);
      }
      /**
       * Adds the values in iteration order after the existing elements, on a modifiable copy of
       * the list.
       */
      private void addAllCallDetails(
          Iterable<? extends CallDetails> values) {
        ensureCallDetailsIsMutable();
        AbstractMessageLite.addAll(
            values, callDetails_);
      }
      /**
       * Replaces the list with the shared empty one instead of clearing it, so a list still shared
       * with a built message keeps its elements.
       */
      private void clearCallDetails() {
        callDetails_ = emptyProtobufList();
      }
      /**
       * Removes one element and shifts later ones down; the index must exist.
       */
      private void removeCallDetails(int index) {
        ensureCallDetailsIsMutable();
        callDetails_.remove(index);
      }

      @Override
      public String getRemarks() {
        return remarks_;
      }
      @Override
      public com.google.protobuf.ByteString
          getRemarksBytes() {
        // Field 20 text, encoded afresh on each call.
        return com.google.protobuf.ByteString.copyFromUtf8(remarks_);
      }
      /**
       * Field 20, tag 162; null is refused like the other strings.
       */
      private void setRemarks(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        remarks_ = value;
      }
      private void clearRemarks() {
        remarks_ = getDefaultInstance().getRemarks();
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
      /**
       * Field 21, tag 168; zero means absent.
       */
      private void setPodUpdatedDate(long value) {
        
        podUpdatedDate_ = value;
      }
      private void clearPodUpdatedDate() {
        podUpdatedDate_ = 0L;
      }

      @Override
      public long getReasonId() {
        return reasonId_;
      }
      /**
       * Field 22, tag 176; zero means absent.
       */
      private void setReasonId(long value) {
        
        reasonId_ = value;
      }
      private void clearReasonId() {
        reasonId_ = 0L;
      }

      @Override
      public long getEntityId() {
        return entityId_;
      }
      /**
       * Field 23, tag 184; zero means absent.
       */
      private void setEntityId(long value) {
        
        entityId_ = value;
      }
      private void clearEntityId() {
        entityId_ = 0L;
      }

      /**
       * Counts entries in the current map field, duplicates having already been collapsed by key.
       */
      @Override
      public int getAttributesCount() {
        return internalGetAttributes().size();
      }
      /**
       * A null key throws NullPointerException rather than returning false.
       */
      @Override
      public boolean containsAttributes(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        return internalGetAttributes().containsKey(key);
      }
      @Override
      @Deprecated
      public java.util.Map<String, String> getAttributes() {
        return getAttributesMap();
      }
      @Override
      public java.util.Map<String, String> getAttributesMap() {
        return java.util.Collections.unmodifiableMap(
            internalGetAttributes());
      }
      /**
       * Returns defaultValue only when the key is missing; with attributes {"a": "1"}, a lookup of
       * "a" gives "1" and of "b" gives the supplied default, which may itself be null.
       */
      @Override
      public String getAttributesOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
            internalGetAttributes();
        return map.containsKey(key)
            ? map.get(key)
            : defaultValue;
      }
      /**
       * A missing key throws IllegalArgumentException, so callers that cannot tolerate absence get
       * a failure instead of null.
       */
      @Override
      public String getAttributesOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
            internalGetAttributes();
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
      /**
       * Field 25, tag 202; null is refused.
       */
      private void setIdProofType(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        idProofType_ = value;
      }
      private void clearIdProofType() {
        idProofType_ = getDefaultInstance().getIdProofType();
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
      /**
       * Field 26, tag 210; null is refused.
       */
      private void setIdProofNo(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        idProofNo_ = value;
      }
      private void clearIdProofNo() {
        idProofNo_ = getDefaultInstance().getIdProofNo();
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
      /**
       * Field 27, tag 216; zero means absent.
       */
      private void setRescheduledDate(long value) {
        
        rescheduledDate_ = value;
      }
      private void clearRescheduledDate() {
        rescheduledDate_ = 0L;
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
      /**
       * Field 28, tag 226, the highest field number in this message.
       */
      private void setSigImgLink(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        sigImgLink_ = value;
      }
      private void clearSigImgLink() {
        sigImgLink_ = getDefaultInstance().getSigImgLink();
      }
      private void setSigImgLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        sigImgLink_ = value.toStringUtf8();
      }

      /**
       * Parses one complete message from the bytes; malformed input throws
       * InvalidProtocolBufferException.
       */
      public static ConsignmentPODBO parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }

      /**
       * Reads a length-prefixed message and returns null if the stream is already at its end.
       */
      public static ConsignmentPODBO parseDelimitedFrom(
          java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      /**
       * Starts a builder from the all-default prototype.
       */
      public static ConsignmentPODBO.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static ConsignmentPODBO getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Used by the Builder after copyOnWrite; returns the live map after making sure it is this
       * instance's own modifiable copy.
       */
      private java.util.Map<String, String> getMutableAttributesMap() {
        return internalGetMutableAttributes();
      }

      /**
       * Returns the shared parser created lazily in GET_PARSER.
       */
      public static com.google.protobuf.Parser<ConsignmentPODBO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

            /**
             * Writes fields in number order 1 to 28 with the map entries at position 24; the skip
             * conditions must match getSerializedSize because nested writers emit that size as a
             * length prefix first.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (!this.wayBillNo_.isEmpty()) {
                    output.writeString(1, getWayBillNo());
                }
                if (!this.receivedBy_.isEmpty()) {
                    output.writeString(2, getReceivedBy());
                }
                if (!this.entityCode_.isEmpty()) {
                    output.writeString(3, getEntityCode());
                }
                if (!this.entityType_.isEmpty()) {
                    output.writeString(4, getEntityType());
                }
                if (!this.paymentType_.isEmpty()) {
                    output.writeString(5, getPaymentType());
                }
                if (!this.podImpLink_.isEmpty()) {
                    output.writeString(6, getPodImpLink());
                }
                if (!this.shipmentStatus_.isEmpty()) {
                    output.writeString(7, getShipmentStatus());
                }
                if (!this.contactNumber_.isEmpty()) {
                    output.writeString(8, getContactNumber());
                }
                if (this.consignmentId_ != 0) {
                    output.writeInt64(9, this.consignmentId_);
                }
                if (this.relationshipId_ != 0) {
                    output.writeInt64(10, this.relationshipId_);
                }
                if (this.userId_ != 0) {
                    output.writeInt64(11, this.userId_);
                }
                if (this.relation_ != 0) {
                    output.writeInt64(12, this.relation_);
                }
                if (this.time_ != 0) {
                    output.writeInt64(13, this.time_);
                }
                if (this.isMobility_) {
                    output.writeBool(14, this.isMobility_);
                }
                // A value of -0.0 fails this test, since Java's != treats it as equal to 0.0, so
                // it is omitted like zero.
                if (this.codAmountCollected_ != 0.0d) {
                    output.writeDouble(15, this.codAmountCollected_);
                }
                if (this.codAmount_ != 0.0d) {
                    output.writeDouble(16, this.codAmount_);
                }
                if (this.latitude_ != 0.0d) {
                    output.writeDouble(17, this.latitude_);
                }
                if (this.longitude_ != 0.0d) {
                    output.writeDouble(18, this.longitude_);
                }
                // Writes every element, including all-default ones, each as its own field-19
                // record; the number of records on the wire equals the list size.
                for (int i = 0; i < this.callDetails_.size(); i++) {
                    output.writeMessage(19, this.callDetails_.get(i));
                }
                if (!this.remarks_.isEmpty()) {
                    output.writeString(20, getRemarks());
                }
                if (this.podUpdatedDate_ != 0) {
                    output.writeInt64(21, this.podUpdatedDate_);
                }
                if (this.reasonId_ != 0) {
                    output.writeInt64(22, this.reasonId_);
                }
                if (this.entityId_ != 0) {
                    output.writeInt64(23, this.entityId_);
                }
                // The map field is a LinkedHashMap, so entries are written in insertion order;
                // each one becomes a field-24 record holding key and value.
                for (Map.Entry<String, String> entry : internalGetAttributes().entrySet()) {
                    AttributesDefaultEntryHolder.defaultEntry.serializeTo(output, 24, entry.getKey(), entry.getValue());
                }
                if (!this.idProofType_.isEmpty()) {
                    output.writeString(25, getIdProofType());
                }
                if (!this.idProofNo_.isEmpty()) {
                    output.writeString(26, getIdProofNo());
                }
                if (this.rescheduledDate_ != 0) {
                    output.writeInt64(27, this.rescheduledDate_);
                }
                if (!this.sigImgLink_.isEmpty()) {
                    output.writeString(28, getSigImgLink());
                }
            }

            /**
             * Merges the prototype into an all-default start through VISIT, copying its set
             * fields, list elements and map entries.
             */
            public static Builder newBuilder(ConsignmentPODBO prototype) {
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }

            /**
             * Length-prefixed read with an extension registry; returns null at end of stream.
             */
            public static ConsignmentPODBO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ConsignmentPODBO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ConsignmentPODBO parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            /**
             * Inserts at index and shifts later elements right; index may equal the size, which
             * appends.
             */
            private void addCallDetails(int index, CallDetails value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCallDetailsIsMutable();
                this.callDetails_.add(index, value);
            }

            public static ConsignmentPODBO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * The builder is built at call time, so later changes to that builder do not reach the
             * stored element; a null builder fails with NullPointerException.
             */
            private void setCallDetails(int index, CallDetails.Builder builderForValue) {
                ensureCallDetailsIsMutable();
                this.callDetails_.set(index, builderForValue.build());
            }

            public static ConsignmentPODBO parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ConsignmentPODBO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Builds the element at call time and appends it.
             */
            private void addCallDetails(CallDetails.Builder builderForValue) {
                ensureCallDetailsIsMutable();
                this.callDetails_.add(builderForValue.build());
            }

            public static ConsignmentPODBO parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ConsignmentPODBO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Builds the element at call time and inserts it at index, shifting later elements.
             */
            private void addCallDetails(int index, CallDetails.Builder builderForValue) {
                ensureCallDetailsIsMutable();
                this.callDetails_.add(index, builderForValue.build());
            }

            /**
             * Dispatch point for the runtime, as in CallDetails; here several cases break out of
             * the switch and share the return of DEFAULT_INSTANCE at the end.
             */
            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ConsignmentPODBO();
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    // Freezes the list and the map so a built message cannot be changed through
                    // them; later Builder edits go through the copy-on-first-write helpers
                    // instead.
                    case MAKE_IMMUTABLE:
                        this.callDetails_.makeImmutable();
                        this.attributes_.makeImmutable();
                        return null;
                    case NEW_BUILDER:
                        return new Builder();
                    // Merges field by field; strings, longs and doubles take other's value only
                    // when it is non-empty or non-zero, so merging a message whose remarks_ is ""
                    // keeps this remarks_.
                    case VISIT:
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        ConsignmentPODBO other = (ConsignmentPODBO) arg1;
                        this.wayBillNo_ = visitor.visitString(!this.wayBillNo_.isEmpty(), this.wayBillNo_, !other.wayBillNo_.isEmpty(), other.wayBillNo_);
                        this.receivedBy_ = visitor.visitString(!this.receivedBy_.isEmpty(), this.receivedBy_, !other.receivedBy_.isEmpty(), other.receivedBy_);
                        this.entityCode_ = visitor.visitString(!this.entityCode_.isEmpty(), this.entityCode_, !other.entityCode_.isEmpty(), other.entityCode_);
                        this.entityType_ = visitor.visitString(!this.entityType_.isEmpty(), this.entityType_, !other.entityType_.isEmpty(), other.entityType_);
                        this.paymentType_ = visitor.visitString(!this.paymentType_.isEmpty(), this.paymentType_, !other.paymentType_.isEmpty(), other.paymentType_);
                        this.podImpLink_ = visitor.visitString(!this.podImpLink_.isEmpty(), this.podImpLink_, !other.podImpLink_.isEmpty(), other.podImpLink_);
                        this.shipmentStatus_ = visitor.visitString(!this.shipmentStatus_.isEmpty(), this.shipmentStatus_, !other.shipmentStatus_.isEmpty(), other.shipmentStatus_);
                        this.contactNumber_ = visitor.visitString(!this.contactNumber_.isEmpty(), this.contactNumber_, !other.contactNumber_.isEmpty(), other.contactNumber_);
                        this.remarks_ = visitor.visitString(!this.remarks_.isEmpty(), this.remarks_, !other.remarks_.isEmpty(), other.remarks_);
                        this.consignmentId_ = visitor.visitLong(this.consignmentId_ != 0, this.consignmentId_, other.consignmentId_ != 0, other.consignmentId_);
                        this.relationshipId_ = visitor.visitLong(this.relationshipId_ != 0, this.relationshipId_, other.relationshipId_ != 0, other.relationshipId_);
                        this.userId_ = visitor.visitLong(this.userId_ != 0, this.userId_, other.userId_ != 0, other.userId_);
                        this.relation_ = visitor.visitLong(this.relation_ != 0, this.relation_, other.relation_ != 0, other.relation_);
                        this.time_ = visitor.visitLong(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
                        this.reasonId_ = visitor.visitLong(this.reasonId_ != 0, this.reasonId_, other.reasonId_ != 0, other.reasonId_);
                        this.entityId_ = visitor.visitLong(this.entityId_ != 0, this.entityId_, other.entityId_ != 0, other.entityId_);
                        this.podUpdatedDate_ = visitor.visitLong(this.podUpdatedDate_ != 0, this.podUpdatedDate_, other.podUpdatedDate_ != 0, other.podUpdatedDate_);
                        // The flag serves as its own presence test: merging other with true sets
                        // true, but merging false never clears an existing true.
                        boolean thisIsMobility = this.isMobility_;
                        boolean otherIsMobility = other.isMobility_;
                        this.isMobility_ = visitor.visitBoolean(thisIsMobility, thisIsMobility, otherIsMobility, otherIsMobility);
                        this.codAmountCollected_ = visitor.visitDouble(this.codAmountCollected_ != 0.0d, this.codAmountCollected_, other.codAmountCollected_ != 0.0d, other.codAmountCollected_);
                        this.codAmount_ = visitor.visitDouble(this.codAmount_ != 0.0d, this.codAmount_, other.codAmount_ != 0.0d, other.codAmount_);
                        this.latitude_ = visitor.visitDouble(this.latitude_ != 0.0d, this.latitude_, other.latitude_ != 0.0d, other.latitude_);
                        this.longitude_ = visitor.visitDouble(this.longitude_ != 0.0d, this.longitude_, other.longitude_ != 0.0d, other.longitude_);
                        // With the merge visitor the other list is appended after this one, so [a]
                        // merged with [b, c] becomes [a, b, c].
                        this.callDetails_ = visitor.visitList(this.callDetails_, other.callDetails_);
                        // Other's entries are put over this map, so on a duplicate key other's
                        // value wins and keys only in this map remain.
                        this.attributes_ = visitor.visitMap(this.attributes_, other.internalGetAttributes());
                        this.idProofType_ = visitor.visitString(!this.idProofType_.isEmpty(), this.idProofType_, !other.idProofType_.isEmpty(), other.idProofType_);
                        this.idProofNo_ = visitor.visitString(!this.idProofNo_.isEmpty(), this.idProofNo_, !other.idProofNo_.isEmpty(), other.idProofNo_);
                        this.rescheduledDate_ = visitor.visitLong(this.rescheduledDate_ != 0, this.rescheduledDate_, other.rescheduledDate_ != 0, other.rescheduledDate_);
                        this.sigImgLink_ = visitor.visitString(!this.sigImgLink_.isEmpty(), this.sigImgLink_, !other.sigImgLink_.isEmpty(), other.sigImgLink_);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            this.bitField0_ |= other.bitField0_;
                        }
                        return this;
                    // Reads tags until 0 or an end-group tag and stores each known field; scalar
                    // fields seen twice keep the last value.
                    case MERGE_FROM_STREAM:
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Tag 10 is field 1 with wire type 2; the string must be valid
                                    // UTF-8.
                                    case 10:
                                        this.wayBillNo_ = input.readStringRequireUtf8();
                                        break;
                                    case 18:
                                        this.receivedBy_ = input.readStringRequireUtf8();
                                        break;
                                    case 26:
                                        this.entityCode_ = input.readStringRequireUtf8();
                                        break;
                                    case 34:
                                        this.entityType_ = input.readStringRequireUtf8();
                                        break;
                                    case 42:
                                        this.paymentType_ = input.readStringRequireUtf8();
                                        break;
                                    case 50:
                                        this.podImpLink_ = input.readStringRequireUtf8();
                                        break;
                                    case 58:
                                        this.shipmentStatus_ = input.readStringRequireUtf8();
                                        break;
                                    case 66:
                                        this.contactNumber_ = input.readStringRequireUtf8();
                                        break;
                                    // Tag 72 is field 9 as a varint (9 << 3 | 0).
                                    case 72:
                                        this.consignmentId_ = input.readInt64();
                                        break;
                                    case 80:
                                        this.relationshipId_ = input.readInt64();
                                        break;
                                    case 88:
                                        this.userId_ = input.readInt64();
                                        break;
                                    case 96:
                                        this.relation_ = input.readInt64();
                                        break;
                                    case 104:
                                        this.time_ = input.readInt64();
                                        break;
                                    // Tag 112 is field 14; readBool turns any non-zero varint into
                                    // true.
                                    case 112:
                                        this.isMobility_ = input.readBool();
                                        break;
                                    // Tag 121 is field 15 with wire type 1, a fixed 64-bit value
                                    // read as a double.
                                    case 121:
                                        this.codAmountCollected_ = input.readDouble();
                                        break;
                                    // Tag 129 is field 16 with wire type 1; its tag takes two
                                    // bytes on the wire, but readTag returns the decoded number.
                                    case 129:
                                        this.codAmount_ = input.readDouble();
                                        break;
                                    case 137:
                                        this.latitude_ = input.readDouble();
                                        break;
                                    case 145:
                                        this.longitude_ = input.readDouble();
                                        break;
                                    // Tag 154 is field 19 with wire type 2; each occurrence
                                    // appends one element, and the list is copied to a modifiable
                                    // one before the first append because it starts as the shared
                                    // empty list.
                                    case 154:
                                        if (!this.callDetails_.isModifiable()) {
                                            this.callDetails_ = GeneratedMessageLite.mutableCopy(this.callDetails_);
                                        }
                                        // readMessage reads the element's length prefix and parses
                                        // exactly that many bytes with the CallDetails parser.
                                        this.callDetails_.add(input.readMessage(CallDetails.parser(), extensionRegistryLite));
                                        break;
                                    case 162:
                                        this.remarks_ = input.readStringRequireUtf8();
                                        break;
                                    case 168:
                                        this.podUpdatedDate_ = input.readInt64();
                                        break;
                                    case 176:
                                        this.reasonId_ = input.readInt64();
                                        break;
                                    case 184:
                                        this.entityId_ = input.readInt64();
                                        break;
                                    // Tag 194 is field 24 with wire type 2; each occurrence
                                    // carries one key/value entry, and a repeated key replaces the
                                    // earlier value.
                                    case 194:
                                        if (!this.attributes_.isMutable()) {
                                            this.attributes_ = this.attributes_.mutableCopy();
                                        }
                                        // parseInto reads one entry's key and value and puts them
                                        // into the map made modifiable just above.
                                        AttributesDefaultEntryHolder.defaultEntry.parseInto(this.attributes_, input, extensionRegistryLite);
                                        break;
                                    case 202:
                                        this.idProofType_ = input.readStringRequireUtf8();
                                        break;
                                    case 210:
                                        this.idProofNo_ = input.readStringRequireUtf8();
                                        break;
                                    case 216:
                                        this.rescheduledDate_ = input.readInt64();
                                        break;
                                    // Tag 226 is field 28 with wire type 2, the last known field.
                                    case 226:
                                        this.sigImgLink_ = input.readStringRequireUtf8();
                                        break;
                                    // Unknown or mistyped fields are skipped and dropped; only an
                                    // end-group tag stops the loop here.
                                    default:
                                        if (input.skipField(tag)) {
                                            break;
                                        }
                                        done = true;
                                        break;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e2) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                        // Leaves the switch and reaches the shared return of DEFAULT_INSTANCE; the
                        // parse calls use the filled instance, not this value.
                        break;
                    case GET_DEFAULT_INSTANCE:
                        break;
                    case GET_PARSER:
                        if (PARSER == null) {
                            synchronized (ConsignmentPODBO.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    // Method values with no case above are refused.
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

      /**
       * Builder for ConsignmentPODBO; its methods are not in field order, but every mutator calls
       * copyOnWrite before delegating to the instance's private setter.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            ConsignmentPODBO, Builder> implements
          ConsignmentPODBOOrBuilder {
        private Builder() {
          // The base constructor creates the first instance via NEW_MUTABLE_INSTANCE on the
          // default.
          super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public long getEntityId() {
          return instance.getEntityId();
        }

        /**
         * Field 23; the change goes to the builder's own instance after copyOnWrite.
         */
        public Builder setEntityId(long entityId) {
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
        /**
         * A null value throws NullPointerException from the instance setter, leaving entityType_
         * as it was.
         */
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
        /**
         * Malformed UTF-8 throws IllegalArgumentException and leaves the string unchanged.
         */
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

        /**
         * Stores the long as given; 0 is equivalent to clearConsignmentId.
         */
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
        /**
         * Field 1; null is refused by the instance setter.
         */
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

        /**
         * Wraps the instance's list so a caller cannot change the builder's elements without going
         * through copyOnWrite.
         */
        @java.lang.Override
        public java.util.List<CallDetails> getCallDetailsList() {
          return java.util.Collections.unmodifiableList(
              instance.getCallDetailsList());
        }
        @java.lang.Override
        public int getCallDetailsCount() {
          return instance.getCallDetailsCount();
        }
        @java.lang.Override
        public CallDetails getCallDetails(int index) {
          return instance.getCallDetails(index);
        }
        /**
         * Replaces an existing element; the index must already exist and null is refused.
         */
        public Builder setCallDetails(
            int index, CallDetails value) {
          copyOnWrite();
          instance.setCallDetails(index, value);
          return this;
        }
        /**
         * Builds the given builder now and stores the result at index.
         */
        public Builder setCallDetails(
            int index, CallDetails.Builder builderForValue) {
          copyOnWrite();
          instance.setCallDetails(index, builderForValue);
          return this;
        }
        /**
         * Appends one element; null is refused.
         */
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
        /**
         * Appends all values in iteration order after copyOnWrite.
         */
        public Builder addAllCallDetails(
            java.lang.Iterable<? extends CallDetails> values) {
          copyOnWrite();
          instance.addAllCallDetails(values);
          return this;
        }
        /**
         * Leaves the builder's instance with the shared empty list.
         */
        public Builder clearCallDetails() {
          copyOnWrite();
          instance.clearCallDetails();
          return this;
        }
        /**
         * The index must exist; later elements shift down.
         */
        public Builder removeCallDetails(int index) {
          copyOnWrite();
          instance.removeCallDetails(index);
          return this;
        }

        /**
         * Reads through the unmodifiable view, so no copy is made.
         */
        @java.lang.Override
        public int getAttributesCount() {
          return instance.getAttributesMap().size();
        }
        @java.lang.Override
        public boolean containsAttributes(
            java.lang.String key) {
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
          return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        @java.lang.Override
        public java.lang.String getAttributesOrThrow(
            java.lang.String key) {
          if (key == null) { throw new java.lang.NullPointerException(); }
          java.util.Map<java.lang.String, java.lang.String> map =
              instance.getAttributesMap();
          if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
          }
          return map.get(key);
        }

        /**
         * copyOnWrite first, then the map is made this instance's own copy before being emptied,
         * so built messages keep their entries.
         */
        public Builder clearAttributes() {
          copyOnWrite();
          instance.getMutableAttributesMap().clear();
          return this;
        }

        /**
         * The null check comes before copyOnWrite, so a null key fails without touching the
         * builder; removing a key that is absent changes nothing.
         */
        public Builder removeAttributes(
            java.lang.String key) {
          if (key == null) { throw new java.lang.NullPointerException(); }
          copyOnWrite();
          instance.getMutableAttributesMap().remove(key);
          return this;
        }
        /**
         * Both nulls are refused before any copy; putting an existing key replaces its value, so
         * putting "a" to "1" then "a" to "2" leaves one entry "a" to "2".
         */
        public Builder putAttributes(
            java.lang.String key,
            java.lang.String value) {
          if (key == null) { throw new java.lang.NullPointerException(); }
          if (value == null) { throw new java.lang.NullPointerException(); }
          copyOnWrite();
          instance.getMutableAttributesMap().put(key, value);
          return this;
        }

        /**
         * Copies every entry of values into the builder's map, replacing values for keys already
         * present.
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
         * Field 16; any double is accepted.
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
        /**
         * Field 5; null is refused.
         */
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

        /**
         * Field 22; zero equals clearing.
         */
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

        /**
         * Field 21; zero equals clearing.
         */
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

        /**
         * Field 11; zero equals clearing.
         */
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

        /**
         * Field 13; zero equals clearing.
         */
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
        /**
         * Field 20; null is refused.
         */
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
        /**
         * Field 8; null is refused.
         */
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

        /**
         * Field 12; zero equals clearing.
         */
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
        /**
         * Field 2; null is refused.
         */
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

        /**
         * Field 10; zero equals clearing.
         */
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
        /**
         * Field 25; null is refused.
         */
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
        /**
         * Field 26; null is refused.
         */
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

        /**
         * Field 27; zero equals clearing.
         */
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
        /**
         * Field 28; null is refused.
         */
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

        @java.lang.Override
        public boolean getIsMobility() {
          return instance.getIsMobility();
        }

        /**
         * Passing false has the same effect as clearIsMobility.
         */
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
         * Field 17; 0.0 and -0.0 are both omitted on output.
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
         * Field 18; 0.0 and -0.0 are both omitted on output.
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

        /**
         * Field 15; 0.0 and -0.0 are both omitted on output.
         */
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
        /**
         * Field 6; null is refused.
         */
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
     * Read-only view implemented by ConsignmentPODBO and its Builder; map and list readers here
     * return views that cannot be used to modify state.
     */
    public interface ConsignmentPODBOOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
      boolean containsAttributes(java.lang.String key);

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

    /**
     * <code>ConsignmentPODRequests consignmentPODRequests = 1;</code>
     * The field number is in no piece of the generated class; 1 is used here.
     */
    private ConsignmentPODRequests consignmentPODRequests_;
    /**
     * Presence is the non-null reference, so setting an empty nested message still counts as
     * present and is written as 2 bytes.
     */
    @Override
    public boolean hasConsignmentPODRequests() {
      return consignmentPODRequests_ != null;
    }
    /**
     * Never returns null: when the field is absent it returns the shared empty default, so callers
     * use hasConsignmentPODRequests to tell the cases apart.
     */
    @Override
    public ConsignmentPODRequests getConsignmentPODRequests() {
      return consignmentPODRequests_ == null ? ConsignmentPODRequests.getDefaultInstance() : consignmentPODRequests_;
    }
    /**
     * Null is refused, so absence can only come from the initial state.
     */
    private void setConsignmentPODRequests(ConsignmentPODRequests value) {
      if (value == null) {
        throw new NullPointerException();
      }
      consignmentPODRequests_ = value;
    }

    /**
     * Writes field 1 only when the reference is set, prefixed by the nested size that
     * getSerializedSize reports.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (consignmentPODRequests_ != null) {
        output.writeMessage(1, getConsignmentPODRequests());
      }
    }

    /**
     * An empty nested message costs one tag byte and one length byte, so this returns 2 when set
     * and 0 when absent.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (consignmentPODRequests_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getConsignmentPODRequests());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Starts a builder with the nested field absent.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Builder for TaskPODRequest; its setter calls copyOnWrite before storing the nested message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TaskPODRequest, Builder> implements
        TaskPODRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasConsignmentPODRequests() {
        return instance.hasConsignmentPODRequests();
      }
      @Override
      public ConsignmentPODRequests getConsignmentPODRequests() {
        return instance.getConsignmentPODRequests();
      }
      /**
       * A null value throws NullPointerException from the instance setter.
       */
      public Builder setConsignmentPODRequests(ConsignmentPODRequests value) {
        copyOnWrite();
        instance.setConsignmentPODRequests(value);
        return this;
      }
    }

    /**
     * Empty read-only view: ConsignmentPODRequests exposes no fields to read.
     */
    public interface ConsignmentPODRequestsOrBuilder extends
        MessageLiteOrBuilder {
    }

    /**
     * No piece of the generated class holds this message's fields, so it has none here; its
     * fields on the wire are skipped when parsing.
     */
    public static final class ConsignmentPODRequests extends
        GeneratedMessageLite<
            ConsignmentPODRequests, ConsignmentPODRequests.Builder> implements
        ConsignmentPODRequestsOrBuilder {
      /**
       * Writes nothing, so the nested message is always zero bytes long.
       */
      @Override
      public void writeTo(CodedOutputStream output)
          throws IOException {
      }

      /**
       * Always returns 0 once computed, since there are no fields to count.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Builder with no field mutators; it can only build an empty message.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            ConsignmentPODRequests, Builder> implements
          ConsignmentPODRequestsOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

      /**
       * Dispatch point as in the other messages, with no field handling in VISIT or parsing.
       */
      @Override
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new ConsignmentPODRequests();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Nothing to merge or compare, so this message is returned unchanged.
          case VISIT: {
            return this;
          }
          // Consumes the input by skipping every field until it reaches the end.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                // Stops on tag 0, which is end of input or the nested length limit, or on an
                // end-group tag, for which skipField returns false.
                if (tag == 0 || !input.skipField(tag)) {
                  done = true;
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
          }
          // Also reached when the parse loop above ends, since that case has no return of its own.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (ConsignmentPODRequests.class) {
                if (PARSER == null) {
                  // Double-checked creation, as in the other messages.
                  PARSER = new DefaultInstanceBasedParser<ConsignmentPODRequests>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final ConsignmentPODRequests DEFAULT_INSTANCE;
      static {
        // Created and frozen during class initialization, before any static method can hand it
        // out.
        DEFAULT_INSTANCE = new ConsignmentPODRequests();
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Returned by TaskPODRequest.getConsignmentPODRequests when the field is absent.
       */
      public static ConsignmentPODRequests getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<ConsignmentPODRequests> PARSER;

      /**
       * Returns the parser that TaskPODRequest's parse loop uses for field 1.
       */
      public static Parser<ConsignmentPODRequests> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Dispatch point for TaskPODRequest; the parse case here merges repeated occurrences of its
     * nested field rather than replacing.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TaskPODRequest();
        }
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
          Visitor visitor = (Visitor) arg0;
          TaskPODRequest other = (TaskPODRequest) arg1;
          // With the merge visitor, two present messages are merged field by field and a single
          // present one is taken as is; two absent ones leave the field null.
          consignmentPODRequests_ = (ConsignmentPODRequests) visitor.visitMessage(consignmentPODRequests_, other.consignmentPODRequests_);
          return this;
        }
        // Reads tags until 0 or an end-group tag; only field 1 is stored, others are skipped.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2.
                case 10: {
                  // When field 1 occurs twice, the second read is merged into the first rather
                  // than replacing it, so the first occurrence's values survive unless the second
                  // sets them.
                  ConsignmentPODRequests.Builder subBuilder = null;
                  if (consignmentPODRequests_ != null) {
                    subBuilder = consignmentPODRequests_.toBuilder();
                  }
                  consignmentPODRequests_ = input.readMessage(ConsignmentPODRequests.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(consignmentPODRequests_);
                    consignmentPODRequests_ = subBuilder.buildPartial();
                  }
                  break;
                }
                // Unknown fields are skipped and dropped.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped as in CallDetails so the runtime can unwrap it into
              // InvalidProtocolBufferException.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Reached on request and when the parse loop above ends; the parse calls ignore the value.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked creation of the shared parser.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (TaskPODRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<TaskPODRequest>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Returns the shared prototype, whose nested field is absent.
     */
    public static TaskPODRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Returns the shared parser for TaskPODRequest.
     */
    public static Parser<TaskPODRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    /**
     * Read-only view for ConsignmentLeadPODRequest, implemented by the message and its Builder.
     */
    public interface ConsignmentLeadPODRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        boolean hasLeadPODBO();
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        ConsignmentLeadPODRequest.LeadPODBO getLeadPODBO();

        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        List<ConsignmentLeadPODRequest.ConsignmentRequest>
        getConsignmentsList();
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        ConsignmentLeadPODRequest.ConsignmentRequest getConsignments(int index);
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        int getConsignmentsCount();
    }

    /**
     * Protobuf type {@code ConsignmentLeadPODRequest}
     */
    public  static final class ConsignmentLeadPODRequest extends
            GeneratedMessageLite<ConsignmentLeadPODRequest,
                    ConsignmentLeadPODRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:ConsignmentLeadPODRequest)
            ConsignmentLeadPODRequestOrBuilder {
        /**
         * consignments_ has no initializer, so this assignment is what keeps getConsignmentsCount,
         * writeTo and VISIT from dereferencing null.
         */
        private ConsignmentLeadPODRequest() {
            consignments_ = emptyProtobufList();
        }
        /**
         * Read-only view for ConsignmentRequest, implemented by the message and its Builder.
         */
        public interface ConsignmentRequestOrBuilder extends
                // @@protoc_insertion_point(interface_extends:ConsignmentLeadPODRequest.ConsignmentRequest)
                MessageLiteOrBuilder {

            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            boolean hasConsignmentLeadPODBO();
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            ConsignmentLeadPODRequest.ConsignmentLeadPODBO getConsignmentLeadPODBO();
        }
        private int bitField0_;
        /**
         * Field 10 as a nested message arrives with wire tag 82 (10 << 3 | 2).
         */
        public static final int LEADPODBO_FIELD_NUMBER = 10;
        /**
         * Null means absent; getLeadPODBO substitutes the default instance for reading.
         */
        private LeadPODBO leadPODBO_;
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        @Override
        public boolean hasLeadPODBO() {
            // True for any non-null value, even one whose fields are all default.
            return leadPODBO_ != null;
        }
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        @Override
        public LeadPODBO getLeadPODBO() {
            // Never returns null; absence shows only through hasLeadPODBO.
            return leadPODBO_ == null ? LeadPODBO.getDefaultInstance() : leadPODBO_;
        }
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        private void setLeadPODBO(LeadPODBO value) {
            // Null is refused; clearLeadPODBO is the way to make the field absent.
            if (value == null) {
                throw new NullPointerException();
            }
            leadPODBO_ = value;

        }
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        private void mergeLeadPODBO(LeadPODBO value) {
            // Merges field by field when a non-default value is already stored; with a stored
            // leadId 5 and a value carrying partnerId 7, the result has both, and where both set a
            // field the value's wins.
            if (leadPODBO_ != null &&
                    leadPODBO_ != LeadPODBO.getDefaultInstance()) {
                leadPODBO_ =
                        LeadPODBO.newBuilder(leadPODBO_).mergeFrom(value).buildPartial();
            } else {
                // When nothing or only the shared default is stored, the value is taken as is
                // without building a copy.
                leadPODBO_ = value;
            }

        }
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        private void clearLeadPODBO() {  leadPODBO_ = null;

        }

        /**
         * Field 11 as repeated nested messages arrives with wire tag 90 (11 << 3 | 2).
         */
        public static final int CONSIGNMENTS_FIELD_NUMBER = 11;
        private Internal.ProtobufList<ConsignmentRequest> consignments_;
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        @Override
        public List<ConsignmentRequest> getConsignmentsList() {
            // Returns the internal list; MAKE_IMMUTABLE freezes it on built messages.
            return consignments_;
        }
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        public List<? extends ConsignmentRequestOrBuilder>
        getConsignmentsOrBuilderList() {
            return consignments_;
        }
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        @Override
        public int getConsignmentsCount() {
            return consignments_.size();
        }
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        @Override
        public ConsignmentRequest getConsignments(int index) {
            return consignments_.get(index);
        }
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        public ConsignmentRequestOrBuilder getConsignmentsOrBuilder(
                int index) {
            return consignments_.get(index);
        }
        /**
         * Copies the shared or frozen list into a modifiable one before the first change.
         */
        private void ensureConsignmentsIsMutable() {
            if (!consignments_.isModifiable()) {
                consignments_ = GeneratedMessageLite.mutableCopy(consignments_);
            }
        }

        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        private void setConsignments(
                int index, ConsignmentRequest value) {
            // Null is refused; the index must already exist.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureConsignmentsIsMutable();
            consignments_.set(index, value);
        }
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        private void addConsignments(ConsignmentRequest value) {
            // Null is refused; appends after copying the list if needed.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureConsignmentsIsMutable();
            consignments_.add(value);
        }
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        private void addAllConsignments(
                Iterable<? extends ConsignmentRequest> values) {
            // Appends the values in iteration order after the existing elements.
            ensureConsignmentsIsMutable();
            AbstractMessageLite.addAll(
                    values, consignments_);
        }
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        private void clearConsignments() {
            // Swaps in the shared empty list, so a list still held by a built message keeps its
            // elements.
            consignments_ = emptyProtobufList();
        }
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        private void removeConsignments(int index) {
            // The index must exist; later elements shift down.
            ensureConsignmentsIsMutable();
            consignments_.remove(index);
        }
        /**
         * Writes the nested field 10 first, then one field-11 record per element; an empty list
         * adds nothing.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (leadPODBO_ != null) {
                output.writeMessage(10, getLeadPODBO());
            }
            for (int i = 0; i < consignments_.size(); i++) {
                output.writeMessage(11, consignments_.get(i));
            }
        }

        /**
         * With a leadPODBO holding only partnerId 1 (2 bytes inside) and two empty consignments,
         * the total is (1 + 1 + 2) + 2 × (1 + 1) = 8 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (leadPODBO_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(10, getLeadPODBO());
            }
            for (int i = 0; i < consignments_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(11, consignments_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one complete message; malformed input throws InvalidProtocolBufferException.
         */
        public static ConsignmentLeadPODRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConsignmentLeadPODRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE,
                    data,
                    extensionRegistry);
        }
        /**
         * Reads a length-prefixed message and returns null at the end of the stream.
         */
        public static ConsignmentLeadPODRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConsignmentLeadPODRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder with no leadPODBO and an empty list.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into an empty start, copying its nested field and list elements.
         */
        public static Builder newBuilder(ConsignmentLeadPODRequest prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static ConsignmentLeadPODRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Builds the given builder now; there is no null check, so a null builder fails with
         * NullPointerException at build.
         */
        private void setLeadPODBO(
                LeadPODBO.Builder builderForValue) {
            leadPODBO_ = builderForValue.build();
        }

        /**
         * Null is refused; index may equal the size, which appends.
         */
        private void addConsignments(int index, ConsignmentRequest value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureConsignmentsIsMutable();
            consignments_.add(index, value);
        }

        public static ConsignmentLeadPODRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builds the given builder now and stores the result at an existing index.
         */
        private void setConsignments(
                int index, ConsignmentRequest.Builder builderForValue) {
            ensureConsignmentsIsMutable();
            consignments_.set(index, builderForValue.build());
        }

        public static ConsignmentLeadPODRequest parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ConsignmentLeadPODRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builds the given builder now and appends the result.
         */
        private void addConsignments(
                ConsignmentRequest.Builder builderForValue) {
            ensureConsignmentsIsMutable();
            consignments_.add(builderForValue.build());
        }

        public static ConsignmentLeadPODRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ConsignmentLeadPODRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builds the given builder now and inserts it at index.
         */
        private void addConsignments(
                int index, ConsignmentRequest.Builder builderForValue) {
            ensureConsignmentsIsMutable();
            consignments_.add(index, builderForValue.build());
        }

        /**
         * Protobuf type {@code ConsignmentLeadPODRequest}
        /**
         * Protobuf type {@code ConsignmentLeadPODRequest}
         */
        public  static final class Builder extends
                GeneratedMessageLite.Builder<
                        ConsignmentLeadPODRequest, ConsignmentLeadPODRequest.Builder>
                implements
                // @@protoc_insertion_point(builder_implements:ConsignmentLeadPODRequest)
                ConsignmentLeadPODRequestOrBuilder {
            /**
             * Appends the values after copyOnWrite, leaving built messages untouched.
             */
            public Builder addAllConsignments(
                    Iterable<? extends ConsignmentRequest> values) {
                copyOnWrite();
                instance.addAllConsignments(values);
                return this;
            }

            /**
             * Null is refused by the instance method after copyOnWrite.
             */
            public Builder addConsignments(ConsignmentRequest value) {
                copyOnWrite();
                instance.addConsignments(value);
                return this;
            }

            /**
             * Leaves the builder's instance with the shared empty list.
             */
            public Builder clearConsignments() {
                copyOnWrite();
                instance.clearConsignments();
                return this;
            }

            /**
             * After this, hasLeadPODBO is false and field 10 is no longer written.
             */
            public Builder clearLeadPODBO() {
                copyOnWrite();
                instance.clearLeadPODBO();
                return this;
            }

            @Override
            public ConsignmentRequest getConsignments(int index) {
                return instance.getConsignments(index);
            }

            @Override
            public int getConsignmentsCount() {
                return instance.getConsignmentsCount();
            }

            /**
             * Wraps the instance's list so it cannot be changed without copyOnWrite.
             */
            @Override
            public List<ConsignmentRequest> getConsignmentsList() {
                return Collections.unmodifiableList(
                        instance.getConsignmentsList());
            }

            @Override
            public LeadPODBO getLeadPODBO() {
                return instance.getLeadPODBO();
            }

            @Override
            public boolean hasLeadPODBO() {
                return instance.hasLeadPODBO();
            }

            /**
             * Merges into any stored non-default value, as the instance's mergeLeadPODBO
             * describes.
             */
            public Builder mergeLeadPODBO(LeadPODBO value) {
                copyOnWrite();
                instance.mergeLeadPODBO(value);
                return this;
            }

            /**
             * The index must exist; later elements shift down.
             */
            public Builder removeConsignments(int index) {
                copyOnWrite();
                instance.removeConsignments(index);
                return this;
            }

            public Builder setConsignments(
                    int index, ConsignmentRequest value) {
                copyOnWrite();
                instance.setConsignments(index, value);
                return this;
            }

            /**
             * Replaces any stored value outright, unlike mergeLeadPODBO.
             */
            public Builder setLeadPODBO(LeadPODBO value) {
                copyOnWrite();
                instance.setLeadPODBO(value);
                return this;
            }

            // Construct using ConsignmentLeadPODRequest.newBuilder()
            private Builder() {
                // The base constructor creates the first instance via NEW_MUTABLE_INSTANCE on the
                // default.
                super(DEFAULT_INSTANCE);
            }

            public Builder addConsignments(
                    int index, ConsignmentRequest value) {
                copyOnWrite();
                instance.addConsignments(index, value);
                return this;
            }

            /**
             * Builds the given builder now and stores the result at an existing index.
             */
            public Builder setConsignments(
                    int index, ConsignmentRequest.Builder builderForValue) {
                copyOnWrite();
                instance.setConsignments(index, builderForValue);
                return this;
            }

            /**
             * Builds the given builder now and replaces any stored value.
             */
            public Builder setLeadPODBO(
                    LeadPODBO.Builder builderForValue) {
                copyOnWrite();
                instance.setLeadPODBO(builderForValue);
                return this;
            }

            public Builder addConsignments(
                    ConsignmentRequest.Builder builderForValue) {
                copyOnWrite();
                instance.addConsignments(builderForValue);
                return this;
            }

            public Builder addConsignments(
                    int index, ConsignmentRequest.Builder builderForValue) {
                copyOnWrite();
                instance.addConsignments(index, builderForValue);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ConsignmentLeadPODRequest)
        }

        /**
         * Protobuf type {@code ConsignmentLeadPODRequest.ConsignmentRequest}
         */
        public  static final class ConsignmentRequest extends
                GeneratedMessageLite<
                        ConsignmentRequest, ConsignmentRequest.Builder> implements
                // @@protoc_insertion_point(message_implements:ConsignmentLeadPODRequest.ConsignmentRequest)
                ConsignmentRequestOrBuilder {
            /**
             * Private so instances come only from the runtime, the static initializer and the
             * parse path.
             */
            private ConsignmentRequest() {
            }
            /**
             * Field 1 as a nested message arrives with wire tag 10.
             */
            public static final int CONSIGNMENTLEADPODBO_FIELD_NUMBER = 1;
            /**
             * Null means absent; the getter substitutes the shared default for reading.
             */
            private ConsignmentLeadPODBO consignmentLeadPODBO_;
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            @Override
            public boolean hasConsignmentLeadPODBO() {
                return consignmentLeadPODBO_ != null;
            }
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            @Override
            public ConsignmentLeadPODBO getConsignmentLeadPODBO() {
                // Never returns null; use hasConsignmentLeadPODBO to detect absence.
                return consignmentLeadPODBO_ == null ? ConsignmentLeadPODBO.getDefaultInstance() : consignmentLeadPODBO_;
            }
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            private void setConsignmentLeadPODBO(ConsignmentLeadPODBO value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                consignmentLeadPODBO_ = value;

            }
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            private void setConsignmentLeadPODBO(
                    ConsignmentLeadPODBO.Builder builderForValue) {
                // Builds the given builder now; a null builder fails with NullPointerException.
                consignmentLeadPODBO_ = builderForValue.build();

            }
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            private void mergeConsignmentLeadPODBO(ConsignmentLeadPODBO value) {
                // Same merge rule as mergeLeadPODBO: merges into a stored non-default value,
                // otherwise takes the value as is.
                if (consignmentLeadPODBO_ != null &&
                        consignmentLeadPODBO_ != ConsignmentLeadPODBO.getDefaultInstance()) {
                    consignmentLeadPODBO_ =
                            ConsignmentLeadPODBO.newBuilder(consignmentLeadPODBO_).mergeFrom(value).buildPartial();
                } else {
                    consignmentLeadPODBO_ = value;
                }

            }
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            private void clearConsignmentLeadPODBO() {  consignmentLeadPODBO_ = null;

            }

            /**
             * Writes field 1 only when set, prefixed by its size.
             */
            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                if (consignmentLeadPODBO_ != null) {
                    output.writeMessage(1, getConsignmentLeadPODBO());
                }
            }

            /**
             * Returns 0 when absent; an empty nested message set here costs 2 bytes.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (consignmentLeadPODBO_ != null) {
                    size += CodedOutputStream
                            .computeMessageSize(1, getConsignmentLeadPODBO());
                }
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parses one complete message; malformed input throws InvalidProtocolBufferException.
             */
            public static ConsignmentRequest parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ConsignmentRequest parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ConsignmentRequest parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ConsignmentRequest parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ConsignmentRequest parseFrom(InputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ConsignmentRequest parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Reads a length-prefixed message and returns null at end of stream.
             */
            public static ConsignmentRequest parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static ConsignmentRequest parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ConsignmentRequest parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ConsignmentRequest parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Merges the prototype into an empty start, giving a builder equal to the prototype.
             */
            public static Builder newBuilder(ConsignmentRequest prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Protobuf type {@code ConsignmentLeadPODRequest.ConsignmentRequest}
             */
            public  static final class Builder extends
                    GeneratedMessageLite.Builder<
                            ConsignmentRequest, ConsignmentRequest.Builder>
                    implements
                    // @@protoc_insertion_point(builder_implements:ConsignmentLeadPODRequest.ConsignmentRequest)
                    ConsignmentRequestOrBuilder {
                // Construct using ConsignmentRequest.newBuilder()
                private Builder() {
                    // The base constructor creates the first instance via NEW_MUTABLE_INSTANCE on
                    // the default.
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
                 */
                @Override
                public boolean hasConsignmentLeadPODBO() {
                    return instance.hasConsignmentLeadPODBO();
                }
                /**
                 * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
                 */
                @Override
                public ConsignmentLeadPODBO getConsignmentLeadPODBO() {
                    return instance.getConsignmentLeadPODBO();
                }
                /**
                 * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
                 */
                public Builder setConsignmentLeadPODBO(ConsignmentLeadPODBO value) {
                    // Null is refused by the instance setter after copyOnWrite.
                    copyOnWrite();
                    instance.setConsignmentLeadPODBO(value);
                    return this;
                    }
                /**
                 * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
                 */
                public Builder setConsignmentLeadPODBO(
                        ConsignmentLeadPODBO.Builder builderForValue) {
                    copyOnWrite();
                    instance.setConsignmentLeadPODBO(builderForValue);
                    return this;
                }
                /**
                 * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
                 */
                public Builder mergeConsignmentLeadPODBO(ConsignmentLeadPODBO value) {
                    // Merges into a stored non-default value, otherwise stores the value as is.
                    copyOnWrite();
                    instance.mergeConsignmentLeadPODBO(value);
                    return this;
                    }
                /**
                 * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
                 */
                public Builder clearConsignmentLeadPODBO() {
                    // After this the field is absent and no longer written.
                    copyOnWrite();
                    instance.clearConsignmentLeadPODBO();
                    return this;
                }


                // @@protoc_insertion_point(builder_scope:ConsignmentLeadPODRequest.ConsignmentRequest)
            }
            /**
             * Dispatch point for ConsignmentRequest; its parse case merges repeated occurrences of
             * field 1.
             */
            @Override
            @SuppressWarnings("unchecked")
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ConsignmentRequest();
                    }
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
                        Visitor visitor = (Visitor) arg0;
                        ConsignmentRequest other = (ConsignmentRequest) arg1;
                        // With the merge visitor, two present messages are merged and a single
                        // present one is taken.
                        consignmentLeadPODBO_ = (ConsignmentLeadPODBO) visitor.visitMessage(consignmentLeadPODBO_, other.consignmentLeadPODBO_);
                        if (visitor == MergeFromVisitor
                                .INSTANCE) {

                        }
                        return this;
                    }
                    // Reads tags until 0 or an end-group tag, storing only field 1.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Case order inside a switch has no effect; each case ends in
                                    // break, so control never runs from this default into case 10.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    case 10: {
                                        // A second occurrence of field 1 is merged into the first
                                        // instead of replacing it, the same rule TaskPODRequest
                                        // applies.
                                        ConsignmentLeadPODBO.Builder subBuilder = null;
                                        if (consignmentLeadPODBO_ != null) {
                                            subBuilder = consignmentLeadPODBO_.toBuilder();
                                        }
                                        consignmentLeadPODBO_ = input.readMessage(ConsignmentLeadPODBO.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(consignmentLeadPODBO_);
                                            consignmentLeadPODBO_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Wrapped so the runtime can unwrap it into
                                // InvalidProtocolBufferException.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this));
                            } finally {
                            }
                        }
                    }
                    // Reached on request and when the parse loop above ends.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Double-checked creation of the shared parser.
                        if (PARSER == null) {    synchronized (ConsignmentRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }

            // @@protoc_insertion_point(class_scope:ConsignmentLeadPODRequest.ConsignmentRequest)
            private static final ConsignmentRequest DEFAULT_INSTANCE;
            static {
                // Created and frozen during class initialization, before any static method hands
                // it out.
                ConsignmentRequest defaultInstance = new ConsignmentRequest();
                DEFAULT_INSTANCE = defaultInstance;
                DEFAULT_INSTANCE.makeImmutable();
            }

            /**
             * Returned by ConsignmentLeadPODRequest's builder paths when they need an empty
             * ConsignmentRequest.
             */
            public static ConsignmentRequest getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<ConsignmentRequest> PARSER;

            /**
             * Returns the parser that ConsignmentLeadPODRequest uses for each field-11 element.
             */
            public static Parser<ConsignmentRequest> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

    /**
     * Four-field record with no presence tracking: an empty waybill string or a zero timestamp is
     * treated as unset by writeTo and by VISIT.
     */
    public static final class ConsignmentLeadPODBO extends
        GeneratedMessageLite<ConsignmentLeadPODBO, ConsignmentLeadPODBO.Builder> implements
        ConsignmentLeadPODBOOrBuilder {
      /**
       * Field 1 as a string arrives with wire tag 10.
       */
      public static final int WAYBILLNO_FIELD_NUMBER = 1;
      private static volatile Parser<ConsignmentLeadPODBO> PARSER;
      /**
       * Created during class initialization and frozen by the static block right after.
       */
      private static final ConsignmentLeadPODBO DEFAULT_INSTANCE = new ConsignmentLeadPODBO();
      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Private so instances come only from the runtime, the static initializer and parsing.
       */
      private ConsignmentLeadPODBO() {}

      /**
       * Starts as "" so isEmpty checks never meet null.
       */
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
        return ByteString.copyFromUtf8(waybillNo_);
      }
      /**
       * throw null raises a NullPointerException, the same result as the other setters' explicit
       * throw.
       */
      private void setWaybillNo(String value) {
        if (value == null) {
          throw null;
        }
        waybillNo_ = value;
      }
      private void clearWaybillNo() {
        waybillNo_ = getDefaultInstance().getWaybillNo();
      }
      /**
       * Null is refused, then malformed UTF-8 throws IllegalArgumentException before the field
       * changes.
       */
      private void setWaybillNoBytes(ByteString value) {
        if (value == null) {
          throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        waybillNo_ = value.toStringUtf8();
      }

      /**
       * Field 2 as a varint arrives with wire tag 16.
       */
      public static final int ACTIONTIME_FIELD_NUMBER = 2;
      private long actionTime_;
      /**
       * Zero means absent, so after this field 2 is not written.
       */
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
      /**
       * Stores any long; negatives encode as ten-byte varints.
       */
      private void setActionTime(long value) {
 
        actionTime_ = value;
      }
 
      /**
       * Field 3 as a varint arrives with wire tag 24.
       */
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
      /**
       * Stores any long; zero equals clearing.
       */
      private void setCreatedAt(long value) {
 
        createdAt_ = value;
      }
 
      /**
       * Field 4 as a varint arrives with wire tag 32.
       */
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
      /**
       * Stores any long; zero equals clearing.
       */
      private void setUpdatedAt(long value) {
 
        updatedAt_ = value;
      }
 
      /**
       * Writes the four fields in number order, skipping "" and 0; the conditions must match
       * getSerializedSize.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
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
 
      /**
       * With waybillNo_ = "W1" and actionTime_ = 1, the size is (1 + 1 + 2) + (1 + 1) = 6 bytes.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
 
        size = 0;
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
 
      /**
       * Parses one complete message; malformed input throws InvalidProtocolBufferException.
       */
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
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static ConsignmentLeadPODBO parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ConsignmentLeadPODBO parseFrom(CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static ConsignmentLeadPODBO parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a length-prefixed message and returns null at end of stream.
       */
      public static ConsignmentLeadPODBO parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static ConsignmentLeadPODBO parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
 
      /**
       * Starts a builder from the all-default prototype.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Merges the prototype into a default start, giving a builder equal to it.
       */
      public static Builder newBuilder(ConsignmentLeadPODBO prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }
 
      /**
       * Builder whose mutators call copyOnWrite and then the instance's private setter.
       */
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
          // Null is refused by the instance setter after copyOnWrite.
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
          // Malformed UTF-8 throws IllegalArgumentException and keeps the old string.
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
          // Zero is equivalent to clearActionTime.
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
          // Zero is equivalent to clearCreatedAt.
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
          // Zero is equivalent to clearUpdatedAt.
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

      /**
       * Dispatch point for ConsignmentLeadPODBO; the parse and default-instance cases break out
       * and share the return at the end.
       */
      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        // Used only by the parse loop, which sets it once the input is exhausted.
        boolean done = false;
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new ConsignmentLeadPODBO();
          case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
          case MAKE_IMMUTABLE:
            return null;
          case NEW_BUILDER:
            return new Builder();
          // Merges field by field; a field takes other's value only when other's is non-empty or
          // non-zero.
          case VISIT: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            ConsignmentLeadPODBO other = (ConsignmentLeadPODBO) arg1;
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
          // Reads tags and stores known fields; each matched field ends with continue, so the done
          // assignment below is reached only for tag 0 or an unskippable tag.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            while (!done) {
              try {
                try {
                  int tag = input.readTag();
                  // Tag 0 means end of input or of the nested length limit, and skips straight to
                  // done.
                  if (tag != 0) {
                    // Tag 10 is field 1 as a string; malformed UTF-8 throws
                    // InvalidProtocolBufferException.
                    if (tag == 10) {
                      waybillNo_ = input.readStringRequireUtf8();
                      continue;
                    }
                    // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints.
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
                    // Unknown or mistyped fields are skipped; only an end-group tag makes
                    // skipField return false.
                    if (input.skipField(tag)) {
                      continue;
                    }
                  }
                  // Reached for tag 0 or an end-group tag, ending the loop.
                  done = true;
                } catch (InvalidProtocolBufferException e) {
                  // Wrapped so the runtime can unwrap it into InvalidProtocolBufferException.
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
            // Leaves the switch and reaches the shared return; the parse calls ignore that value.
            break;
          }
          case GET_DEFAULT_INSTANCE:
            break;
          case GET_PARSER:
            // Double-checked creation of the shared parser.
            if (PARSER == null) {
              synchronized (ConsignmentLeadPODBO.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          default:
            throw new UnsupportedOperationException();
        }
        // Shared return for the parse and default-instance cases.
        return DEFAULT_INSTANCE;
      }

      /**
       * Returns the shared all-default message; clearWaybillNo reads its reset value from it.
       */
      public static ConsignmentLeadPODBO getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Returns the parser ConsignmentRequest uses for its nested field.
       */
      public static Parser<ConsignmentLeadPODBO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    /**
     * Read-only view for ConsignmentLeadPODBO, implemented by the message and its Builder.
     */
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

    /**
     * Read-only view for LeadPODBO, implemented by the message and its Builder.
     */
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

    /**
     * Eleven-field record of longs, strings and bools with no presence tracking; zero, false and
     * "" mean absent.
     */
    public static final class LeadPODBO extends
        GeneratedMessageLite<
            LeadPODBO, LeadPODBO.Builder> implements
        LeadPODBOOrBuilder {
      /**
       * The string fields have no initializers, so these assignments keep them non-null for the
       * isEmpty checks in writeTo, getSerializedSize and VISIT, and give the clear methods "" to
       * copy from the default.
       */
      private LeadPODBO() {
        podImpLink_ = "";
        leadStatus_ = "";
        signatureURL_ = "";
      }
      /**
       * Field 1 as a varint arrives with wire tag 8.
       */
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

        // Stores any long; zero equals clearing.
        partnerId_ = value;
      }
      /**
       * <code>int64 partnerId = 1;</code>
       */
      private void clearPartnerId() {

        partnerId_ = 0L;
      }

      /**
       * Field 2 as a varint arrives with wire tag 16.
       */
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

      /**
       * Field 3 as a varint arrives with wire tag 24.
       */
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

      /**
       * Field 4 as a varint arrives with wire tag 32.
       */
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

      /**
       * Field 5 as a varint arrives with wire tag 40.
       */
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

      /**
       * Field 6 as a string arrives with wire tag 50.
       */
      public static final int PODIMPLINK_FIELD_NUMBER = 6;
      /**
       * Given "" by the constructor, not here.
       */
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
        // Encodes to UTF-8 on each call and returns a new ByteString.
        return ByteString.copyFromUtf8(podImpLink_);
      }
      /**
       * <code>string podImpLink = 6;</code>
       * @param value The podImpLink to set.
       */
      private void setPodImpLink(
          String value) {
        // Null is refused so the field stays non-null.
        if (value == null) {
    throw new NullPointerException();
  }

        podImpLink_ = value;
      }
      /**
       * <code>string podImpLink = 6;</code>
       */
      private void clearPodImpLink() {

        // Resets to the default's "", after which field 6 is omitted.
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
  // Malformed UTF-8 throws IllegalArgumentException before the field changes.
  AbstractMessageLite.checkByteStringIsUtf8(value);
        podImpLink_ = value.toStringUtf8();
      }

      /**
       * Field 7 as a string arrives with wire tag 58.
       */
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
        // Null is refused so the field stays non-null.
        if (value == null) {
    throw new NullPointerException();
  }

        leadStatus_ = value;
      }
      /**
       * <code>string leadStatus = 7;</code>
       */
      private void clearLeadStatus() {

        // Resets to the default's "", after which field 7 is omitted.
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
  // Malformed UTF-8 throws IllegalArgumentException before the field changes.
  AbstractMessageLite.checkByteStringIsUtf8(value);
        leadStatus_ = value.toStringUtf8();
      }

      /**
       * Field 8 as a string arrives with wire tag 66.
       */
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
        // Null is refused so the field stays non-null.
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
  // Malformed UTF-8 throws IllegalArgumentException before the field changes.
  AbstractMessageLite.checkByteStringIsUtf8(value);
        signatureURL_ = value.toStringUtf8();
      }

      /**
       * Field 9 as a varint arrives with wire tag 72.
       */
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

        // Setting false has the same effect as clearing.
        isMobility_ = value;
      }
      /**
       * <code>bool isMobility = 9;</code>
       */
      private void clearIsMobility() {

        isMobility_ = false;
      }

      /**
       * Field 10 as a varint arrives with wire tag 80.
       */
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

        // Stores any long; negatives encode as ten-byte varints.
        pickedCount_ = value;
      }
      /**
       * <code>int64 pickedCount = 10;</code>
       */
      private void clearPickedCount() {

        pickedCount_ = 0L;
      }

      /**
       * Field 11 as a varint arrives with wire tag 88.
       */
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

        // Setting false has the same effect as clearing.
        isPodDone_ = value;
      }
      /**
       * <code>bool isPodDone = 11;</code>
       */
      private void clearIsPodDone() {

        isPodDone_ = false;
      }

      /**
       * Writes fields 1 to 11 in order, skipping 0, false and ""; the conditions must match
       * getSerializedSize.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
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
        if (!podImpLink_.isEmpty()) {
          output.writeString(6, getPodImpLink());
        }
        if (!leadStatus_.isEmpty()) {
          output.writeString(7, getLeadStatus());
        }
        if (!signatureURL_.isEmpty()) {
          output.writeString(8, getSignatureURL());
        }
        // Only true is written, so a false flag and an unset one look the same on the wire.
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
       * With isMobility_ and isPodDone_ true and pickedCount_ = 300, the size is 2 + 2 + (1 + 2) =
       * 7 bytes, since 300 needs a two-byte varint.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (partnerId_ != 0L) {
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
   * Parses one complete message; malformed input throws InvalidProtocolBufferException.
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
   * Reads a length-prefixed message and returns null at end of stream.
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
   * Starts a builder from the all-default prototype; the cast narrows the runtime's return type.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merges the prototype into a default start, giving a builder equal to it.
   */
  public static Builder newBuilder(LeadPODBO prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Builder whose mutators call copyOnWrite and then the instance's private setter.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LeadPODBO, Builder> implements
      LeadPODBOOrBuilder {
    // Construct using Lastmail.ConsignmentLeadPODRequest.LeadPODBO.newBuilder()
    private Builder() {
      // The base constructor creates the first instance via NEW_MUTABLE_INSTANCE on the default.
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
      // Zero is equivalent to clearPartnerId.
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
      // Null is refused by the instance setter after copyOnWrite.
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
      // Malformed UTF-8 throws IllegalArgumentException and keeps the old string.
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
      // Null is refused by the instance setter after copyOnWrite.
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
      // Null is refused by the instance setter after copyOnWrite.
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
      // Passing false has the same effect as clearIsMobility.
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
      // Passing false has the same effect as clearIsPodDone.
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
  /**
   * Dispatch point for LeadPODBO; the parse and default-instance cases break out and share the
   * return at the end.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LeadPODBO();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Merges field by field; longs and strings take other's value only when it is non-zero or
      // non-empty.
      case VISIT: {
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
        // The flag is its own presence test, so merging other with false never clears a true here;
        // the same holds for isPodDone_.
        isMobility_ = visitor.visitBoolean(isMobility_, isMobility_,
            other.isMobility_, other.isMobility_);
        pickedCount_ = visitor.visitLong(pickedCount_ != 0L, pickedCount_,
            other.pickedCount_ != 0L, other.pickedCount_);
        isPodDone_ = visitor.visitBoolean(isPodDone_, isPodDone_,
            other.isPodDone_, other.isPodDone_);
        MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
        return this;
      }
      // Reads tags until 0 or an end-group tag; repeated scalar fields keep the last value.
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tags 8 to 40 step by 8 because fields 1 to 5 are all varints: field n gives n <<
              // 3.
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
              // Tags 50, 58 and 66 are fields 6, 7 and 8 with wire type 2; malformed UTF-8 throws.
              case 50:
                podImpLink_ = input.readStringRequireUtf8();
                break;
              case 58:
                leadStatus_ = input.readStringRequireUtf8();
                break;
              case 66:
                signatureURL_ = input.readStringRequireUtf8();
                break;
              // Tag 72 is field 9; readBool turns any non-zero varint into true.
              case 72:
                isMobility_ = input.readBool();
                break;
              case 80:
                pickedCount_ = input.readInt64();
                break;
              case 88:
                isPodDone_ = input.readBool();
                break;
              default:
                // unknown fields are skipped; stop when the field cannot be skipped
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapped so the runtime can unwrap it into InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Falls to the shared return below; the parse calls ignore that value and return the
        // message they filled.
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        // Reads the volatile field once into a local, so the common path after creation costs one
        // volatile read.
        Parser<LeadPODBO> parser = PARSER;
        if (parser == null) {
          synchronized (LeadPODBO.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LeadPODBO>(
                      DEFAULT_INSTANCE);
              // Published only after the parser is fully constructed, so other threads never see a
              // partly built one.
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    // Shared return for the parse and default-instance cases.
    return DEFAULT_INSTANCE;
  }


    private static final LeadPODBO DEFAULT_INSTANCE;
    static {
      // Created and frozen during class initialization, before any static method hands it out.
      LeadPODBO defaultInstance = new LeadPODBO();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returned by ConsignmentLeadPODRequest.getLeadPODBO when the field is absent.
     */
    public static LeadPODBO getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LeadPODBO> PARSER;

    /**
     * Returns the parser ConsignmentLeadPODRequest uses for field 10.
     */
    public static Parser<LeadPODBO> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

        /**
         * Dispatch point for ConsignmentLeadPODRequest; its parse case merges repeated field-10
         * occurrences and appends field-11 elements.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConsignmentLeadPODRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the list so a built message cannot be changed through
                // getConsignmentsList; builders copy it before editing.
                case MAKE_IMMUTABLE: {
                    consignments_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ConsignmentLeadPODRequest other = (ConsignmentLeadPODRequest) arg1;
                    // With the merge visitor, two present lead messages are merged and a single
                    // present one is taken.
                    leadPODBO_ = (LeadPODBO) visitor.visitMessage(leadPODBO_, other.leadPODBO_);
                    // Other's elements are appended after this list's, so [a] merged with [b]
                    // becomes [a, b].
                    consignments_= visitor.visitList(consignments_, other.consignments_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until 0 or an end-group tag; fields other than 10 and 11 are skipped.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Case order has no effect; each case ends in break, so this
                                // default never runs into cases 82 or 90.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 82 is field 10; a second occurrence is merged into the first
                                // rather than replacing it.
                                case 82: {
                                    LeadPODBO.Builder subBuilder = null;
                                    if (leadPODBO_ != null) {
                                        subBuilder = leadPODBO_.toBuilder();
                                    }
                                    leadPODBO_ = input.readMessage(LeadPODBO.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(leadPODBO_);
                                        leadPODBO_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 90 is field 11; each occurrence appends one element, on a
                                // modifiable copy made before the first append.
                                case 90: {
                                    if (!consignments_.isModifiable()) {
                                        consignments_ =
                                                GeneratedMessageLite.mutableCopy(consignments_);
                                    }
                                    consignments_.add(input.readMessage(ConsignmentRequest.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped so the runtime can unwrap it into
                            // InvalidProtocolBufferException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached on request and when the parse loop above ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation of the shared parser.
                    if (PARSER == null) {    synchronized (ConsignmentLeadPODRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        // @@protoc_insertion_point(class_scope:ConsignmentLeadPODRequest)
        private static final ConsignmentLeadPODRequest DEFAULT_INSTANCE;
        static {
            // Created and frozen during class initialization; the constructor has already given it
            // an empty list.
            DEFAULT_INSTANCE = new ConsignmentLeadPODRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the shared message with no lead and no consignments.
         */
        public static ConsignmentLeadPODRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ConsignmentLeadPODRequest> PARSER;

        /**
         * Returns the shared parser, created on first use in GET_PARSER.
         */
        public static Parser<ConsignmentLeadPODRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
