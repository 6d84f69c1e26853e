/*
 * Declares studRaspUsmeni, matching studRaspPismeni field for field, with sifTerminUsmeni and the
 * terminUsmeni table in place of their Pismeni counterparts.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studRaspUsmeni: one row per JMBAG, sifTerminUsmeni and sifPred, with a foreign key to each
 * of its ispit and terminUsmeni rows.
 */
public class StudRaspUsmeniTable extends DbTable {

    public StudRaspUsmeniTable() {
        setName("studRaspUsmeni");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifTerminUsmeni", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        // datumRok is flagged true and outside the primary key, but the ispit key below needs it
        // alongside JMBAG and sifPred.
        addDbField(new DbField(Types.DATE, "datumRok", true));

        addPrimKey("JMBAG");
        addPrimKey("sifTerminUsmeni");
        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkStudRaspUsmeniIspit", "studRaspUsmeni", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        // terminUsmeni is reached through sifTerminUsmeni alone, the one key column not shared
        // with the ispit key.
        fk = new ForeignKey("fkStudRaspUsmeniTerminUsmeni", "studRaspUsmeni", "terminUsmeni", "terminUsmeni");
        fk.addKeyPair(new KeyPair("sifTerminUsmeni", "sifTerminUsmeni"));
        addForKey(fk);
    }
}
