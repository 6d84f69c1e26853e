/*
 * Builds programskiUgovorVU in its constructor, with sifProgramskiUgovor and sifVU as a composite
 * primary key; each key column is also the single column of its own foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table programskiUgovorVU: one row per sifProgramskiUgovor and sifVU, with a foreign key to each
 * of its programskiUgovor and orgJed rows.
 */
public class ProgramskiUgovorVUTable extends DbTable {

    public ProgramskiUgovorVUTable() {
        setName("programskiUgovorVU");

        // Only the two key columns pass false as the third argument; the five remaining columns
        // pass true.
        addDbField(new DbField(Types.INTEGER, "sifProgramskiUgovor", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        // maxBrojRata has width 2 and pattern "#0", so its layout allows whole numbers of up to
        // two digits, such as 12.
        addDbField(new DbField(Types.SMALLINT, "maxBrojRata", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd2", true, 4, "###0", false));

        addPrimKey("sifProgramskiUgovor");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkProgramskiUgovorVUProgramskiUgovor", "programskiUgovorVU", "programskiUgovor", "programskiUgovor");
        fk.addKeyPair(new KeyPair("sifProgramskiUgovor", "sifProgramskiUgovor"));
        addForKey(fk);

        fk = new ForeignKey("fkProgramskiUgovorVUOrgJed", "programskiUgovorVU", "orgJed", "orgJed");
        // As in programLL, sifVU is matched to the sifOrgJed column of orgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
