package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prijedlogTemaDiplML: one row per JMBAG, sifVU, oznOsoba, akGodina, rbrTema, sifPred,
 * sifSmjer and sifOcjenaRad, with a foreign key to each of its pred, smjer, stud rows.
 */
public class PrijedlogTemaDiplMLTable extends DbTable {

    public PrijedlogTemaDiplMLTable() {
        setName("prijedlogTemaDiplML");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOcjenaRad", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "vrTema", true, 50, 0, false));
        addDbField(new DbField(Types.DATE, "datOdobrTema", true));
        addDbField(new DbField(Types.DATE, "datDodjelaTema", true));
        addDbField(new DbField(Types.DATE, "datPredRad", true));
        addDbField(new DbField(Types.DATE, "datOcjenaRad", true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("oznOsoba");
        addPrimKey("akGodina");
        addPrimKey("rbrTema");
        addPrimKey("sifPred");
        addPrimKey("sifSmjer");
        addPrimKey("sifOcjenaRad");

        ForeignKey fk = new ForeignKey("fkPrijedlogTemaDiplMLPred", "prijedlogTemaDiplML", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkPrijedlogTemaDiplMLSmjer", "prijedlogTemaDiplML", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkPrijedlogTemaDiplMLStud", "prijedlogTemaDiplML", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
