package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izbGrupaML: one row per sifIzbGrupa, with a foreign key to each of its orgJed rows.
 */
public class IzbGrupaMLTable extends DbTable {

    public IzbGrupaMLTable() {
        setName("izbGrupaML");

        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "mozeZadNaDrugomESS", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "nudiNaStudomatuDo", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisIzbGrupa", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "vrPravila", true, 40, 0, false));

        addPrimKey("sifIzbGrupa");

        ForeignKey fk = new ForeignKey("fkIzbGrupaMLOrgJed", "izbGrupaML", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
