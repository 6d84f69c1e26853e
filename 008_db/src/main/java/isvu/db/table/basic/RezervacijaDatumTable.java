/*
 * Builds rezervacijaDatum, which adds one DATE column to a rezervacija row. sifRezervacija is both
 * its primary key and its foreign key, so each rezervacija row has at most one rezervacijaDatum
 * row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacijaDatum: one row per sifRezervacija, with a foreign key to its rezervacija row.
 */
public class RezervacijaDatumTable extends DbTable {

    public RezervacijaDatumTable() {
        setName("rezervacijaDatum");

        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumRezervacija", true));

        addPrimKey("sifRezervacija");

        ForeignKey fk = new ForeignKey("fkRezervacijaDatumRezervacija", "rezervacijaDatum", "rezervacija", "rezervacija");
        fk.addKeyPair(new KeyPair("sifRezervacija", "sifRezervacija"));
        addForKey(fk);
    }
}
