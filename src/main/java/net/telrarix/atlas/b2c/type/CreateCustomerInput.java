/*
 * Carries the four required string arguments of a customer-creation request and writes them
 * through an Apollo input marshaller. Callers fill a Builder, whose build method rejects any unset
 * field before constructing the immutable input; the marshaller then writes all four fields under
 * fixed keys.
 */
package net.telrarix.atlas.b2c.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Represents the arguments for the Create Customer mutation.
 */
public final class CreateCustomerInput implements InputType {
  @Nonnull private final String name;

  @Nonnull private final String address;

  @Nonnull private final String code;

  @Nonnull private final String extraInfo;

  /**
   * Package-private, so outside code goes through builder(); it stores the values without checking
   * them, since build() has already checked them.
   */
  CreateCustomerInput(@Nonnull String name, @Nonnull String address, @Nonnull String code,
      @Nonnull String extraInfo) {
    this.name = name;
    this.address = address;
    this.code = code;
    this.extraInfo = extraInfo;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The address of the customer
   */
  @Nonnull
  public String address() {
    return this.address;
  }

  /**
   * The Code of the Customer
   */
  @Nonnull
  public String code() {
    return this.code;
  }

  /**
   * The Extra Info of the Customer
   */
  @Nonnull
  public String extraInfo() {
    return this.extraInfo;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads the enclosing instance's final fields each time marshal runs,
    // writing name, address, code and extraInfo in that order.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("name", name);
        writer.writeString("address", address);
        writer.writeString("code", code);
        writer.writeString("extraInfo", extraInfo);
      }
    };
  }

  /**
   * The name of the customer
   */
  @Nonnull
  public String name() {
    return this.name;
  }

  /**
   * Builder for CreateCustomerInput
   */
  public static final class Builder {
    /**
     * Builder fields start null despite their annotations and stay null until the matching setter
     * runs; setters accept whatever they are given.
     */
    @Nonnull private String name;

    @Nonnull private String address;

    @Nonnull private String code;

    @Nonnull private String extraInfo;

    Builder() {
    }

    /**
     * The address of the customer
     */
    public Builder address(@Nonnull String address) {
      this.address = address;
      return this;
    }

    public CreateCustomerInput build() {
      // Checks run in field order and throw NullPointerException on the first unset field: after
      // name("A").address("B").code("C") alone, build() fails with "extraInfo == null".
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(address, "address == null");
      Utils.checkNotNull(code, "code == null");
      Utils.checkNotNull(extraInfo, "extraInfo == null");
      return new CreateCustomerInput(name, address, code, extraInfo);
    }

    /**
     * The Code of the Customer
     */
    public Builder code(@Nonnull String code) {
      this.code = code;
      return this;
    }

    /**
     * The Extra Info of the Customer
     */
    public Builder extraInfo(@Nonnull String extraInfo) {
      this.extraInfo = extraInfo;
      return this;
    }

    /**
     * The name of the customer
     */
    public Builder name(@Nonnull String name) {
      this.name = name;
      return this;
    }
  }
}
