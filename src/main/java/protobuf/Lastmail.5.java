package protobuf;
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
import java.util.Collections;
import java.util.List;

public final class Lastmail {

    public interface ConsignmentLeadPODRequestOrBuilder extends MessageLiteOrBuilder {
        ConsignmentLeadPODRequest.ConsignmentRequest getConsignments(int index);

        int getConsignmentsCount();

        List<ConsignmentLeadPODRequest.ConsignmentRequest> getConsignmentsList();

        ConsignmentLeadPODRequest.LeadPODBO getLeadPODBO();

        boolean hasLeadPODBO();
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
         * Presence bits are merged in VISIT, but the singular field here tracks presence by null.
         */
        private int bitField0_;
        private LeadPODBO leadPODBO_;
        /**
         * This starts as the shared immutable empty list and is replaced by a mutable copy on the
         * first add.
         */
        private Internal.ProtobufList<ConsignmentRequest> consignments_ = GeneratedMessageLite.emptyProtobufList();

        public static ConsignmentLeadPODRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parsing always starts from the shared default and fills a fresh mutable instance;
            // the default itself is never changed.
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setLeadPODBO(
                LeadPODBO.Builder builderForValue) {
            // The builder is built at call time; changes made to it afterwards do not reach this
            // message.
            leadPODBO_ = builderForValue.build();
        }

        private void addConsignments(int index, ConsignmentRequest value) {
            // A null element is rejected so the repeated list never holds null, which writing and
            // size computation rely on.
            if (value == null) {
                throw new NullPointerException();
            }
            // The list may be the frozen shared empty list, so it must be swapped for a mutable
            // copy before any add or set.
            ensureConsignmentsIsMutable();
            // Indexed insert shifts later entries right. The index must be in 0..size or the list
            // throws.
            consignments_.add(index, value);
        }

        public static ConsignmentLeadPODRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setConsignments(
                int index, ConsignmentRequest.Builder builderForValue) {
            ensureConsignmentsIsMutable();
            // The index must name an existing element (0..size-1). The builder is built
            // immediately, so later changes to it are not seen here.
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

        private void addConsignments(
                int index, ConsignmentRequest.Builder builderForValue) {
            ensureConsignmentsIsMutable();
            consignments_.add(index, builderForValue.build());
        }

        /**
         * Protobuf type {@code ConsignmentLeadPODRequest}
         */
        public  static final class Builder extends
                GeneratedMessageLite.Builder<
                        ConsignmentLeadPODRequest, ConsignmentLeadPODRequest.Builder>
                implements
                // @@protoc_insertion_point(builder_implements:ConsignmentLeadPODRequest)
                ConsignmentLeadPODRequestOrBuilder {
            public Builder addAllConsignments(
                    Iterable<? extends ConsignmentRequest> values) {
                // copyOnWrite gives this builder its own instance before the change, so messages
                // already built from it stay unchanged.
                copyOnWrite();
                instance.addAllConsignments(values);
                return this;
            }

            public Builder addConsignments(ConsignmentRequest value) {
                copyOnWrite();
                instance.addConsignments(value);
                return this;
            }

            public Builder clearConsignments() {
                copyOnWrite();
                instance.clearConsignments();
                return this;
            }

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

            @Override
            public List<ConsignmentRequest> getConsignmentsList() {
                // The list is wrapped read-only so callers cannot bypass copyOnWrite by editing
                // the instance's list.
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
             * A merge keeps fields already set and overlays those set in the value. It does not
             * replace the whole field.
             */
            public Builder mergeLeadPODBO(LeadPODBO value) {
                copyOnWrite();
                instance.mergeLeadPODBO(value);
                return this;
            }

            /**
             * Removal shifts later consignments left. The index must be in 0..count-1.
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

            public Builder setLeadPODBO(LeadPODBO value) {
                copyOnWrite();
                instance.setLeadPODBO(value);
                return this;
            }

            // Construct using ConsignmentLeadPODRequest.newBuilder()
            private Builder() {
                // The builder starts from the shared default and copies it on the first write, so
                // an unused builder allocates no new message.
                super(DEFAULT_INSTANCE);
            }

            public Builder addConsignments(
                    int index, ConsignmentRequest value) {
                copyOnWrite();
                instance.addConsignments(index, value);
                return this;
            }

            public Builder setConsignments(
                    int index, ConsignmentRequest.Builder builderForValue) {
                copyOnWrite();
                instance.setConsignments(index, builderForValue);
                return this;
            }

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
        /**
         * Protobuf type {@code ConsignmentLeadPODRequest.ConsignmentRequest}
         */
        public  static final class ConsignmentRequest extends
                GeneratedMessageLite<
                        ConsignmentRequest, ConsignmentRequest.Builder> implements
                // @@protoc_insertion_point(message_implements:ConsignmentLeadPODRequest.ConsignmentRequest)
                ConsignmentRequestOrBuilder {
            private ConsignmentRequest() {
            }
            public static final int CONSIGNMENTLEADPODBO_FIELD_NUMBER = 1;
            private ConsignmentLeadPODBO consignmentLeadPODBO_;
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            @Override
            public boolean hasConsignmentLeadPODBO() {
                // Presence is tracked only by null, not by a bit, so a set-but-empty message still
                // counts as present and is written.
                return consignmentLeadPODBO_ != null;
            }
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            @Override
            public ConsignmentLeadPODBO getConsignmentLeadPODBO() {
                // Reads never return null; an unset field yields the shared empty default.
                return consignmentLeadPODBO_ == null ? ConsignmentLeadPODBO.getDefaultInstance() : consignmentLeadPODBO_;
            }
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            private void setConsignmentLeadPODBO(ConsignmentLeadPODBO value) {
                // Null is rejected because a null field means "unset". Clearing must go through
                // clearConsignmentLeadPODBO.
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
                // The value is copied out of the builder now, so later changes to the builder do
                // not affect this field.
                consignmentLeadPODBO_ = builderForValue.build();

            }
            /**
             * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
             */
            private void mergeConsignmentLeadPODBO(ConsignmentLeadPODBO value) {
                // The default instance is treated like unset, so merging into it just adopts the
                // incoming value. This avoids building a copy of an empty message.
                if (consignmentLeadPODBO_ != null &&
                        consignmentLeadPODBO_ != ConsignmentLeadPODBO.getDefaultInstance()) {
                    // buildPartial skips the required-field check, so a merge never throws on
                    // missing nested fields.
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

            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                // An unset field writes nothing. Writing the default here would make an absent
                // field look present to a reader.
                if (consignmentLeadPODBO_ != null) {
                    output.writeMessage(1, getConsignmentLeadPODBO());
                }
            }

            @Override
            public int getSerializedSize() {
                // -1 means "not yet computed". The cached size is only valid because message
                // instances are immutable once built.
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (consignmentLeadPODBO_ != null) {
                    // The size covers the tag, the length varint and the nested message bytes for
                    // field 1.
                    size += CodedOutputStream
                            .computeMessageSize(1, getConsignmentLeadPODBO());
                }
                memoizedSerializedSize = size;
                return size;
            }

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
             * Delimited parsing first reads a varint length, so several messages can be read back
             * to back from one stream.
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
                // Every builder starts from the immutable default, so a new builder never sees
                // state left by another.
                return DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(ConsignmentRequest prototype) {
                // Fields of the prototype are merged onto an empty copy, giving a builder that
                // starts equal to it.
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
                    // Like the outer builder, this starts from the shared default and copies it
                    // lazily on the first change.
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
                    // The instance is copied before the change so messages built earlier from this
                    // builder keep their old value.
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
                    copyOnWrite();
                    instance.mergeConsignmentLeadPODBO(value);
                    return this;
                    }
                /**
                 * <code>.ConsignmentLeadPODRequest.ConsignmentLeadPODBO consignmentLeadPODBO = 1;</code>
                 */
                public Builder clearConsignmentLeadPODBO() {
                    copyOnWrite();
                    instance.clearConsignmentLeadPODBO();
                    return this;
                }


                // @@protoc_insertion_point(builder_scope:ConsignmentLeadPODRequest.ConsignmentRequest)
            }
            @Override
            @SuppressWarnings("unchecked")
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ConsignmentRequest();
                    }
                    // This message has no required fields, so it is always initialized; returning
                    // a non-null value signals that.
                    case IS_INITIALIZED: {
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // This message holds no lists or mutable containers, so there is nothing
                        // to freeze.
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        ConsignmentRequest other = (ConsignmentRequest) arg1;
                        // The same visitor serves merge, equals and hashCode. With the merge
                        // visitor, an unset field on one side keeps the value from the other side.
                        consignmentLeadPODBO_ = (ConsignmentLeadPODBO) visitor.visitMessage(consignmentLeadPODBO_, other.consignmentLeadPODBO_);
                        if (visitor == MergeFromVisitor
                                .INSTANCE) {

                        }
                        return this;
                    }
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
                                    default: {
                                        // skipField returns false on an end-group tag, which ends
                                        // this message just as tag 0 (end of input) does. Unknown
                                        // fields are otherwise consumed and dropped.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10). This
                                    // is the only field this message reads; every other tag goes
                                    // to the default branch.
                                    case 10: {
                                        // This keeps any value already present so a repeated field
                                        // 1 merges into it, matching the lead POD handling in the
                                        // outer message.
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
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this));
                            } finally {
                            }
                        }
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Double-checked locking: the volatile PARSER field makes the unlocked
                        // first read see a fully built parser. The second check inside the lock
                        // stops two threads from each creating one.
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
                // The default is frozen once at class load; every unset read and every new builder
                // shares it.
                ConsignmentRequest defaultInstance = new ConsignmentRequest();
                DEFAULT_INSTANCE = defaultInstance;
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static ConsignmentRequest getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<ConsignmentRequest> PARSER;

            public static Parser<ConsignmentRequest> parser() {
                // The parser comes from the default instance, which creates it lazily through
                // GET_PARSER.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConsignmentLeadPODRequest();
                }
                // No required fields exist here either, so initialization checks always pass.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the repeated field needs freezing; the singular message field is
                    // already an immutable message or null.
                    consignments_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ConsignmentLeadPODRequest other = (ConsignmentLeadPODRequest) arg1;
                    // During a merge, visitMessage merges the other lead POD into this one. During
                    // an equality or hash visit, it compares or hashes the field.
                    leadPODBO_ = (LeadPODBO) visitor.visitMessage(leadPODBO_, other.leadPODBO_);
                    // For a merge, visitList appends the other message's consignments after this
                    // one's. It does not replace them.
                    consignments_= visitor.visitList(consignments_, other.consignments_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        // Presence bits are OR-ed so a field set in either message counts as set
                        // after the merge.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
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
                                // Unknown tags are skipped instead of rejected, so newer senders
                                // with extra fields still parse; their data is discarded.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 82 is field 10 with wire type 2 (10 << 3 | 2 = 82), so the
                                // lead POD message is field 10 on the wire.
                                case 82: {
                                    // If the field was already set, the old value is captured
                                    // before being overwritten. It is then merged under the newly
                                    // read value, so a field that repeats on the wire merges
                                    // instead of replacing.
                                    LeadPODBO.Builder subBuilder = null;
                                    if (leadPODBO_ != null) {
                                        subBuilder = leadPODBO_.toBuilder();
                                    }
                                    leadPODBO_ = input.readMessage(LeadPODBO.parser(), extensionRegistry);
                                    // Merging the new value into the old builder lets later fields
                                    // win while keeping fields that only the earlier occurrence
                                    // set.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(leadPODBO_);
                                        leadPODBO_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 90 is field 11 with wire type 2 (11 << 3 | 2 = 90). Each
                                // occurrence appends one consignment, so repeated entries keep
                                // their wire order and duplicates are all kept.
                                case 90: {
                                    // The list may be the shared empty list or one frozen by
                                    // MAKE_IMMUTABLE. Adding to it directly would fail, so a
                                    // modifiable copy is made the first time this field is seen in
                                    // a parse.
                                    if (!consignments_.isModifiable()) {
                                        consignments_ =
                                                GeneratedMessageLite.mutableCopy(consignments_);
                                    }
                                    consignments_.add(input.readMessage(ConsignmentRequest.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same lazy, double-checked creation of the single parser per message type,
                    // guarded by the class lock.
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
        private static final ConsignmentLeadPODRequest DEFAULT_INSTANCE = new ConsignmentLeadPODRequest();

        private static volatile Parser<ConsignmentLeadPODRequest> PARSER;
    }
}
