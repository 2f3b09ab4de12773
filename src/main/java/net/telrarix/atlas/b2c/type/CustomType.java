package net.telrarix.atlas.b2c.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom GraphQL scalars and the Java types they map to.
 */
public enum CustomType implements ScalarType {
  /**
   * A scalar that represents a unique identifier.
   */
  ID {
    // Each constant ties a GraphQL scalar name to the Java class its values use in this client;
    // the typeName must match the schema's scalar name exactly, or values of that scalar will not
    // map to this constant.
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "ID";
    }
  },

  /**
   * An AppSync-provided scalar that represents a date.
   */
  AWSDATE {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSDate";
    }
  },

  /**
   * An AppSync-provided scalar that represents a time
   */
  AWSTIME {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSTime";
    }
  },

  /**
   * An AppSync-provided scalar that represents a date/time
   */
  AWSDATETIME {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSDateTime";
    }
  },

  /**
   * An AppSync-provided scalar that represents a timestamp
   */
  AWSTIMESTAMP {
    // AWSTimestamp is the only scalar here that maps to Long rather than String, so its values are
    // handled as numbers, not text.
    @Override
    public Class javaType() {
      return Long.class;
    }

    @Override
    public String typeName() {
      return "AWSTimestamp";
    }
  },

  /**
   * An AppSync-provided scalar that represents an email address
   */
  AWSEMAIL {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSEmail";
    }
  },

  /**
   * An AppSync-provided scalar that represents a JSON string
   */
  AWSJSON {
    // AWSJSON maps to a plain String, so JSON content is carried as unparsed text and any parsing
    // is left to the caller.
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSJSON";
    }
  },

  /**
   * An AppSync-provided scalar that represents a URL
   */
  AWSURL {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSURL";
    }
  },

  /**
   * An AppSync-provided scalar that represents a phone number
   */
  AWSPHONE {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSPhone";
    }
  },

  /**
   * An AppSync-provided scalar that represents an IP address
   */
  AWSIPADDRESS {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSIPAddress";
    }
  }
}
