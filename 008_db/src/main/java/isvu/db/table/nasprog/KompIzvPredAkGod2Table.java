/*
 * Reuses the columns and keys of kompIzvPredAkGod under a new table name and adds two 40-character
 * text columns, predajeSe and opterecenje.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;

import isvu.db.table.basic.KompIzvPredAkGodTable;

/**
 * Table kompIzvPredAkGod2: the columns and keys of kompIzvPredAkGod with whether the subject is
 * taught and its workload.
 */
public class KompIzvPredAkGod2Table extends KompIzvPredAkGodTable {

    public KompIzvPredAkGod2Table() {
        // Runs after the inherited constructor, which Java calls first, so it replaces any name
        // that constructor set.
        setName("kompIzvPredAkGod2");

        addDbField(new DbField(Types.CHAR, "predajeSe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opterecenje", true, 40, 0, false));
    }
}
