/*
 * Describes prijepisOcjenaSupplement for the table model: the constructor sets the name, adds
 * thirteen columns and then a three-column primary key. No foreign keys are declared, so none of
 * its codes is tied to another table here.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table prijepisOcjenaSupplement: one row per sifPred, rbrElUstNastSlusa and sifOrgJedIzv.
 */
public class PrijepisOcjenaSupplementTable extends DbTable {

    public PrijepisOcjenaSupplementTable() {
        setName("prijepisOcjenaSupplement");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastSlusa", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedIzv", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "kratOcjena", true, 30, 0, false));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        addDbField(new DbField(Types.CHAR, "nazPred", true, 150, 0, false));
        addDbField(new DbField(Types.DECIMAL, "ectsBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.CHAR, "kratPred", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "polazeSe", true, 1, 1, false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno1", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno2", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazOcjena", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "ulaziProsjek", true, 1, 1, false));

        // The key is sifPred, rbrElUstNastSlusa and sifOrgJedIzv together, so one sifPred may have
        // many rows as long as the other two differ. For example, the same sifPred under two
        // sifOrgJedIzv values gives two rows.
        addPrimKey("sifPred");
        addPrimKey("rbrElUstNastSlusa");
        addPrimKey("sifOrgJedIzv");
    }
}
