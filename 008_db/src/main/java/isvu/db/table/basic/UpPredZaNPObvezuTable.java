/*
 * Builds the upPredZaNPObvezu definition entirely in its constructor. It sets the name, registers
 * eleven columns, marks eight of them as the composite primary key and attaches four foreign keys.
 * The instance is complete as soon as it is constructed, and nothing changes it afterwards.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upPredZaNPObvezu: one row per JMBAG, paralelniStudij, rbrElUstNastUpis, sifIzbGrupa,
 * sifPred, sifPredNP, sifSmjer and sifVU, with a foreign key to each of its predmet, predmetNP,
 * izbGrupa and upPredZaNPObvezuGlava rows.
 */
public class UpPredZaNPObvezuTable extends DbTable {

    public UpPredZaNPObvezuTable() {
        setName("upPredZaNPObvezu");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPredNP", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // rbr and the two ECTS columns are the only columns outside the key, and they are the only
        // ones that pass true as the third argument; every key column passes false.
        addDbField(new DbField(Types.SMALLINT, "rbr", true, 4, "###0", false));
        // A DECIMAL of length 4 with 1 decimal place, so values run up to 999.9. The pattern ##0.0
        // has three integer places and one decimal place, which covers the same range.
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "sumaECTSBodZaPriznatiPred", true, 4, 1, "##0.0", false));

        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("rbrElUstNastUpis");
        addPrimKey("sifIzbGrupa");
        addPrimKey("sifPred");
        addPrimKey("sifPredNP");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkUpPredZaNPObvezuPredmet", "upPredZaNPObvezu", "pred", "predmet");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // This key and the one above both point into pred through its sifPred column. Only the
        // fourth argument, predmetNP rather than predmet, tells them apart, and the local column
        // here is sifPredNP.
        fk = new ForeignKey("fkUpPredZaNPObvezuPredmetNP", "upPredZaNPObvezu", "pred", "predmetNP");
        fk.addKeyPair(new KeyPair("sifPredNP", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkUpPredZaNPObvezuIzbGrupa", "upPredZaNPObvezu", "izbGrupa", "izbGrupa");
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);

        // sifVU, JMBAG, paralelniStudij and sifSmjer together must match one upPredZaNPObvezuGlava
        // row. All four are also primary-key columns, so each row's header follows from its key
        // alone.
        fk = new ForeignKey("fkUpPredZaNPObvezuUpPredZaNPObvezuGlava", "upPredZaNPObvezu", "upPredZaNPObvezuGlava", "upPredZaNPObvezuGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
