/*
 * Declares studRaspPismeni with three key columns plus datumRok, and two foreign keys. The ispit
 * key and the terminPismeni key split the columns between them, sharing none except through the
 * primary key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studRaspPismeni: one row per JMBAG, sifTerminPismeni and sifPred, with a foreign key to
 * each of its ispit and terminPismeni rows.
 */
public class StudRaspPismeniTable extends DbTable {

    public StudRaspPismeniTable() {
        setName("studRaspPismeni");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifTerminPismeni", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        // datumRok is outside the primary key and flagged true, yet it is one of the three columns
        // of the ispit key.
        addDbField(new DbField(Types.DATE, "datumRok", true));

        addPrimKey("JMBAG");
        addPrimKey("sifTerminPismeni");
        addPrimKey("sifPred");

        // JMBAG, sifPred and datumRok pair with like-named columns in ispit; sifTerminPismeni goes
        // only to terminPismeni.
        ForeignKey fk = new ForeignKey("fkStudRaspPismeniIspit", "studRaspPismeni", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkStudRaspPismeniTerminPismeni", "studRaspPismeni", "terminPismeni", "terminPismeni");
        fk.addKeyPair(new KeyPair("sifTerminPismeni", "sifTerminPismeni"));
        addForKey(fk);
    }
}
