/*
 * Plain holder for an identity proof: its type, its number and an image reference. Each is a
 * public string that can be set directly or through its setter.
 */
package net.telrarix.atlas.b2c.datamodals;

public class Proof {
    public String idProofImage;
    public String idProofNo;
    public String idProofType;

    public String getIdProofImage() {
        return idProofImage;
    }

    public String getIdProofNo() {
        return idProofNo;
    }

    public String getIdProofType() {
        return idProofType;
    }

    public void setIdProofImage(String idProofImage) {
        this.idProofImage = idProofImage;
    }

    public void setIdProofNo(String idProofNo) {
        this.idProofNo = idProofNo;
    }

    public void setIdProofType(String idProofType) {
        this.idProofType = idProofType;
    }
}
