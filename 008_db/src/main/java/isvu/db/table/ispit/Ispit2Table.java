/*
 * Describes ispit2, one row per student, subject and exam date, keyed by JMBAG, sifPred and
 * datumRok. The constructor adds twelve columns, sets the key and registers two foreign keys.
 * sifVU is not part of the key, but the studVU key needs it. The ispitGlava key reuses two of the
 * three key columns.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispit2: one row per JMBAG, sifPred and datumRok, with a foreign key to each of its studVU
 * and ispitGlava rows.
 */
public class Ispit2Table extends DbTable {

    public Ispit2Table() {
        setName("ispit2");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", false));
        addDbField(new DbField(Types.CHAR, "ispitPredPovj", true, 40, 0, false));
        // imaOslob is a CHAR of length 1 whose fifth argument is 1, where most CHAR columns here
        // pass 0. The ispitEvid tables declare imaOslob the same way.
        addDbField(new DbField(Types.CHAR, "imaOslob", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzlaz", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "ispitVazi", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "upisObavioSveZaAkGodinaRokPredmet", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaPismeni", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUsmeni", true, 2, "#0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("datumRok");

        ForeignKey fk = new ForeignKey("fkIspit2StudVU", "ispit2", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // Pairs sifPred and datumRok, in that order, with ispitGlava. JMBAG is left out, so many
        // rows here share one ispitGlava row.
        fk = new ForeignKey("fkIspit2IspitGlava", "ispit2", "ispitGlava", "ispitGlava");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);
    }
}
