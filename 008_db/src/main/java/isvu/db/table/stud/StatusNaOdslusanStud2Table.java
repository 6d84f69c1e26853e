/*
 * Declares statusNaOdslusanStud2 with seven key columns and one optional date, datPromStat. The
 * two foreign keys split the key. JMBAG and sifVU go to studVU, and the other six columns, again
 * including sifVU, go to statusNaOdslusanStudGlava. The studVU row and the head row must therefore
 * agree on sifVU.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table statusNaOdslusanStud2: one row per rbrIzvedba, rbrKompIzvPred, sifPred, sifVU, JMBAG,
 * akGodina and rbrElUstNast, with a foreign key to each of its studVU and
 * statusNaOdslusanStudGlava rows.
 */
public class StatusNaOdslusanStud2Table extends DbTable {

    public StatusNaOdslusanStud2Table() {
        setName("statusNaOdslusanStud2");

        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // rbrElUstNast is declared with length 1 and pattern 0, so it holds a single digit.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.DATE, "datPromStat", true));

        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");

        // Matches the student on JMBAG together with sifVU, not on JMBAG alone.
        ForeignKey fk = new ForeignKey("fkStatusNaOdslusanStud2StudVU", "statusNaOdslusanStud2", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // Six pairs cover every key column except JMBAG. One head row thus covers all students
        // with the same akGodina, rbrElUstNast, rbrIzvedba, sifPred, rbrKompIzvPred and sifVU.
        fk = new ForeignKey("fkStatusNaOdslusanStud2StatusNaOdslusanStudGlava", "statusNaOdslusanStud2", "statusNaOdslusanStudGlava", "statusNaOdslusanStudGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
