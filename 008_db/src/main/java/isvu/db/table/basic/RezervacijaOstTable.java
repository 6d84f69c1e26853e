/*
 * Builds rezervacijaOst, which uses sifRezervacija as both its primary key and its foreign key to
 * rezervacija, so each rezervacija row has at most one rezervacijaOst row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacijaOst: one row per sifRezervacija, with a foreign key to its rezervacija row.
 */
public class RezervacijaOstTable extends DbTable {

    public RezervacijaOstTable() {
        setName("rezervacijaOst");

        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 4, "###0", false));
        // napomena and opis are the only CHAR columns here, both passing true as the last
        // argument, with widths 255 and 30.
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));
        addDbField(new DbField(Types.CHAR, "opis", true, 30, 0, true));

        addPrimKey("sifRezervacija");

        ForeignKey fk = new ForeignKey("fkRezervacijaOstRezervacija", "rezervacijaOst", "rezervacija", "rezervacija");
        fk.addKeyPair(new KeyPair("sifRezervacija", "sifRezervacija"));
        addForKey(fk);
    }
}
