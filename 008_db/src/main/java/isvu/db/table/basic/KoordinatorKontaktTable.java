/*
 * Describes the koordinatorKontakt table: seven columns, sifVU alone as primary key, and one
 * foreign key into orgJed, all registered with the DbTable base while the constructor runs.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table koordinatorKontakt: one row per sifVU, with a foreign key to each of its orgJed rows.
 */
public class KoordinatorKontaktTable extends DbTable {

    public KoordinatorKontaktTable() {
        setName("koordinatorKontakt");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "idKontakt", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "emailKontakt", true, 100, 0, false));
        addDbField(new DbField(Types.CHAR, "telKontakt", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "objavljen", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "aktivan", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        // With sifVU as the whole key, each sifVU holds at most one row, so idKontakt,
        // emailKontakt and telKontakt form a single contact per sifVU, not a list.
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkKoordinatorKontaktOrgjed", "koordinatorKontakt", "orgJed", "orgJed");
        // The column names differ across this key: the local sifVU, always the first KeyPair
        // argument, maps to orgJed's sifOrgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
