/*
 * Declares odgovorIzvjestajaAnkete in its constructor. Its three-column key extends the
 * odgovorPitanjeAnketa key with rbr, so each row there can have several numbered rows here.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table odgovorIzvjestajaAnkete: one row per sifPitanje, rbrOdgovor and rbr, with a foreign key to its odgovorPitanjeAnketa row.
 */
public class OdgovorIzvjestajaAnketeTable extends DbTable {

    public OdgovorIzvjestajaAnketeTable() {
        setName("odgovorIzvjestajaAnkete");

        addDbField(new DbField(Types.INTEGER, "sifPitanje", false, 6, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdgovor", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbr", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "vrijednostOdgovora", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "tekstVrijednost", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ignoriraj", true, 40, 0, false));

        addPrimKey("sifPitanje");
        addPrimKey("rbrOdgovor");
        addPrimKey("rbr");

        // The first two key columns pair with sifPitanje and rbrOdgovor of odgovorPitanjeAnketa;
        // e.g. rows (7, 2, 1) and (7, 2, 2) both point to the row (7, 2).
        ForeignKey fk = new ForeignKey("fkOdgovorIzvjestajaAnketeOdgovorPitanjeAnketa", "odgovorIzvjestajaAnkete", "odgovorPitanjeAnketa", "odgovorPitanjeAnketa");
        fk.addKeyPair(new KeyPair("sifPitanje", "sifPitanje"));
        fk.addKeyPair(new KeyPair("rbrOdgovor", "rbrOdgovor"));
        addForKey(fk);
    }
}
