/*
 * Holds one Store object from a GraphQL response: a required __typename and id plus sixteen
 * optional string fields, none of which can change after construction. The nested Mapper reads
 * each field from a ResponseReader by its slot in the shared $responseFields table and passes the
 * values to the constructor. marshaller() writes the same slots back to a ResponseWriter in the
 * same order. Only __typename and id are checked for null; every other field may be null and is
 * handled with null checks in equals, hashCode and toString, whose results are cached in volatile
 * fields after the first call.
 */
package net.telrarix.atlas.b2c.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.telrarix.atlas.b2c.type.CustomType;

public class Store implements GraphqlFragment {
  /**
   * GraphQL selection text for this fragment. Its eighteen fields are listed in the same order as
   * $responseFields, so adding or removing a field means changing both, plus the constructor,
   * Mapper and marshaller.
   */
  public static final String FRAGMENT_DEFINITION = "fragment Store on Store {\n"
      + "  __typename\n"
      + "  id\n"
      + "  storeName\n"
      + "  storeAddress\n"
      + "  storeOwnerName\n"
      + "  storeOwnerPhoneNumber\n"
      + "  storeOpenTime\n"
      + "  storeCloseTime\n"
      + "  storeBreakStart\n"
      + "  storeBreakEnd\n"
      + "  storePictures\n"
      + "  storeIsVerified\n"
      + "  storeVerifiedBy\n"
      + "  storeVerifiedUserId\n"
      + "  storeLatitude\n"
      + "  storeLongitude\n"
      + "  storePinCode\n"
      + "  storeCreatedAt\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeName", "storeName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeAddress", "storeAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeOwnerName", "storeOwnerName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeOwnerPhoneNumber", "storeOwnerPhoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeOpenTime", "storeOpenTime", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeCloseTime", "storeCloseTime", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeBreakStart", "storeBreakStart", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeBreakEnd", "storeBreakEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storePictures", "storePictures", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeIsVerified", "storeIsVerified", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeVerifiedBy", "storeVerifiedBy", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeVerifiedUserId", "storeVerifiedUserId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeLatitude", "storeLatitude", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeLongitude", "storeLongitude", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storePinCode", "storePinCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storeCreatedAt", "storeCreatedAt", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The single GraphQL type name this fragment applies to, wrapped as unmodifiable so callers
   * cannot change the shared list.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Store"}));

  /**
   * __typename and id are the only fields guaranteed non-null, and the constructor enforces this.
   */
  @Nonnull
  final String __typename;

  @Nonnull
  final String id;

  /**
   * This field and the fifteen below it are nullable and stored exactly as received. Times,
   * coordinates, the verified flag and the creation date are all kept as plain strings, and
   * nothing here parses them.
   */
  @Nullable
  final String storeName;

  @Nullable
  final String storeAddress;

  @Nullable
  final String storeOwnerName;

  @Nullable
  final String storeOwnerPhoneNumber;

  @Nullable
  final String storeOpenTime;

  @Nullable
  final String storeCloseTime;

  @Nullable
  final String storeBreakStart;

  @Nullable
  final String storeBreakEnd;

  @Nullable
  final String storePictures;

  @Nullable
  final String storeIsVerified;

  @Nullable
  final String storeVerifiedBy;

  @Nullable
  final String storeVerifiedUserId;

  @Nullable
  final String storeLatitude;

  @Nullable
  final String storeLongitude;

  @Nullable
  final String storePinCode;

  @Nullable
  final String storeCreatedAt;

  /**
   * Cached result of toString; it stays null until the first call builds it.
   */
  private volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true, because 0 is also a possible real hash
   * value.
   */
  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  /**
   * Arguments follow the $responseFields order, and Mapper passes them by position. Every argument
   * is a String, so swapping two of them would still compile.
   */
  public Store(@Nonnull String __typename, @Nonnull String id, @Nullable String storeName,
      @Nullable String storeAddress, @Nullable String storeOwnerName,
      @Nullable String storeOwnerPhoneNumber, @Nullable String storeOpenTime,
      @Nullable String storeCloseTime, @Nullable String storeBreakStart,
      @Nullable String storeBreakEnd, @Nullable String storePictures,
      @Nullable String storeIsVerified, @Nullable String storeVerifiedBy,
      @Nullable String storeVerifiedUserId, @Nullable String storeLatitude,
      @Nullable String storeLongitude, @Nullable String storePinCode,
      @Nullable String storeCreatedAt) {
    // Utils.checkNotNull rejects a null with the given message. Only the two required fields are
    // checked here, so a Store cannot be built without a type name and an id.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    // Optional fields are assigned without checks, and a null is kept as it is.
    this.storeName = storeName;
    this.storeAddress = storeAddress;
    this.storeOwnerName = storeOwnerName;
    this.storeOwnerPhoneNumber = storeOwnerPhoneNumber;
    this.storeOpenTime = storeOpenTime;
    this.storeCloseTime = storeCloseTime;
    this.storeBreakStart = storeBreakStart;
    this.storeBreakEnd = storeBreakEnd;
    this.storePictures = storePictures;
    this.storeIsVerified = storeIsVerified;
    this.storeVerifiedBy = storeVerifiedBy;
    this.storeVerifiedUserId = storeVerifiedUserId;
    this.storeLatitude = storeLatitude;
    this.storeLongitude = storeLongitude;
    this.storePinCode = storePinCode;
    this.storeCreatedAt = storeCreatedAt;
  }

  /**
   * Accessors return the stored fields directly; the optional ones may return null, so callers
   * must check for it.
   */
  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nullable
  public String storeName() {
    return this.storeName;
  }

  @Nullable
  public String storeAddress() {
    return this.storeAddress;
  }

  @Nullable
  public String storeOwnerName() {
    return this.storeOwnerName;
  }

  @Nullable
  public String storeOwnerPhoneNumber() {
    return this.storeOwnerPhoneNumber;
  }

  @Nullable
  public String storeOpenTime() {
    return this.storeOpenTime;
  }

  @Nullable
  public String storeCloseTime() {
    return this.storeCloseTime;
  }

  @Nullable
  public String storeBreakStart() {
    return this.storeBreakStart;
  }

  @Nullable
  public String storeBreakEnd() {
    return this.storeBreakEnd;
  }

  @Nullable
  public String storePictures() {
    return this.storePictures;
  }

  @Nullable
  public String storeIsVerified() {
    return this.storeIsVerified;
  }

  @Nullable
  public String storeVerifiedBy() {
    return this.storeVerifiedBy;
  }

  @Nullable
  public String storeVerifiedUserId() {
    return this.storeVerifiedUserId;
  }

  @Nullable
  public String storeLatitude() {
    return this.storeLatitude;
  }

  @Nullable
  public String storeLongitude() {
    return this.storeLongitude;
  }

  @Nullable
  public String storePinCode() {
    return this.storePinCode;
  }

  @Nullable
  public String storeCreatedAt() {
    return this.storeCreatedAt;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each call returns a new marshaller that reads this instance's fields when marshal runs.
    // Because the fields are final, the output never changes for the same instance.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes go in index order 0 to 17, the same order Mapper reads in, and nullable fields
        // are passed through as null.
        writer.writeString($responseFields[0], Store.this.__typename);
        // id goes through writeCustom with the CustomTypeField entry, so the ID custom type's
        // field definition is used instead of a plain string write.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Store.this.id);
        writer.writeString($responseFields[2], Store.this.storeName);
        writer.writeString($responseFields[3], Store.this.storeAddress);
        writer.writeString($responseFields[4], Store.this.storeOwnerName);
        writer.writeString($responseFields[5], Store.this.storeOwnerPhoneNumber);
        writer.writeString($responseFields[6], Store.this.storeOpenTime);
        writer.writeString($responseFields[7], Store.this.storeCloseTime);
        writer.writeString($responseFields[8], Store.this.storeBreakStart);
        writer.writeString($responseFields[9], Store.this.storeBreakEnd);
        writer.writeString($responseFields[10], Store.this.storePictures);
        writer.writeString($responseFields[11], Store.this.storeIsVerified);
        writer.writeString($responseFields[12], Store.this.storeVerifiedBy);
        writer.writeString($responseFields[13], Store.this.storeVerifiedUserId);
        writer.writeString($responseFields[14], Store.this.storeLatitude);
        writer.writeString($responseFields[15], Store.this.storeLongitude);
        writer.writeString($responseFields[16], Store.this.storePinCode);
        writer.writeString($responseFields[17], Store.this.storeCreatedAt);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both build the string at once, but the results are equal, so whichever write
    // lands last makes no visible difference.
    if ($toString == null) {
      // Null optional fields print as the text null; for example, a store with no name shows
      // storeName=null.
      $toString = "Store{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "storeName=" + storeName + ", "
        + "storeAddress=" + storeAddress + ", "
        + "storeOwnerName=" + storeOwnerName + ", "
        + "storeOwnerPhoneNumber=" + storeOwnerPhoneNumber + ", "
        + "storeOpenTime=" + storeOpenTime + ", "
        + "storeCloseTime=" + storeCloseTime + ", "
        + "storeBreakStart=" + storeBreakStart + ", "
        + "storeBreakEnd=" + storeBreakEnd + ", "
        + "storePictures=" + storePictures + ", "
        + "storeIsVerified=" + storeIsVerified + ", "
        + "storeVerifiedBy=" + storeVerifiedBy + ", "
        + "storeVerifiedUserId=" + storeVerifiedUserId + ", "
        + "storeLatitude=" + storeLatitude + ", "
        + "storeLongitude=" + storeLongitude + ", "
        + "storePinCode=" + storePinCode + ", "
        + "storeCreatedAt=" + storeCreatedAt
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // The identity check skips comparing all eighteen fields when an instance is compared with
    // itself.
    if (o == this) {
      return true;
    }
    if (o instanceof Store) {
      Store that = (Store) o;
      // Required fields are compared directly because they cannot be null. Each optional field
      // counts as equal when both sides are null or both hold equal strings, so a null and an
      // empty string are treated as different.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.storeName == null) ? (that.storeName == null) : this.storeName.equals(that.storeName))
       && ((this.storeAddress == null) ? (that.storeAddress == null) : this.storeAddress.equals(that.storeAddress))
       && ((this.storeOwnerName == null) ? (that.storeOwnerName == null) : this.storeOwnerName.equals(that.storeOwnerName))
       && ((this.storeOwnerPhoneNumber == null) ? (that.storeOwnerPhoneNumber == null) : this.storeOwnerPhoneNumber.equals(that.storeOwnerPhoneNumber))
       && ((this.storeOpenTime == null) ? (that.storeOpenTime == null) : this.storeOpenTime.equals(that.storeOpenTime))
       && ((this.storeCloseTime == null) ? (that.storeCloseTime == null) : this.storeCloseTime.equals(that.storeCloseTime))
       && ((this.storeBreakStart == null) ? (that.storeBreakStart == null) : this.storeBreakStart.equals(that.storeBreakStart))
       && ((this.storeBreakEnd == null) ? (that.storeBreakEnd == null) : this.storeBreakEnd.equals(that.storeBreakEnd))
       && ((this.storePictures == null) ? (that.storePictures == null) : this.storePictures.equals(that.storePictures))
       && ((this.storeIsVerified == null) ? (that.storeIsVerified == null) : this.storeIsVerified.equals(that.storeIsVerified))
       && ((this.storeVerifiedBy == null) ? (that.storeVerifiedBy == null) : this.storeVerifiedBy.equals(that.storeVerifiedBy))
       && ((this.storeVerifiedUserId == null) ? (that.storeVerifiedUserId == null) : this.storeVerifiedUserId.equals(that.storeVerifiedUserId))
       && ((this.storeLatitude == null) ? (that.storeLatitude == null) : this.storeLatitude.equals(that.storeLatitude))
       && ((this.storeLongitude == null) ? (that.storeLongitude == null) : this.storeLongitude.equals(that.storeLongitude))
       && ((this.storePinCode == null) ? (that.storePinCode == null) : this.storePinCode.equals(that.storePinCode))
       && ((this.storeCreatedAt == null) ? (that.storeCreatedAt == null) : this.storeCreatedAt.equals(that.storeCreatedAt));
    }
    // Any object that is not a Store, including null, is unequal.
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once; because every field is final, the cached value stays valid for the whole life
    // of the instance.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
      // affects the result and int overflow wraps silently. Starting from 1, the first step gives
      // 1000003 before the XOR with __typename's hash.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // A null optional field adds 0, which keeps hashCode consistent with equals, since equals
      // treats two nulls as equal.
      h ^= (storeName == null) ? 0 : storeName.hashCode();
      h *= 1000003;
      h ^= (storeAddress == null) ? 0 : storeAddress.hashCode();
      h *= 1000003;
      h ^= (storeOwnerName == null) ? 0 : storeOwnerName.hashCode();
      h *= 1000003;
      h ^= (storeOwnerPhoneNumber == null) ? 0 : storeOwnerPhoneNumber.hashCode();
      h *= 1000003;
      h ^= (storeOpenTime == null) ? 0 : storeOpenTime.hashCode();
      h *= 1000003;
      h ^= (storeCloseTime == null) ? 0 : storeCloseTime.hashCode();
      h *= 1000003;
      h ^= (storeBreakStart == null) ? 0 : storeBreakStart.hashCode();
      h *= 1000003;
      h ^= (storeBreakEnd == null) ? 0 : storeBreakEnd.hashCode();
      h *= 1000003;
      h ^= (storePictures == null) ? 0 : storePictures.hashCode();
      h *= 1000003;
      h ^= (storeIsVerified == null) ? 0 : storeIsVerified.hashCode();
      h *= 1000003;
      h ^= (storeVerifiedBy == null) ? 0 : storeVerifiedBy.hashCode();
      h *= 1000003;
      h ^= (storeVerifiedUserId == null) ? 0 : storeVerifiedUserId.hashCode();
      h *= 1000003;
      h ^= (storeLatitude == null) ? 0 : storeLatitude.hashCode();
      h *= 1000003;
      h ^= (storeLongitude == null) ? 0 : storeLongitude.hashCode();
      h *= 1000003;
      h ^= (storePinCode == null) ? 0 : storePinCode.hashCode();
      h *= 1000003;
      h ^= (storeCreatedAt == null) ? 0 : storeCreatedAt.hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // reads the flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns one response object into a Store. It holds no state, so a single instance can be reused.
   */
  public static final class Mapper implements ResponseFieldMapper<Store> {
    @Override
    public Store map(ResponseReader reader) {
      // Reads use the same indices the marshaller writes, so a round trip keeps each value in its
      // own field.
      final String __typename = reader.readString($responseFields[0]);
      // id is read as the ID custom type through its CustomTypeField entry and held as a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // Optional fields may come back as null and are passed to the constructor unchanged.
      final String storeName = reader.readString($responseFields[2]);
      final String storeAddress = reader.readString($responseFields[3]);
      final String storeOwnerName = reader.readString($responseFields[4]);
      final String storeOwnerPhoneNumber = reader.readString($responseFields[5]);
      final String storeOpenTime = reader.readString($responseFields[6]);
      final String storeCloseTime = reader.readString($responseFields[7]);
      final String storeBreakStart = reader.readString($responseFields[8]);
      final String storeBreakEnd = reader.readString($responseFields[9]);
      final String storePictures = reader.readString($responseFields[10]);
      final String storeIsVerified = reader.readString($responseFields[11]);
      final String storeVerifiedBy = reader.readString($responseFields[12]);
      final String storeVerifiedUserId = reader.readString($responseFields[13]);
      final String storeLatitude = reader.readString($responseFields[14]);
      final String storeLongitude = reader.readString($responseFields[15]);
      final String storePinCode = reader.readString($responseFields[16]);
      final String storeCreatedAt = reader.readString($responseFields[17]);
      // If the reader returns null for __typename or id, the constructor rejects it, so no Store
      // is built without them.
      return new Store(__typename, id, storeName, storeAddress, storeOwnerName, storeOwnerPhoneNumber, storeOpenTime, storeCloseTime, storeBreakStart, storeBreakEnd, storePictures, storeIsVerified, storeVerifiedBy, storeVerifiedUserId, storeLatitude, storeLongitude, storePinCode, storeCreatedAt);
    }
  }
}
