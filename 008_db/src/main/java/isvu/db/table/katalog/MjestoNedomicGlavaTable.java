/*
 * Declares mjestoNedomicGlava, a one-column table whose key sifZupanija also points at zupanija,
 * so each row stands for one existing zupanija.
 */
package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table mjestoNedomicGlava: one row per sifZupanija, with a foreign key to each of its zupanija
 * rows.
 */
public class MjestoNedomicGlavaTable extends DbTable {

    public MjestoNedomicGlavaTable() {
        setName("mjestoNedomicGlava");

        addDbField(new DbField(Types.SMALLINT, "sifZupanija", false, 2, "#0", false));

        addPrimKey("sifZupanija");

        // mjestoNedomicLista points at this table by sifZupanija, so a zupanija needs a row here
        // before list rows can refer to it.
        ForeignKey fk = new ForeignKey("fkMjestoNedomicGlavaZupanija", "mjestoNedomicGlava", "zupanija", "zupanija");
        fk.addKeyPair(new KeyPair("sifZupanija", "sifZupanija"));
        addForKey(fk);
    }
}
