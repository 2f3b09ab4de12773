package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the trimParams object. The three ints default to 0 when the JSON omits them, so
 * an absent value cannot be told apart from a sent zero.
 */
public class TrimParams {






    /**
     * Bound to the JSON key "pointer"; renaming the field is safe, but changing this string breaks
     * parsing.
     */
    @SerializedName("pointer")
    @Expose
    int pointer;
    @SerializedName("length")
    @Expose
    int length;
    @SerializedName("minLength")
    @Expose
    int minLength;

    /**
     *
     * @return
     * The length
     */
    public int getLength() {
        return length;
    }

    /**
     *
     * @param length
     * The length
     */
    public void setLength(int length) {
        this.length = length;
    }

    /**
     *
     * @return
     * The minLength
     */
    public int getMinLength() {
        return minLength;
    }

    /**
     *
     * @param minLength
     * The minLength
     */
    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    /**
     *
     * @return
     * The pointer
     */
    public int getPointer() {
        return pointer;
    }

    /**
     *
     * @param pointer
     * The pointer
     */
    public void setPointer(int pointer) {
        this.pointer = pointer;
    }

}
