/*
 * Declares table rok, keyed by sifPred and datumRok, so one pred can have any number of rows as
 * long as their datumRok values differ. rokObavijest refers to rows here by that same pair.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rok: one row per sifPred and datumRok, with a foreign key to each of its pred and vrstaRok
 * rows.
 */
public class RokTable extends DbTable {

    public RokTable() {
        setName("rok");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", false));
        addDbField(new DbField(Types.CHAR, "oznZakljuc", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznPismeni", true, 10, 0, true));
        // Both TIMESTAMP columns use the same argument list as vrijemeObjava in rokObavijest, with
        // null in place of a length.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeOdjavaDo", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePrijavaDo", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "objavRezultatPismeni", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisRok", true, 255, 0, false));

        addPrimKey("sifPred");
        addPrimKey("datumRok");

        ForeignKey fk = new ForeignKey("fkRokPred", "rok", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // oznVrstaRok is not part of the key, and this link checks it against vrstaRok.
        fk = new ForeignKey("fkRokVrstaRok", "rok", "vrstaRok", "vrstaRok");
        fk.addKeyPair(new KeyPair("oznVrstaRok", "oznVrstaRok"));
        addForKey(fk);
    }
}
