/*
 * Describes optPredVrNastSupplement, a table with no foreign keys whose three-column primary key
 * is oznVrNast, oznVrNastJezik and sifPred. The two remaining columns, satiVrNast and
 * nazVrNastJezik, are the only ones passed true as the third argument and hold the data for each
 * key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table optPredVrNastSupplement: one row per oznVrNast, oznVrNastJezik and sifPred.
 */
public class OptPredVrNastSupplementTable extends DbTable {

    public OptPredVrNastSupplementTable() {
        setName("optPredVrNastSupplement");

        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznVrNastJezik", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiVrNast", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazVrNastJezik", true, 150, 0, false));

        addPrimKey("oznVrNast");
        addPrimKey("oznVrNastJezik");
        addPrimKey("sifPred");
    }
}
