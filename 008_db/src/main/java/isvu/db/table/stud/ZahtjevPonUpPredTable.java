/*
 * Describes zahtjevPonUpPred: nine columns and a six-column primary key that begins with JMBAG and
 * sifVU. It has a foreign key to pred on sifPred and one to studVU on JMBAG and sifVU.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zahtjevPonUpPred: one row per JMBAG, sifVU, akGodina, rbrElUstNast, sifPred and
 * rbrIzvedba, with a foreign key to each of its pred, studVU rows.
 */
public class ZahtjevPonUpPredTable extends DbTable {

    public ZahtjevPonUpPredTable() {
        setName("zahtjevPonUpPred");

        // The first two key columns also form the whole studVU key, so each row is matched to a
        // studVU row. The other four key columns tell rows for the same JMBAG and sifVU apart.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisRbrSemestar", true, 255, 0, false));
        addDbField(new DbField(Types.DATE, "datumUpisa", true));
        addDbField(new DbField(Types.INTEGER, "brojPropustIspit", true, 2, "#0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");

        // pred is reached through sifPred alone, without sifVU, even though sifVU is part of this
        // table's key.
        ForeignKey fk = new ForeignKey("fkZahtjevPonUpPredPred", "zahtjevPonUpPred", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkZahtjevPonUpPredStudVU", "zahtjevPonUpPred", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
