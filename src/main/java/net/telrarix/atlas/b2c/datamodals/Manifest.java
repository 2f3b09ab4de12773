/*
 * Maps one JSON record onto Java fields through Gson, each @Expose field using the key in its
 * @SerializedName. Its consignments are full Lead objects, so each element is parsed with Lead's
 * whole field mapping, nested lists included. Every accessor only gets or sets its one field.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Manifest{

	@Expose
	@SerializedName("destinationLoc")
	private Consignee destinationLoc;

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("manifestCode")
	private String manifestCode;

	@Expose
	@SerializedName("manifestStatus")
	private String manifestStatus;

	/**
	 * Package-private, unlike the fields above, so classes in this package can reach it directly
	 * as well as through getThc. Gson maps it the same way as the private fields.
	 */
	@Expose
	@SerializedName("thc")
	THC thc;

	/**
	 * Stays null when the key is absent. setConsignments stores the given list itself, so later
	 * edits to that list show up here.
	 */
	@Expose
	@SerializedName("consignments")
	ArrayList<Lead> consignments;

	@Expose
	@SerializedName("imageConfig")
	ArrayList<ImageConfig> imageConfig;

	public ArrayList<Lead> getConsignments() {
		return consignments;
	}


	public Consignee getDestinationLoc() {
		return destinationLoc;
	}

	public String getId() {
		return id;
	}


	public ArrayList<ImageConfig> getImageConfig() {
		return imageConfig;
	}


	public String getManifestCode() {
		return manifestCode;
	}

	public String getManifestStatus() {
		return manifestStatus;
	}

	public THC getThc() {
		return thc;
	}

	public void setConsignments(ArrayList<Lead> consignments) {
		this.consignments = consignments;
	}

	public void setDestinationLoc(Consignee destinationLoc) {
		this.destinationLoc = destinationLoc;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageConfig(ArrayList<ImageConfig> imageConfig) {
		this.imageConfig = imageConfig;
	}

	public void setManifestCode(String manifestCode) {
		this.manifestCode = manifestCode;
	}

	public void setManifestStatus(String manifestStatus) {
		this.manifestStatus = manifestStatus;
	}

	public void setThc(THC thc) {
		this.thc = thc;
	}
}
