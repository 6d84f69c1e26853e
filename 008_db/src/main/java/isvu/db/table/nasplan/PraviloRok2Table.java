/*
 * Builds the praviloRok2 table for DbTable: seven columns, the single-column primary key
 * sifPraviloRok, and two foreign keys of two columns each.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloRok2: one row per sifPraviloRok, with a foreign key to each of its rok2 and
 * centarVU rows.
 */
public class PraviloRok2Table extends DbTable {

    public PraviloRok2Table() {
        setName("praviloRok2");

        addDbField(new DbField(542734, "sifPraviloRok", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));

        addPrimKey("sifPraviloRok");

        // Both foreign keys use only columns outside the primary key, all declared with true as
        // their third argument. sifPred with datumRok matches the two key columns of rok2, and
        // sifVU with oznCentarVU matches columns of centarVU.
        ForeignKey fk = new ForeignKey("fkPraviloRok2Rok2", "praviloRok2", "rok2", "rok2");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        // Both pairs in this key keep the same column name on each side.
        fk = new ForeignKey("fkPraviloRok2CentarVU", "praviloRok2", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);
    }
}
