/*
 * Describes a link table between dozvKolizija and rezervacijaNast. Its two columns form the
 * primary key and each one is a foreign key to one side. A pair of reservation and
 * allowed-collision code can therefore appear only once.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvKolizijaRez: the reservations an allowed collision joins, with a foreign key to its dozvKolizija row.
 */
public class DozvKolizijaRezTable extends DbTable {

    public DozvKolizijaRezTable() {
        setName("dozvKolizijaRez");

        addDbField(new DbField(Types.INTEGER, "sifDozvKolizija", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 4, "###0", false));

        // With both columns in the key, one sifDozvKolizija may list many reservations, and one
        // reservation may belong to many allowed collisions.
        addPrimKey("sifDozvKolizija");
        addPrimKey("sifRezervacija");

        // Each of the two key columns points at a table of the same column name, with no renaming
        // in the KeyPair.
        ForeignKey fk = new ForeignKey("fkDozvKolizijaRezDozvKolizija", "dozvKolizijaRez", "dozvKolizija", "dozvKolizija");
        fk.addKeyPair(new KeyPair("sifDozvKolizija", "sifDozvKolizija"));
        addForKey(fk);

        fk = new ForeignKey("fkDozvKolizijaRezRezervacijaNast", "dozvKolizijaRez", "rezervacijaNast", "rezervacijaNast");
        fk.addKeyPair(new KeyPair("sifRezervacija", "sifRezervacija"));
        addForKey(fk);
    }
}
