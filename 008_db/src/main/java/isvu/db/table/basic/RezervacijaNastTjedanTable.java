/*
 * Builds rezervacijaNastTjedan with all three of its columns forming the primary key, so one
 * rezervacijaNast row can own many rows, one for each rbrTjedan and rbrDan pair.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacijaNastTjedan: one row per sifRezervacija, rbrTjedan and rbrDan, with a foreign key to
 * its rezervacijaNast row.
 */
public class RezervacijaNastTjedanTable extends DbTable {

    public RezervacijaNastTjedanTable() {
        setName("rezervacijaNastTjedan");

        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTjedan", false, 2, "#0", false));
        // rbrDan has width 1 and pattern "0", so it holds one digit, while rbrTjedan allows two.
        addDbField(new DbField(Types.SMALLINT, "rbrDan", false, 1, "0", false));

        addPrimKey("sifRezervacija");
        addPrimKey("rbrTjedan");
        addPrimKey("rbrDan");

        // The foreign key uses only sifRezervacija, the key of rezervacijaNast, so rbrTjedan and
        // rbrDan only tell rows apart within one sifRezervacija.
        ForeignKey fk = new ForeignKey("fkRezervacijaNastTjedanRezervacijaNast", "rezervacijaNastTjedan", "rezervacijaNast", "rezervacijaNast");
        fk.addKeyPair(new KeyPair("sifRezervacija", "sifRezervacija"));
        addForKey(fk);
    }
}
