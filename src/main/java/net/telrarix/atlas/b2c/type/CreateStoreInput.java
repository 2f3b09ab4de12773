/*
 * Holds up to 21 optional string arguments of a store-creation request, each wrapped in Apollo's
 * Input so that a field never set can be told apart from one set to null. The Builder starts every
 * field absent, each setter marks its field defined, and build copies all the wrappers into the
 * immutable input without any checks. The marshaller writes only the defined fields, in a fixed
 * order, so a request carries exactly the fields the caller touched.
 */
package net.telrarix.atlas.b2c.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Represents the arguments for the Create Store mutation. Only fields that were set are written.
 */
public final class CreateStoreInput implements InputType {
  /**
   * Every field below is an Input wrapper: defined is false when the builder's setter was never
   * called, and value is null both in that case and when the setter received null.
   */
  private final Input<String> storeName;

  private final Input<String> storeAddress;

  private final Input<String> storeOwnerName;

  private final Input<String> storeOwnerPhoneNumber;

  private final Input<String> storeOpenTime;

  private final Input<String> storeCloseTime;

  private final Input<String> storeBreakStart;

  private final Input<String> storeBreakEnd;

  private final Input<String> storePictures;

  /**
   * Verification status travels as a string like every other field; writeString sends whatever
   * text the caller set, with no conversion.
   */
  private final Input<String> storeIsVerified;

  private final Input<String> storeVerifiedBy;

  private final Input<String> storeVerifiedUserId;

  /**
   * Coordinates are strings too, so the caller chooses their text form; nothing here parses or
   * range-checks them.
   */
  private final Input<String> storeLatitude;

  private final Input<String> storeLongitude;

  private final Input<String> storePinCode;

  private final Input<String> storeCreatedAt;

  private final Input<String> storeCode;

  private final Input<String> storeActualAddress;

  private final Input<String> storeAlternatePhoneNumber;

  private final Input<String> storeExtraInfo;

  /**
   * lineSize comes last in the constructor, in build() and in the marshal order.
   */
  private final Input<String> lineSize;

  /**
   * Every parameter is Input<String>, so the compiler cannot catch a swapped pair; the argument
   * order in Builder.build must match this list exactly, or values land in the wrong fields and
   * are written under the wrong keys.
   */
  CreateStoreInput(Input<String> storeName, Input<String> storeAddress,
      Input<String> storeOwnerName, Input<String> storeOwnerPhoneNumber,
      Input<String> storeOpenTime, Input<String> storeCloseTime, Input<String> storeBreakStart,
      Input<String> storeBreakEnd, Input<String> storePictures, Input<String> storeIsVerified,
      Input<String> storeVerifiedBy, Input<String> storeVerifiedUserId,
      Input<String> storeLatitude, Input<String> storeLongitude, Input<String> storePinCode,
      Input<String> storeCreatedAt, Input<String> storeCode, Input<String> storeActualAddress,
      Input<String> storeAlternatePhoneNumber, Input<String> storeExtraInfo,
      Input<String> lineSize) {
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
    this.storeCode = storeCode;
    this.storeActualAddress = storeActualAddress;
    this.storeAlternatePhoneNumber = storeAlternatePhoneNumber;
    this.storeExtraInfo = storeExtraInfo;
    this.lineSize = lineSize;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Line size of the store
   */
  @Nullable
  public String lineSize() {
    // Returns only the wrapped value, so null here means either never set or explicitly set to
    // null; this getter, like the others below, cannot tell the two apart.
    return this.lineSize.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Fields are read from the enclosing instance each time marshal runs; the output order follows
    // these checks, not the order in which setters were called.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An absent field is skipped entirely, while a defined one is handed to writeString even
        // when its value is null. Example: storeName("Main") plus storeCode(null) writes the
        // storeName and storeCode keys, the latter with a null value, and omits the other 19.
        if (storeName.defined) {
          writer.writeString("storeName", storeName.value);
        }
        if (storeAddress.defined) {
          writer.writeString("storeAddress", storeAddress.value);
        }
        if (storeOwnerName.defined) {
          writer.writeString("storeOwnerName", storeOwnerName.value);
        }
        if (storeOwnerPhoneNumber.defined) {
          writer.writeString("storeOwnerPhoneNumber", storeOwnerPhoneNumber.value);
        }
        if (storeOpenTime.defined) {
          writer.writeString("storeOpenTime", storeOpenTime.value);
        }
        if (storeCloseTime.defined) {
          writer.writeString("storeCloseTime", storeCloseTime.value);
        }
        if (storeBreakStart.defined) {
          writer.writeString("storeBreakStart", storeBreakStart.value);
        }
        if (storeBreakEnd.defined) {
          writer.writeString("storeBreakEnd", storeBreakEnd.value);
        }
        if (storePictures.defined) {
          writer.writeString("storePictures", storePictures.value);
        }
        // Only the defined flag is tested, never the content, so an empty string is written like
        // any other value.
        if (storeIsVerified.defined) {
          writer.writeString("storeIsVerified", storeIsVerified.value);
        }
        if (storeVerifiedBy.defined) {
          writer.writeString("storeVerifiedBy", storeVerifiedBy.value);
        }
        if (storeVerifiedUserId.defined) {
          writer.writeString("storeVerifiedUserId", storeVerifiedUserId.value);
        }
        if (storeLatitude.defined) {
          writer.writeString("storeLatitude", storeLatitude.value);
        }
        if (storeLongitude.defined) {
          writer.writeString("storeLongitude", storeLongitude.value);
        }
        if (storePinCode.defined) {
          writer.writeString("storePinCode", storePinCode.value);
        }
        if (storeCreatedAt.defined) {
          writer.writeString("storeCreatedAt", storeCreatedAt.value);
        }
        if (storeCode.defined) {
          writer.writeString("storeCode", storeCode.value);
        }
        if (storeActualAddress.defined) {
          writer.writeString("storeActualAddress", storeActualAddress.value);
        }
        if (storeAlternatePhoneNumber.defined) {
          writer.writeString("storeAlternatePhoneNumber", storeAlternatePhoneNumber.value);
        }
        if (storeExtraInfo.defined) {
          writer.writeString("storeExtraInfo", storeExtraInfo.value);
        }
        // If no setter was called on the builder, every test fails and marshal writes nothing at
        // all.
        if (lineSize.defined) {
          writer.writeString("lineSize", lineSize.value);
        }
      }
    };
  }

  /**
   * Actual address of the store
   */
  @Nullable
  public String storeActualAddress() {
    return this.storeActualAddress.value;
  }

  /**
   * Address of the store
   */
  @Nullable
  public String storeAddress() {
    return this.storeAddress.value;
  }

  /**
   * Alternate phone Number of the store
   */
  @Nullable
  public String storeAlternatePhoneNumber() {
    return this.storeAlternatePhoneNumber.value;
  }

  /**
   * Break End time of a stores
   */
  @Nullable
  public String storeBreakEnd() {
    return this.storeBreakEnd.value;
  }

  /**
   * Break Start time of a stores
   */
  @Nullable
  public String storeBreakStart() {
    return this.storeBreakStart.value;
  }

  /**
   * The close time of a stores
   */
  @Nullable
  public String storeCloseTime() {
    return this.storeCloseTime.value;
  }

  /**
   * The store code
   */
  @Nullable
  public String storeCode() {
    return this.storeCode.value;
  }

  /**
   * Store Created At
   */
  @Nullable
  public String storeCreatedAt() {
    return this.storeCreatedAt.value;
  }

  /**
   * Extra information of the store
   */
  @Nullable
  public String storeExtraInfo() {
    return this.storeExtraInfo.value;
  }

  /**
   * is verified
   */
  @Nullable
  public String storeIsVerified() {
    // Gives back the raw text that was set; no boolean interpretation happens anywhere here.
    return this.storeIsVerified.value;
  }

  /**
   * Latitude of a store
   */
  @Nullable
  public String storeLatitude() {
    return this.storeLatitude.value;
  }

  /**
   * Longitude of a store
   */
  @Nullable
  public String storeLongitude() {
    return this.storeLongitude.value;
  }

  /**
   * The name of the store
   */
  @Nullable
  public String storeName() {
    return this.storeName.value;
  }

  /**
   * The open time of a stores
   */
  @Nullable
  public String storeOpenTime() {
    return this.storeOpenTime.value;
  }

  /**
   * Store Owner name
   */
  @Nullable
  public String storeOwnerName() {
    return this.storeOwnerName.value;
  }

  /**
   * Owner phone Number of the store
   */
  @Nullable
  public String storeOwnerPhoneNumber() {
    return this.storeOwnerPhoneNumber.value;
  }

  /**
   * Store Pictures
   */
  @Nullable
  public String storePictures() {
    return this.storePictures.value;
  }

  /**
   * PIN Code of a store
   */
  @Nullable
  public String storePinCode() {
    return this.storePinCode.value;
  }

  /**
   * Verified By
   */
  @Nullable
  public String storeVerifiedBy() {
    return this.storeVerifiedBy.value;
  }

  /**
   * Verified userId
   */
  @Nullable
  public String storeVerifiedUserId() {
    return this.storeVerifiedUserId.value;
  }

  /**
   * Builder for CreateStoreInput
   */
  public static final class Builder {
    /**
     * Every builder field starts absent, so a property the caller never sets is left out of the
     * marshalled request rather than sent as null.
     */
    private Input<String> storeName = Input.absent();

    private Input<String> storeAddress = Input.absent();

    private Input<String> storeOwnerName = Input.absent();

    private Input<String> storeOwnerPhoneNumber = Input.absent();

    private Input<String> storeOpenTime = Input.absent();

    private Input<String> storeCloseTime = Input.absent();

    private Input<String> storeBreakStart = Input.absent();

    private Input<String> storeBreakEnd = Input.absent();

    private Input<String> storePictures = Input.absent();

    private Input<String> storeIsVerified = Input.absent();

    private Input<String> storeVerifiedBy = Input.absent();

    private Input<String> storeVerifiedUserId = Input.absent();

    private Input<String> storeLatitude = Input.absent();

    private Input<String> storeLongitude = Input.absent();

    private Input<String> storePinCode = Input.absent();

    private Input<String> storeCreatedAt = Input.absent();

    private Input<String> storeCode = Input.absent();

    private Input<String> storeActualAddress = Input.absent();

    private Input<String> storeAlternatePhoneNumber = Input.absent();

    private Input<String> storeExtraInfo = Input.absent();

    private Input<String> lineSize = Input.absent();

    Builder() {
    }

    /**
     * No validation: build always succeeds, even with every field absent. Arguments are passed by
     * position and must follow the constructor's parameter order. Because setters replace the
     * builder's field reference, calling a setter after build changes only the builder, not an
     * instance already built, so one builder can yield several inputs.
     */
    public CreateStoreInput build() {
      return new CreateStoreInput(storeName, storeAddress, storeOwnerName, storeOwnerPhoneNumber, storeOpenTime, storeCloseTime, storeBreakStart, storeBreakEnd, storePictures, storeIsVerified, storeVerifiedBy, storeVerifiedUserId, storeLatitude, storeLongitude, storePinCode, storeCreatedAt, storeCode, storeActualAddress, storeAlternatePhoneNumber, storeExtraInfo, lineSize);
    }

    /**
     * Line size of the store
     */
    public Builder lineSize(@Nullable String lineSize) {
      // fromNullable marks the field defined whatever the argument, so lineSize(null) sends an
      // explicit null instead of omitting the key; a second call to the same setter replaces the
      // earlier value.
      this.lineSize = Input.fromNullable(lineSize);
      return this;
    }

    /**
     * Actual address of the store
     */
    public Builder storeActualAddress(@Nullable String storeActualAddress) {
      this.storeActualAddress = Input.fromNullable(storeActualAddress);
      return this;
    }

    /**
     * Address of the store
     */
    public Builder storeAddress(@Nullable String storeAddress) {
      // storeAddress and storeActualAddress are separate fields with separate keys; setting one
      // does not fill the other.
      this.storeAddress = Input.fromNullable(storeAddress);
      return this;
    }

    /**
     * Alternate phone Number of the store
     */
    public Builder storeAlternatePhoneNumber(@Nullable String storeAlternatePhoneNumber) {
      this.storeAlternatePhoneNumber = Input.fromNullable(storeAlternatePhoneNumber);
      return this;
    }

    /**
     * Break End time of a stores
     */
    public Builder storeBreakEnd(@Nullable String storeBreakEnd) {
      // Break start and end are independent: setting only one writes only that key, and nothing
      // compares the two times.
      this.storeBreakEnd = Input.fromNullable(storeBreakEnd);
      return this;
    }

    /**
     * Break Start time of a stores
     */
    public Builder storeBreakStart(@Nullable String storeBreakStart) {
      this.storeBreakStart = Input.fromNullable(storeBreakStart);
      return this;
    }

    /**
     * The close time of a stores
     */
    public Builder storeCloseTime(@Nullable String storeCloseTime) {
      // Open and close times are not compared or parsed; any pair of strings is accepted.
      this.storeCloseTime = Input.fromNullable(storeCloseTime);
      return this;
    }

    /**
     * The store code
     */
    public Builder storeCode(@Nullable String storeCode) {
      this.storeCode = Input.fromNullable(storeCode);
      return this;
    }

    /**
     * Store Created At
     */
    public Builder storeCreatedAt(@Nullable String storeCreatedAt) {
      // The creation time is whatever string the caller gives; nothing in this builder fills it
      // in.
      this.storeCreatedAt = Input.fromNullable(storeCreatedAt);
      return this;
    }

    /**
     * Extra information of the store
     */
    public Builder storeExtraInfo(@Nullable String storeExtraInfo) {
      this.storeExtraInfo = Input.fromNullable(storeExtraInfo);
      return this;
    }

    /**
     * is verified
     */
    public Builder storeIsVerified(@Nullable String storeIsVerified) {
      this.storeIsVerified = Input.fromNullable(storeIsVerified);
      return this;
    }

    /**
     * Latitude of a store
     */
    public Builder storeLatitude(@Nullable String storeLatitude) {
      // Latitude and longitude are set separately, and nothing checks that both are present before
      // build().
      this.storeLatitude = Input.fromNullable(storeLatitude);
      return this;
    }

    /**
     * Longitude of a store
     */
    public Builder storeLongitude(@Nullable String storeLongitude) {
      this.storeLongitude = Input.fromNullable(storeLongitude);
      return this;
    }

    /**
     * The name of the store
     */
    public Builder storeName(@Nullable String storeName) {
      // Even the store name is optional here; build() does not require it, so a request without it
      // is still produced.
      this.storeName = Input.fromNullable(storeName);
      return this;
    }

    /**
     * The open time of a stores
     */
    public Builder storeOpenTime(@Nullable String storeOpenTime) {
      this.storeOpenTime = Input.fromNullable(storeOpenTime);
      return this;
    }

    /**
     * Store Owner name
     */
    public Builder storeOwnerName(@Nullable String storeOwnerName) {
      this.storeOwnerName = Input.fromNullable(storeOwnerName);
      return this;
    }

    /**
     * Owner phone Number of the store
     */
    public Builder storeOwnerPhoneNumber(@Nullable String storeOwnerPhoneNumber) {
      this.storeOwnerPhoneNumber = Input.fromNullable(storeOwnerPhoneNumber);
      return this;
    }

    /**
     * Store Pictures
     */
    public Builder storePictures(@Nullable String storePictures) {
      this.storePictures = Input.fromNullable(storePictures);
      return this;
    }

    /**
     * PIN Code of a store
     */
    public Builder storePinCode(@Nullable String storePinCode) {
      this.storePinCode = Input.fromNullable(storePinCode);
      return this;
    }

    /**
     * Verified By
     */
    public Builder storeVerifiedBy(@Nullable String storeVerifiedBy) {
      // storeVerifiedBy and storeVerifiedUserId are written under their own keys; nothing ties
      // them to storeIsVerified.
      this.storeVerifiedBy = Input.fromNullable(storeVerifiedBy);
      return this;
    }

    /**
     * Verified userId
     */
    public Builder storeVerifiedUserId(@Nullable String storeVerifiedUserId) {
      // Like every setter, it returns this so calls can be chained before build().
      this.storeVerifiedUserId = Input.fromNullable(storeVerifiedUserId);
      return this;
    }
  }
}
