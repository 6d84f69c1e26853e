/*
 * Describes _financijePPUTemp as seven columns only, with no primary key, no foreign keys and no
 * separate admin, statement or lock names.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

public class FinancijePPUTempTable extends DbTable {

    public FinancijePPUTempTable() {
        setName("_financijePPUTemp");
        
        this.addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        this.addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", false, 2, "#0", false));
        this.addDbField(new DbField(Types.CHAR, "opis", false, 30, 0, true));
        this.addDbField(new DbField(Types.INTEGER, "broj", false, 6, "#####0", false));
        // Both amount columns use the longer DbField form, with an extra 2 after the length 10,
        // which matches their two-decimal pattern ######0.00.
        this.addDbField(new DbField(Types.DECIMAL, "ukupniIznosKN", false, 10, 2, "######0.00", false));
        this.addDbField(new DbField(Types.DECIMAL, "ukupniIznosEUR", false, 10, 2, "######0.00", false));        
    }
}
