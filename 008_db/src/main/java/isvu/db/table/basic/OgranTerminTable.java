/*
 * Declares ogranTermin in its constructor: numbered rows under a sifPravilo, each holding rbrDan,
 * vrijemeOd and trajanje outside the key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ogranTermin: one row per sifPravilo and rbrOgranTermin (a term of a timetable rule), with a foreign key to its praviloRasp row.
 */
public class OgranTerminTable extends DbTable {

    public OgranTerminTable() {
        setName("ogranTermin");

        addDbField(new DbField(Types.INTEGER, "sifPravilo", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOgranTermin", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrDan", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "vrijemeOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "trajanje", true, 2, "#0", false));

        // The key of sifPravilo and rbrOgranTermin lets one sifPravilo hold at most one row per
        // rbrOgranTermin.
        addPrimKey("sifPravilo");
        addPrimKey("rbrOgranTermin");

        // The other ogran tables match praviloRasp on five columns, but this link pairs only
        // sifPravilo with praviloRasp.sifPravilo.
        ForeignKey fk = new ForeignKey("fkOgranTerminPraviloRasp", "ogranTermin", "praviloRasp", "praviloRasp");
        fk.addKeyPair(new KeyPair("sifPravilo", "sifPravilo"));
        addForKey(fk);
    }
}
