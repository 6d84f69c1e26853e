/*
 * Declares the osobaAkStup table, which pairs an oznOsoba with a sifAkStup and holds datumOd and
 * datumDo for the pair. It is keyed on both codes and linked to akStup and osoba.
 */
package isvu.db.table.kadrovska;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table osobaAkStup: one row per oznOsoba and sifAkStup, with a foreign key to each of its akStup
 * and osoba rows.
 */
public class OsobaAkStupTable extends DbTable {

    public OsobaAkStupTable() {
        setName("osobaAkStup");

        // oznOsoba is declared the same way, CHAR of width 5, in every osoba link table of this
        // package, so a change to it belongs in all of them.
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifAkStup", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("oznOsoba");
        addPrimKey("sifAkStup");

        ForeignKey fk = new ForeignKey("fkOsobaAkStupAkStup", "osobaAkStup", "akStup", "akStup");
        fk.addKeyPair(new KeyPair("sifAkStup", "sifAkStup"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaAkStupOsoba", "osobaAkStup", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
