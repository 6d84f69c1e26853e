/*
 * Declares vrRazmjenaML, keyed by sifVrRazmjena alone, with an oznJezik column and a name.
 * sifVrRazmjena is a foreign key to vrRazmjena, and oznJezik is a foreign key to jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrRazmjenaML: one row per sifVrRazmjena, with a foreign key to each of its vrRazmjena and
 * jezik rows.
 */
public class VrRazmjenaMLTable extends DbTable {

    public VrRazmjenaMLTable() {
        setName("vrRazmjenaML");

        addDbField(new DbField(Types.SMALLINT, "sifVrRazmjena", false, 2, "#0", false));
        // oznJezik is not part of the primary key, so each sifVrRazmjena has only one row here,
        // whatever its oznJezik.
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazVrRazmjena", true, 150, 0, false));

        addPrimKey("sifVrRazmjena");

        ForeignKey fk = new ForeignKey("fkVrRazmjenaMLVrRazmjena", "vrRazmjenaML", "vrRazmjena", "vrRazmjena");
        fk.addKeyPair(new KeyPair("sifVrRazmjena", "sifVrRazmjena"));
        addForKey(fk);

        fk = new ForeignKey("fkVrRazmjenaMLJezik", "vrRazmjenaML", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
