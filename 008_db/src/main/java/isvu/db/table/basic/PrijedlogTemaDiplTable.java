/*
 * Declares prijedlogTemaDipl, which sits between prijedlogTemaDiplGlava and
 * prijedlogTemaDiplSmjer. Its first two key columns point back at the header, and
 * prijedlogTemaDiplSmjer points at its full four-column key. The constructor declares fourteen
 * columns and seven foreign keys. sifVU appears in four of those references and JMBAG in two, so
 * each such column is shared between references rather than repeated.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prijedlogTemaDipl: one row per sifVU, akGodina, oznOsoba and rbrTema, with a foreign key to
 * each of its orgJed, pred, smjer, stud, studVU, vOsobaPub and prijedlogTemaDiplGlava rows.
 */
public class PrijedlogTemaDiplTable extends DbTable {

    public PrijedlogTemaDiplTable() {
        setName("prijedlogTemaDipl");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", false, 2, "#0", false));
        // JMBAG is declared with true, unlike the key columns, and it feeds both the stud and the
        // studVU references below.
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.DATE, "datDodjelaTema", true));
        addDbField(new DbField(Types.DATE, "datOcjenaRad", true));
        addDbField(new DbField(Types.DATE, "datOdobrTema", true));
        addDbField(new DbField(Types.DATE, "datPredRad", true));
        addDbField(new DbField(Types.CHAR, "nazTema", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaRad", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "vrTema", true, 1, 1, false));

        // rbrTema is the last key column, so one oznOsoba can hold several rows per sifVU and
        // akGodina, numbered by rbrTema.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznOsoba");
        addPrimKey("rbrTema");

        ForeignKey fk = new ForeignKey("fkPrijedlogTemaDiplOrgJed", "prijedlogTemaDipl", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPrijedlogTemaDiplPred", "prijedlogTemaDipl", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // sifSmjer pairs with sifVU here, so the smjer reference uses the same sifVU as the
        // orgJed, studVU and header references.
        fk = new ForeignKey("fkPrijedlogTemaDiplSmjer", "prijedlogTemaDipl", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkPrijedlogTemaDiplStud", "prijedlogTemaDipl", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        // Together with the stud reference above, JMBAG is checked twice: alone against stud, and
        // with sifVU against studVU.
        fk = new ForeignKey("fkPrijedlogTemaDiplStudVU", "prijedlogTemaDipl", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkPrijedlogTemaDiplVOsobaPub", "prijedlogTemaDipl", "VOsobaPub", "vOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // Only sifVU and akGodina go into this reference, so the header has one row per such pair
        // while many proposals can share it.
        fk = new ForeignKey("fkPrijedlogTemaDiplPrijedlogTemaDiplGlava", "prijedlogTemaDipl", "prijedlogTemaDiplGlava", "prijedlogTemaDiplGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
