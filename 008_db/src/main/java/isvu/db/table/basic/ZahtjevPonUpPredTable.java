package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zahtjevPonUpPred: one row per JMBAG, sifVU, akGodina, sifPred, rbrIzvedba and rbrElUstNast,
 * with a foreign key to each of its izvPred, pred and studVU rows.
 */
public class ZahtjevPonUpPredTable extends DbTable {

    public ZahtjevPonUpPredTable() {
        setName("zahtjevPonUpPred");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "brojPropustIspit", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumUpisa", true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");

        ForeignKey fk = new ForeignKey("fkZahtjevPonUpPredIzvPred", "zahtjevPonUpPred", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);

        fk = new ForeignKey("fkZahtjevPonUpPredPred", "zahtjevPonUpPred", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkZahtjevPonUpPredStudVU", "zahtjevPonUpPred", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
