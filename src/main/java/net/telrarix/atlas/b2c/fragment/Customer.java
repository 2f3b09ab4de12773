/*
 * Holds one Customer object from a GraphQL response as six required strings and converts it in
 * both directions. The nested Mapper reads the fields from a ResponseReader and passes them to the
 * constructor, and marshaller() writes them back to a ResponseWriter. Both directions look up
 * entries in the shared $responseFields table by index, so that table's order must match the
 * FRAGMENT_DEFINITION text, the reads and the writes. Instances cannot change after construction,
 * and toString and hashCode are computed on first use and then cached in volatile fields.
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

import net.telrarix.atlas.b2c.type.CustomType;

public class Customer implements GraphqlFragment {
  /**
   * GraphQL selection text for this fragment. Its six fields appear in the same order as
   * $responseFields, so changing one means changing the other as well as the constructor, Mapper
   * and marshaller.
   */
  public static final String FRAGMENT_DEFINITION = "fragment Customer on Customer {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  address\n"
      + "  code\n"
      + "  extraInfo\n"
      + "}";

  /**
   * Mapper and marshaller look up entries by index 0 to 5, so the order is fixed. The fourth
   * argument, false, marks every field as required, which matches the non-null checks in the
   * constructor. Entry 1 is built with forCustomType and CustomType.ID, which is why both the
   * reader and the writer cast it to ResponseField.CustomTypeField.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("extraInfo", "extraInfo", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The single GraphQL type name this fragment applies to, held in an unmodifiable list so callers
   * cannot change the shared value.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Customer"}));

  @Nonnull
  final String __typename;

  @Nonnull
  final String id;

  @Nonnull
  final String name;

  @Nonnull
  final String address;

  @Nonnull
  final String code;

  @Nonnull
  final String extraInfo;

  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Set only after $hashCode is stored, so a real cached hash of 0 can be told apart from a hash
   * that has not been computed yet.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * All six arguments are required, and Utils.checkNotNull rejects a null in any of them with the
   * named message before the object exists.
   */
  public Customer(@Nonnull String __typename, @Nonnull String id, @Nonnull String name,
      @Nonnull String address, @Nonnull String code, @Nonnull String extraInfo) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.address = Utils.checkNotNull(address, "address == null");
    this.code = Utils.checkNotNull(code, "code == null");
    this.extraInfo = Utils.checkNotNull(extraInfo, "extraInfo == null");
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nonnull
  public String name() {
    return this.name;
  }

  @Nonnull
  public String address() {
    return this.address;
  }

  @Nonnull
  public String code() {
    return this.code;
  }

  @Nonnull
  public String extraInfo() {
    return this.extraInfo;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes go in index order 0 to 5, the same order Mapper reads in. id goes through
        // writeCustom because its entry is a custom-type field.
        writer.writeString($responseFields[0], Customer.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Customer.this.id);
        writer.writeString($responseFields[2], Customer.this.name);
        writer.writeString($responseFields[3], Customer.this.address);
        writer.writeString($responseFields[4], Customer.this.code);
        writer.writeString($responseFields[5], Customer.this.extraInfo);
      }
    };
  }

  @Override
  public String toString() {
    // Built once and cached; because every field is final, the text cannot go stale. Two threads
    // may both build it, but they produce equal strings.
    if ($toString == null) {
      $toString = "Customer{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "address=" + address + ", "
        + "code=" + code + ", "
        + "extraInfo=" + extraInfo
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Customer) {
      Customer that = (Customer) o;
      // Plain equals calls need no null guards, because the constructor forbids null fields.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.address.equals(that.address)
       && this.code.equals(that.code)
       && this.extraInfo.equals(that.extraInfo);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
      // affects the result and int overflow wraps silently. Starting from 1, the first step gives
      // 1000003 before the XOR with __typename's hash.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= code.hashCode();
      h *= 1000003;
      h ^= extraInfo.hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // reads the flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<Customer> {
    @Override
    public Customer map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final String address = reader.readString($responseFields[3]);
      final String code = reader.readString($responseFields[4]);
      final String extraInfo = reader.readString($responseFields[5]);
      // If the reader returns null for any field, the constructor rejects it, so a Customer is
      // never built with a missing value.
      return new Customer(__typename, id, name, address, code, extraInfo);
    }
  }
}
