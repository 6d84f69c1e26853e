/*
 * Reuses the raspored table description and adds only one foreign key. Java runs the superclass
 * constructor first, so everything it sets up already exists before this key is added.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table objavaRasporedaSati, with the columns and keys of isvu.db.table.raspored.ObjavaRasporedaSatiTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class ObjavaRasporedaSatiTable extends isvu.db.table.raspored.ObjavaRasporedaSatiTable {

    public ObjavaRasporedaSatiTable() {
        ForeignKey fk;

        // The key pairs oznElUstNast and rbrElUstNast; the referenced table is given as
        // rbrElUstNast, while the last argument is rbrElUstNastWrapper.
        fk = new ForeignKey("fkObjavaRasporedaSatiRbrElUstNastWrapper", "objavaRasporedaSati", "rbrElUstNast", "rbrElUstNastWrapper");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
