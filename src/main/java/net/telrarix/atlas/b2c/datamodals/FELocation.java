package net.telrarix.atlas.b2c.datamodals;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/**
 * ActiveAndroid table of field executive locations. Only read whole (DBSqls.getFELocations); no
 * column of it is read or written.
 */
@Table(name = "FELocation", id = "primary_id")
public class FELocation extends Model {
}
