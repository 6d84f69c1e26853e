/*
 * Defines polUZanimanju as a plain code list: sifPolUZanimanju, an INTEGER of width 4, is the
 * primary key, and opisPolUZanimanju holds up to 255 characters.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table polUZanimanju: one row per sifPolUZanimanju.
 */
public class PolUZanimanjuTable extends DbTable {

    public PolUZanimanjuTable() {
        setName("polUZanimanju");

        addDbField(new DbField(Types.INTEGER, "sifPolUZanimanju", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisPolUZanimanju", true, 255, 0, false));

        addPrimKey("sifPolUZanimanju");
    }
}
