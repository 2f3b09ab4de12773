/*
 * Wraps the single required id argument of a customer-deletion request. A Builder collects the id
 * and rejects a missing one at build time, and the marshaller writes it as one string field.
 */
package net.telrarix.atlas.b2c.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Represents the arguments for the Delete Customer mutation.
 */
public final class DeleteCustomerInput implements InputType {
  @Nonnull private final String id;

  DeleteCustomerInput(@Nonnull String id) {
    this.id = id;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The id of the customer
   */
  @Nonnull
  public String id() {
    return this.id;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The id is always written; for an instance from build() it is non-null.
        writer.writeString("id", id);
      }
    };
  }

  /**
   * Builder for DeleteCustomerInput
   */
  public static final class Builder {
    @Nonnull private String id;

    Builder() {
    }

    public DeleteCustomerInput build() {
      // Throws NullPointerException with "id == null" when id() was never called or was given
      // null, so build() never returns a deletion input without an id.
      Utils.checkNotNull(id, "id == null");
      return new DeleteCustomerInput(id);
    }

    /**
     * The id of the customer
     */
    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }
  }
}
