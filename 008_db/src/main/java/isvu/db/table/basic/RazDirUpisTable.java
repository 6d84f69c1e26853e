/*
 * Builds the razDirUpis lookup table: a two-digit SMALLINT code as primary key and a 255-character
 * description, with no foreign keys; rezultatDM references it.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table razDirUpis: one row per sifRazDirUpis.
 */
public class RazDirUpisTable extends DbTable {

    public RazDirUpisTable() {
        setName("razDirUpis");

        addDbField(new DbField(Types.SMALLINT, "sifRazDirUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisRazDirUpis", true, 255, 0, false));

        addPrimKey("sifRazDirUpis");
    }
}
