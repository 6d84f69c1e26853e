/*
 * Declares the cPAkcija table: an integer sifAkcija key and a text description, with no foreign
 * keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table cPAkcija: one row per sifAkcija.
 */
public class CPAkcijaTable extends DbTable {

    public CPAkcijaTable() {
        // cPKarticaDnevnika's foreign key names this table by this exact string.
        setName("cPAkcija");

        addDbField(new DbField(Types.INTEGER, "sifAkcija", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisAkcija", true, 150, 0, false));

        addPrimKey("sifAkcija");
    }
}
