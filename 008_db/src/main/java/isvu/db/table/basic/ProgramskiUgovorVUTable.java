package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of programskiUgovorVU that its wrappers and their callers use, keyed by
 * sifProgramskiUgovor and sifVU; each parent (programskiUgovor and orgJed) is reached through its
 * own foreign key.
 */
public class ProgramskiUgovorVUTable extends DbTable {

    public ProgramskiUgovorVUTable() {
        setName("programskiUgovorVU");

        addDbField(new DbField(Types.INTEGER, "sifProgramskiUgovor", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "maxBrojRata", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd2", true, 4, "###0", false));

        addPrimKey("sifProgramskiUgovor");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkProgramskiUgovorVUProgramskiUgovor", "programskiUgovorVU", "programskiUgovor", "programskiUgovor");
        fk.addKeyPair(new KeyPair("sifProgramskiUgovor", "sifProgramskiUgovor"));
        addForKey(fk);

        fk = new ForeignKey("fkProgramskiUgovorVUOrgJed", "programskiUgovorVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
