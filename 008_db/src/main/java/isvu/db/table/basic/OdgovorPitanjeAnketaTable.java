/*
 * Declares odgovorPitanjeAnketa in its constructor: rows keyed by sifPitanje and rbrOdgovor, with
 * two foreign keys that both start from sifPitanje. That one column therefore has to match
 * pitanjeAnketa.sifPitanje and elementPitanje.sifElement at the same time.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table odgovorPitanjeAnketa: one row per sifPitanje and rbrOdgovor, with a foreign key to each of
 * its pitanjeAnketa and elementPitanje rows.
 */
public class OdgovorPitanjeAnketaTable extends DbTable {

    public OdgovorPitanjeAnketaTable() {
        setName("odgovorPitanjeAnketa");

        addDbField(new DbField(Types.INTEGER, "sifPitanje", false, 6, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdgovor", false, 2, "#0", false));
        // pozicijaSlobodanTekst and rbrUListi get false in the same argument position as the key
        // columns, while every other non-key column here gets true.
        addDbField(new DbField(Types.SMALLINT, "pozicijaSlobodanTekst", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "slobodanTekstObavezan", true, 40, 0, false));
        addDbField(new DbField(Types.DECIMAL, "sirinaSlobodanTekst", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "visinaSlobodanTekst", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrUListi", false, 2, "#0", false));
        addDbField(new DbField(Types.VARCHAR, "tekstPonudjeniOdgovor", true, 255, 0, true));

        addPrimKey("sifPitanje");
        addPrimKey("rbrOdgovor");

        ForeignKey fk = new ForeignKey("fkOdgovorPAPitanjeAnketa", "odgovorPitanjeAnketa", "pitanjeAnketa", "pitanjeAnketa");
        fk.addKeyPair(new KeyPair("sifPitanje", "sifPitanje"));
        addForKey(fk);

        // This key maps sifPitanje to sifElement, so a sifPitanje of 40 needs an elementPitanje
        // row whose sifElement is 40.
        fk = new ForeignKey("fkOdgovorPitanjeAnketaElementPitanje", "odgovorPitanjeAnketa", "elementPitanje", "elementPitanje");
        fk.addKeyPair(new KeyPair("sifPitanje", "sifElement"));
        addForKey(fk);
    }
}
