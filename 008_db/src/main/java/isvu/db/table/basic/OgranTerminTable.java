package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ogranTermin: one row per sifVU, akGodina, oznElUstNast, rbrElUstNast, sifPravilo and rbrOgranTermin, with a foreign key to each of its praviloRasp rows.
 */
public class OgranTerminTable extends DbTable {

    public OgranTerminTable() {
        setName("ogranTermin");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifPravilo", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOgranTermin", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrDan", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "vrijemeOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "trajanje", true, 2, "#0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifPravilo");
        addPrimKey("rbrOgranTermin");

        ForeignKey fk = new ForeignKey("fkOgranTerminPraviloRasp", "ogranTermin", "praviloRasp", "praviloRasp");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("sifPravilo", "sifPravilo"));
        addForKey(fk);
    }
}
