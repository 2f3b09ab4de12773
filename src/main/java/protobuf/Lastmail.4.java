package protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class Lastmail {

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

    public  static final class ConsignmentLeadPODRequest extends
            GeneratedMessageLite<ConsignmentLeadPODRequest,
                    ConsignmentLeadPODRequest.Builder> implements
            ConsignmentLeadPODRequestOrBuilder {
        private ConsignmentLeadPODRequest() {
            // The list starts out as the shared immutable empty list; the mutators copy it on
            // first write.
            consignments_ = emptyProtobufList();
        }
        public interface ConsignmentRequestOrBuilder extends
                MessageLiteOrBuilder {

            boolean hasConsignmentLeadPODBO();

            ConsignmentLeadPODBO getConsignmentLeadPODBO();
        }
        private int bitField0_;
        public static final int LEADPODBO_FIELD_NUMBER = 10;
        private LeadPODBO leadPODBO_;
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        @Override
        public boolean hasLeadPODBO() {
            // Presence of this field is tracked by null, not by bitField0_; the getter below
            // returns the default instance when the field is null.
            return leadPODBO_ != null;
        }
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        @Override
        public LeadPODBO getLeadPODBO() {
            return leadPODBO_ == null ? LeadPODBO.getDefaultInstance() : leadPODBO_;
        }
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        private void setLeadPODBO(LeadPODBO value) {
            if (value == null) {
                throw new NullPointerException();
            }
            leadPODBO_ = value;

        }
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        private void mergeLeadPODBO(LeadPODBO value) {
            // Merge into an existing non-default value field by field; if there is no value yet,
            // or only the shared default, the incoming value is used directly instead.
            if (leadPODBO_ != null &&
                    leadPODBO_ != LeadPODBO.getDefaultInstance()) {
                leadPODBO_ =
                        LeadPODBO.newBuilder(leadPODBO_).mergeFrom(value).buildPartial();
            } else {
                leadPODBO_ = value;
            }

        }
        /**
         * <code>LeadPODBO leadPODBO = 10;</code>
         */
        private void clearLeadPODBO() {  leadPODBO_ = null;

        }

        public static final int CONSIGNMENTS_FIELD_NUMBER = 11;
        private Internal.ProtobufList<ConsignmentRequest> consignments_;
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        @Override
        public List<ConsignmentRequest> getConsignmentsList() {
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
        private void ensureConsignmentsIsMutable() {
            // The list may be shared or frozen, for example the empty list or one taken from an
            // immutable message; it is copied before its first change so other holders do not see
            // the edit.
            if (!consignments_.isModifiable()) {
                consignments_ = GeneratedMessageLite.mutableCopy(consignments_);
            }
        }

        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        private void setConsignments(
                int index, ConsignmentRequest value) {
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
            // Mutability has to be ensured first, since addAll writes into consignments_ in place.
            ensureConsignmentsIsMutable();
            AbstractMessageLite.addAll(
                    values, consignments_);
        }
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        private void clearConsignments() {
            // Clearing swaps in the shared empty list and leaves the old list untouched, so later
            // edits will copy it again.
            consignments_ = emptyProtobufList();
        }
        /**
         * <code>repeated ConsignmentRequest consignments = 11;</code>
         */
        private void removeConsignments(int index) {
            ensureConsignmentsIsMutable();
            consignments_.remove(index);
        }
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writing only happens when the field is present, so an absent leadPODBO never appears
            // on the wire, while a present but empty one is still written as field 10.
            if (leadPODBO_ != null) {
                output.writeMessage(10, getLeadPODBO());
            }
            // Repeated elements are written one by one in list order, each with tag 11.
            for (int i = 0; i < consignments_.size(); i++) {
                output.writeMessage(11, consignments_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed; this
            // only holds because a built message is never changed afterwards.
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

        public static Builder newBuilder() {
            // A builder starts as a copy of the immutable default instance.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ConsignmentLeadPODRequest prototype) {
            // The prototype's set fields are merged over a fresh default, so it works as a copy of
            // the prototype.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        private static final ConsignmentLeadPODRequest DEFAULT_INSTANCE;
        static {
            // The default instance is frozen once, when the class loads; builders and parsers
            // start from it, so it must never change.
            DEFAULT_INSTANCE = new ConsignmentLeadPODRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ConsignmentLeadPODRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled in lazily through getParserForType.
         */
        private static volatile Parser<ConsignmentLeadPODRequest> PARSER;

        public static Parser<ConsignmentLeadPODRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface TaskPODRequestOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasConsignmentPODRequests();

        TaskPODRequest.ConsignmentPODRequests getConsignmentPODRequests();
    }

    public static final class TaskPODRequest extends
            GeneratedMessageLite<TaskPODRequest,
                    TaskPODRequest.Builder> implements
            TaskPODRequestOrBuilder {

        private static volatile Parser<TaskPODRequest> PARSER;

        public interface CallDetailsOrBuilder extends
                MessageLiteOrBuilder {

            long getCallDate();

            int getCallDuration();

            long getFeId();

            String getCallType();

            ByteString getCallTypeBytes();

            String getPhoneNumber();

            ByteString getPhoneNumberBytes();

            int getActualCallDuration();

            long getDrsId();
        }

        /**
         * Lite message holding the details of one call; every field is proto3 style with no
         * presence bit, so reading an unset field gives 0 or "".
         */
        public static final class CallDetails extends
                GeneratedMessageLite<CallDetails,
                        CallDetails.Builder> implements
                CallDetailsOrBuilder {
            private CallDetails() {
            }

            public static final int CALLDATE_FIELD_NUMBER = 1;
            private long callDate_;
            @Override
            public long getCallDate() {
                return callDate_;
            }
            private void setCallDate(long value) {
                callDate_ = value;
            }
            private void clearCallDate() {
                callDate_ = 0L;
            }

            public static final int CALLDURATION_FIELD_NUMBER = 2;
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
             * Strings start as "" rather than null, so writeTo and getSerializedSize can call
             * isEmpty on them without a null check.
             */
            private String callType_ = "";
            @Override
            public String getCallType() {
                return callType_;
            }
            @Override
            public ByteString getCallTypeBytes() {
                // A new UTF-8 ByteString is built on every call; the String itself is the only
                // copy stored.
                return ByteString.copyFromUtf8(callType_);
            }
            private void setCallType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                callType_ = value;
            }
            private void clearCallType() {
                // Resetting to the default instance's value gives "" and keeps the field non-null.
                callType_ = getDefaultInstance().getCallType();
            }
            private void setCallTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 bytes are refused before they are stored, matching the
                // readStringRequireUtf8 check used when parsing.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                callType_ = value.toStringUtf8();
            }

            public static final int PHONENUMBER_FIELD_NUMBER = 5;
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

            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                // Fields equal to their default (0 or empty string) are left out of the output,
                // following proto3 rules, so a reader cannot tell an explicit zero from an absent
                // field.
                if (callDate_ != 0L) {
                    output.writeInt64(1, callDate_);
                }
                if (callDuration_ != 0) {
                    output.writeInt32(2, callDuration_);
                }
                if (feId_ != 0L) {
                    output.writeInt64(3, feId_);
                }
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

            @Override
            public int getSerializedSize() {
                // The size is cached as -1 until first computed; each condition here must match
                // the ones in writeTo, or the cached size will not match the bytes actually
                // written.
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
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
                memoizedSerializedSize = size;
                return size;
            }

            public static CallDetails parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static CallDetails parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE,
                        data,
                        extensionRegistry);
            }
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

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(CallDetails prototype) {
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }

            /**
             * Each setter calls copyOnWrite before changing the wrapped instance, so a message
             * already returned by build() is not changed by later builder calls.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            CallDetails, Builder> implements
                    CallDetailsOrBuilder {
                /**
                 * A new builder wraps the default instance, which is copied on the first write.
                 */
                private Builder() {
                    super(CallDetails.DEFAULT_INSTANCE);
                }

                @Override
                public long getCallDate() {
                    return instance.getCallDate();
                }
                public Builder setCallDate(long value) {
                    copyOnWrite();
                    ((CallDetails) instance).setCallDate(value);
                    return this;
                }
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
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new CallDetails();
                    }
                    // Returning a non-null value reports the message as initialized; CallDetails
                    // has no required fields, so there is nothing to check.
                    case IS_INITIALIZED: {
                        return DEFAULT_INSTANCE;
                    }
                    // Nothing needs freezing here because every field is a scalar or an immutable
                    // String.
                    case MAKE_IMMUTABLE: {
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        CallDetails other = (CallDetails) arg1;
                        // Each visit call is given a presence flag for both sides; for proto3
                        // scalars, presence means the field differs from its zero or empty
                        // default, so a zero value can never override a set one.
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
                        // This visitor is fetched but never used afterwards.
                        MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                // Tag values are (field number << 3) | wire type; for example
                                // callType is field 4 with wire type 2, giving 4*8+2 = 34, and
                                // drsId is field 7 with wire type 0, giving 56.
                                switch (tag) {
                                    // A tag of 0 means the input is exhausted, which ends the read
                                    // loop.
                                    case 0:
                                        done = true;
                                        break;
                                    case 8: {
                                        // Later occurrences of the same scalar tag overwrite
                                        // earlier ones, so the last value on the wire wins.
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
                                    case 34: {
                                        // The bytes must be valid UTF-8, or parsing fails with
                                        // InvalidProtocolBufferException.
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
                                    default: {
                                        // Unknown fields are skipped rather than kept; skipField
                                        // returns false on an end-group tag, which also ends the
                                        // loop.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors are wrapped in RuntimeException with the partly
                                // filled message attached, so the caller can still see what was
                                // read before the failure.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Plain I/O failures are turned into
                                // InvalidProtocolBufferException first, so callers see a single
                                // failure type.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(e.getMessage())
                                                .setUnfinishedMessage(this));
                            }
                        }
                    }
                    // MERGE_FROM_STREAM has no return of its own and falls through to this case
                    // once the loop ends, which is why the method suppresses "fallthrough";
                    // parsing therefore returns DEFAULT_INSTANCE and not this message.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Double-checked locking: PARSER is volatile, so a second thread either
                        // sees the finished parser or takes the lock and finds it already set.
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
                // Any MethodToInvoke value not handled above is rejected here.
                throw new UnsupportedOperationException();
            }

            private static final CallDetails DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new CallDetails();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static CallDetails getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<CallDetails> PARSER;

            public static Parser<CallDetails> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
    }

}
