/*
 * Describes AAIVrstaPovezanost: a connection type code, its name and a one-character podrzanaUISVU
 * mark.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table AAIVrstaPovezanost: one row per sifVrPovezanost.
 */
public class AAIVrstaPovezanostTable extends DbTable {

    public AAIVrstaPovezanostTable() {
        setName("AAIVrstaPovezanost");

        addDbField(new DbField(Types.INTEGER, "sifVrPovezanost", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazivPovezanost", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "podrzanaUISVU", true, 1, 1, false));

        // AAIPovezanostGlava, AAIPovezanost and AAIParamVUVrPovezanost all check their
        // sifVrPovezanost against this key.
        addPrimKey("sifVrPovezanost");
    }
}
