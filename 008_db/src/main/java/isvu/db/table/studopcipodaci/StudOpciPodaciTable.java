/*
 * Declares studOpciPodaci, which holds smjer names keyed by sifUpGod. sifUpGod is both the whole
 * key and the only column of the upisGodine reference, so each upisGodine row has at most one row
 * here.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studOpciPodaci: one row per sifUpGod, with a foreign key to each of its
 * upisGodine rows.
 */
public class StudOpciPodaciTable extends DbTable {

    public StudOpciPodaciTable() {
        setName("studOpciPodaci");

        addDbField(new DbField(Types.CHAR, "naziviSmjerova", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));

        // sifUpGod is the sole key column; naziviSmjerova is a 150-character field outside it.
        addPrimKey("sifUpGod");

        ForeignKey fk = new ForeignKey("fkStudOpciPodaciUpisGodine", "studOpciPodaci", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
