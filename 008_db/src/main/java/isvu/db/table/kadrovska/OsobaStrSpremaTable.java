/*
 * Declares the osobaStrSprema table, which pairs an oznOsoba with a sifStrSprema and holds a
 * datumOd and datumDo for the pair. It is keyed on both codes and linked to strSprema and osoba.
 */
package isvu.db.table.kadrovska;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table osobaStrSprema: one row per oznOsoba and sifStrSprema, with a foreign key to each of its
 * strSprema and osoba rows.
 */
public class OsobaStrSpremaTable extends DbTable {

    public OsobaStrSpremaTable() {
        setName("osobaStrSprema");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifStrSprema", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("oznOsoba");
        addPrimKey("sifStrSprema");

        ForeignKey fk = new ForeignKey("fkOsobaStrSpremaStrSprema", "osobaStrSprema", "strSprema", "strSprema");
        fk.addKeyPair(new KeyPair("sifStrSprema", "sifStrSprema"));
        addForKey(fk);

        // The fk variable is reused: each key is built, given its pairs and passed to addForKey
        // before fk is reassigned, so that call must come before the next new ForeignKey.
        fk = new ForeignKey("fkOsobaStrSpremaOsoba", "osobaStrSprema", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
