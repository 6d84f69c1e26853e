/*
 * Defines postignutoObrazovanje as a code list, with sifPostignutoObrazovanje (an INTEGER of width
 * 4) as the primary key and nazPostignutoObrazovanje of up to 150 characters. It declares no
 * foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table postignutoObrazovanje: one row per sifPostignutoObrazovanje.
 */
public class PostignutoObrazovanjeTable extends DbTable {

    public PostignutoObrazovanjeTable() {
        setName("postignutoObrazovanje");

        addDbField(new DbField(Types.INTEGER, "sifPostignutoObrazovanje", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazPostignutoObrazovanje", true, 150, 0, false));

        addPrimKey("sifPostignutoObrazovanje");
    }
}
