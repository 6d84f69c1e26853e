/*
 * Builds the programskiUgovor table with twenty columns and sifProgramskiUgovor as the sole
 * primary key. It declares no foreign keys of its own, while programskiUgovorRazStudij and
 * programskiUgovorVU both reference its key column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table programskiUgovor: one row per sifProgramskiUgovor.
 */
public class ProgramskiUgovorTable extends DbTable {

    public ProgramskiUgovorTable() {
        setName("programskiUgovor");

        addDbField(new DbField(Types.INTEGER, "sifProgramskiUgovor", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazProgramskiUgovor", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        // The eight brECTS columns all share the SMALLINT, width 4, "###0" layout, so each holds a
        // whole number of up to four digits, such as 60.
        addDbField(new DbField(Types.SMALLINT, "brECTSPart", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brECTSPartInv", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brECTSPartInvMir", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brECTSPartMir", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brECTSSubv", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brECTSSubvInv", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brECTSSubvInvMir", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brECTSSubvMir", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "koefPartInv", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "koefPartInvMir", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "koefPartMir", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.SMALLINT, "maxKorekcija", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nakonTrajanjaPlacaMax", true, 40, 0, false));
        // pretpBrECTSuAkGod is the only DECIMAL here with the integers 4 and 1 and the pattern
        // "##0.0", so a value of 60 shows as 60.0.
        addDbField(new DbField(Types.DECIMAL, "pretpBrECTSuAkGod", true, 4, 1, "##0.0", false));
        // akGodinaDo2 and akGodinaOd2 repeat the SMALLINT width-4 layout of akGodinaDo and
        // akGodinaOd as separate, independent columns.
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd2", true, 4, "###0", false));

        addPrimKey("sifProgramskiUgovor");
    }
}
