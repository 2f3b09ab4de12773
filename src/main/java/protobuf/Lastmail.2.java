package protobuf;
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
import java.util.Map;

public final class Lastmail {
    public interface TaskPODRequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasConsignmentPODRequests();

        TaskPODRequest.ConsignmentPODRequests getConsignmentPODRequests();
    }

    public static final class TaskPODRequest extends GeneratedMessageLite<TaskPODRequest, TaskPODRequest.Builder> implements TaskPODRequestOrBuilder {
        private static final TaskPODRequest DEFAULT_INSTANCE = new TaskPODRequest();
        private static volatile Parser<TaskPODRequest> PARSER = null;


        /**
         * Proof-of-delivery record for one consignment. It uses proto3-style defaults, where empty
         * or zero means unset, plus a repeated call-record list and a string map.
         */
        public static final class ConsignmentPODBO extends GeneratedMessageLite<ConsignmentPODBO, ConsignmentPODBO.Builder> implements ConsignmentPODBOOrBuilder {
            private static volatile Parser<ConsignmentPODBO> PARSER;
            private static final ConsignmentPODBO DEFAULT_INSTANCE = new ConsignmentPODBO();
            private MapFieldLite<String, String> attributes_ = MapFieldLite.emptyMapField();
            private int bitField0_;
            private long consignmentId_;
            private double codAmountCollected_;
            private double codAmount_;
            private long entityId_;
            private boolean isMobility_;
            private double latitude_;
            private double longitude_;
            private long podUpdatedDate_;
            private long reasonId_;
            private long relation_;
            private long relationshipId_;
            private long rescheduledDate_;
            private long time_;
            private long userId_;
            private String wayBillNo_ = "";
            private String receivedBy_ = "";
            private String entityCode_ = "";
            private String entityType_ = "";
            private String paymentType_ = "";
            private String podImpLink_ = "";
            private String shipmentStatus_ = "";
            private String contactNumber_ = "";
            private String remarks_ = "";
            private Internal.ProtobufList<CallDetails> callDetails_ = GeneratedMessageLite.emptyProtobufList();
            private String idProofType_ = "";
            private String idProofNo_ = "";
            private String sigImgLink_ = "";

            // Default string-to-string entry used to read and write the attributes map.
            private static final class AttributesDefaultEntryHolder {
                static final MapEntryLite<String, String> defaultEntry;

                static {
                    defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
                }
            }

            /**
             * Writes only fields that differ from their default: non-empty strings, non-zero
             * numbers and true booleans. A field set to "" or 0 therefore looks the same as one
             * never set, and a reader gets its default back. For doubles, -0.0 compares equal to
             * 0.0, so it is not written either. Fields go out in field-number order.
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
                // Each call record becomes its own field-19 entry, in list order, so an empty list
                // writes nothing and duplicates are written as many times as they appear.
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
                // Each map pair is written as a separate field-24 entry. Both key and value are
                // strings, as fixed by the default entry in AttributesDefaultEntryHolder.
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
             * Starts from the default instance's builder, then merges prototype into it. The
             * builder's message therefore begins with prototype's non-default fields, list items
             * and map pairs.
             */
            public static Builder newBuilder(ConsignmentPODBO prototype) {
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }

            /**
             * Reads one length-prefixed message, so several can be read in turn from one stream.
             */
            public static ConsignmentPODBO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ConsignmentPODBO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * The whole array must hold exactly one message. Bad bytes raise
             * InvalidProtocolBufferException.
             */
            public static ConsignmentPODBO parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            /**
             * A null record is refused before the list is touched, so a failed call leaves
             * callDetails_ unchanged. The index must be between 0 and the current size, or the
             * list throws.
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
             * The builder is built at call time, so later changes to builderForValue do not reach
             * the stored record. The index must name an existing element.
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
             * Appends at the end. The built copy is stored, not the builder.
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
             * Inserts before index, shifting later records. The index must be between 0 and the
             * current size.
             */
            private void addCallDetails(int index, CallDetails.Builder builderForValue) {
                ensureCallDetailsIsMutable();
                this.callDetails_.add(index, builderForValue.build());
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ConsignmentPODBO();
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    // Freezes the collections once the message is built or parsed. Any later
                    // change must first take a mutable copy, as the stream-reading cases do.
                    case MAKE_IMMUTABLE:
                        this.callDetails_.makeImmutable();
                        this.attributes_.makeImmutable();
                        return null;
                    case NEW_BUILDER:
                        return new Builder();
                    case VISIT:
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        ConsignmentPODBO other = (ConsignmentPODBO) arg1;
                        // Each scalar is passed with a "has value" flag, meaning non-empty or
                        // non-zero. In a merge, a set value in other replaces this one, and a
                        // default value in other leaves this field as it is.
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
                        // Booleans use their own value as the presence flag, so merging false
                        // never clears a true already held here.
                        boolean thisIsMobility = this.isMobility_;
                        boolean otherIsMobility = other.isMobility_;
                        this.isMobility_ = visitor.visitBoolean(thisIsMobility, thisIsMobility, otherIsMobility, otherIsMobility);
                        this.codAmountCollected_ = visitor.visitDouble(this.codAmountCollected_ != 0.0d, this.codAmountCollected_, other.codAmountCollected_ != 0.0d, other.codAmountCollected_);
                        this.codAmount_ = visitor.visitDouble(this.codAmount_ != 0.0d, this.codAmount_, other.codAmount_ != 0.0d, other.codAmount_);
                        this.latitude_ = visitor.visitDouble(this.latitude_ != 0.0d, this.latitude_, other.latitude_ != 0.0d, other.latitude_);
                        this.longitude_ = visitor.visitDouble(this.longitude_ != 0.0d, this.longitude_, other.longitude_ != 0.0d, other.longitude_);
                        // Lists and maps are combined as whole collections: in a merge, other's
                        // call records are appended and its attribute pairs are added on top of
                        // these.
                        this.callDetails_ = visitor.visitList(this.callDetails_, other.callDetails_);
                        this.attributes_ = visitor.visitMap(this.attributes_, other.internalGetAttributes());
                        this.idProofType_ = visitor.visitString(!this.idProofType_.isEmpty(), this.idProofType_, !other.idProofType_.isEmpty(), other.idProofType_);
                        this.idProofNo_ = visitor.visitString(!this.idProofNo_.isEmpty(), this.idProofNo_, !other.idProofNo_.isEmpty(), other.idProofNo_);
                        this.rescheduledDate_ = visitor.visitLong(this.rescheduledDate_ != 0, this.rescheduledDate_, other.rescheduledDate_ != 0, other.rescheduledDate_);
                        this.sigImgLink_ = visitor.visitString(!this.sigImgLink_.isEmpty(), this.sigImgLink_, !other.sigImgLink_.isEmpty(), other.sigImgLink_);
                        // Only a plain merge combines presence bits. Other visitors, such as an
                        // equality check, must leave this message's bits as they are.
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            this.bitField0_ |= other.bitField0_;
                        }
                        return this;
                    case MERGE_FROM_STREAM:
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                // Each tag is (field number << 3) | wire type. Varint fields use
                                // type 0, so field 9 gives 9*8+0 = 72. Doubles use type 1, so
                                // field 15 gives 121. Strings, messages and map entries use type
                                // 2, so field 19 gives 154 and field 24 gives 194. Any new field
                                // must appear in writeTo and here with matching numbers.
                                switch (tag) {
                                    // A tag of 0 means the input has ended, which finishes the
                                    // merge normally.
                                    case 0:
                                        done = true;
                                        break;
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
                                    case 112:
                                        this.isMobility_ = input.readBool();
                                        break;
                                    case 121:
                                        this.codAmountCollected_ = input.readDouble();
                                        break;
                                    case 129:
                                        this.codAmount_ = input.readDouble();
                                        break;
                                    case 137:
                                        this.latitude_ = input.readDouble();
                                        break;
                                    case 145:
                                        this.longitude_ = input.readDouble();
                                        break;
                                    case 154:
                                        // Copy-on-write: a list shared with the default instance
                                        // or made immutable must be copied before the first
                                        // append, or the add would fail or change shared state.
                                        if (!this.callDetails_.isModifiable()) {
                                            this.callDetails_ = GeneratedMessageLite.mutableCopy(this.callDetails_);
                                        }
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
                                    case 194:
                                        // Same copy-on-write rule for the attributes map. Repeated
                                        // keys in the stream go into the same map, so a later key
                                        // replaces an earlier one.
                                        if (!this.attributes_.isMutable()) {
                                            this.attributes_ = this.attributes_.mutableCopy();
                                        }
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
                                    case 226:
                                        this.sigImgLink_ = input.readStringRequireUtf8();
                                        break;
                                    // Unknown fields are skipped so newer senders stay readable.
                                    // skipField returns false on an end-group tag, which also ends
                                    // this message.
                                    default:
                                        if (input.skipField(tag)) {
                                            break;
                                        }
                                        done = true;
                                        break;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors leave this method as unchecked exceptions. The
                                // partly filled message goes with them, so callers can still see
                                // the fields read before the failure.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e2) {
                                // Plain I/O failures are recast as protocol errors first, so both
                                // failure paths carry the same exception type and partial message.
                                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                        break;
                    case GET_DEFAULT_INSTANCE:
                        break;
                    case GET_PARSER:
                        // Double-checked lazy creation. PARSER is volatile, so a thread that sees
                        // it non-null also sees a fully built parser. The lock is taken only while
                        // the parser is still missing.
                        if (PARSER == null) {
                            synchronized (ConsignmentPODBO.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                // Cases that break out of the switch, such as stream merge and default-instance
                // lookup, end here and return the shared default instance.
                return DEFAULT_INSTANCE;
            }
        }

    }
}
