/*
 * Describes the cPDjelatnik table through DbTable. The constructor sets the table name, adds the
 * five columns in order, and declares the two-column primary key and one foreign key.
 */
package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPDjelatnik: one row per oznOsoba and rbrIspis, with a foreign key to each of its osoba
 * rows.
 */
public class CPDjelatnikTable extends DbTable {

    public CPDjelatnikTable() {
        setName("cPDjelatnik");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "aktivnaOsoba", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "emailOsoba", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "mobitelOsoba", true, 50, 0, false));

        // The key has two columns, so one oznOsoba can have several rows, told apart by rbrIspis.
        addPrimKey("oznOsoba");
        addPrimKey("rbrIspis");

        // The reference uses only oznOsoba, paired with the column of the same name in osoba.
        ForeignKey fk = new ForeignKey("fkCPDjelatnikOsoba", "cPDjelatnik", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
