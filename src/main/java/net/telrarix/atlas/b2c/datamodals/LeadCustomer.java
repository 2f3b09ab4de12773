/*
 * Holds an id and a name from JSON. With no accessors, only reflection such as Gson's reaches
 * these private fields.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadCustomer{

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("name")
	private String name;
}
