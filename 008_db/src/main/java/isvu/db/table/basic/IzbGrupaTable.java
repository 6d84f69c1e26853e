/*
 * Registers the izbGrupa table: nine columns keyed on sifIzbGrupa, and one reference from sifVU to
 * orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izbGrupa: one row per sifIzbGrupa, with a foreign key to each of its orgJed rows.
 */
public class IzbGrupaTable extends DbTable {

    public IzbGrupaTable() {
        setName("izbGrupa");

        // sifIzbGrupa is the target of the izbGrupaAkGodina reference, so rows there depend on
        // rows here.
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "nazIzbGrupa", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "vrPravila", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        // akGodinaOd and akGodina2 carry no foreign key; they are declared like the akGodina key
        // columns of the related tables, SMALLINT of width 4 with pattern "###0".
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisIzbGrupa", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "mozeZadNaDrugomESS", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "nudiNaStudomatuDo", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));

        addPrimKey("sifIzbGrupa");

        ForeignKey fk = new ForeignKey("fkIzbGrupaOrgJed", "izbGrupa", "orgJed", "orgJed");
        // sifVU maps to orgJed.sifOrgJed, the same mapping the other tables here use.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
