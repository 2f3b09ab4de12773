package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An app language offered by the config: display name and locale code.
 */
public class Language {

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Locale code of the language. The setters let a Language be built in code, not only parsed.
     */
    @Expose
    @SerializedName("code")
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
