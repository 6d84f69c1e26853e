/*
 * Describes nacGenUkOcjenaStudij, a table with a single SMALLINT column that is also its whole
 * primary key, so each row is nothing but a code value.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nacGenUkOcjenaStudij: one row per sifNacGenUkOcjenaStudij.
 */
public class NacGenUkOcjenaStudijTable extends DbTable {

    public NacGenUkOcjenaStudijTable() {
        setName("nacGenUkOcjenaStudij");

        addDbField(new DbField(Types.SMALLINT, "sifNacGenUkOcjenaStudij", false, 4, "###0", false));

        addPrimKey("sifNacGenUkOcjenaStudij");
    }
}
