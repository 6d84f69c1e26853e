/*
 * Declares ogranDvorana in its constructor. Every column belongs to the six-column primary key, so
 * a row records nothing but the pairing of a praviloRasp rule with a dvorana. OgranOsobaTable and
 * OgranPredTable use the same first five key columns and the same praviloRasp link.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ogranDvorana: one row per sifVU, akGodina, oznElUstNast, rbrElUstNast, sifPravilo and sifDvorana, with a foreign key to each of its dvorana, praviloRasp rows.
 */
public class OgranDvoranaTable extends DbTable {

    public OgranDvoranaTable() {
        setName("ogranDvorana");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        // oznElUstNast and rbrElUstNast are both declared one wide; rbrElUstNast uses the
        // single-character mask 0.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifPravilo", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", false, 6, "#####0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifPravilo");
        addPrimKey("sifDvorana");

        ForeignKey fk = new ForeignKey("fkOgranDvoranaDvorana", "ogranDvorana", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        // The first five key columns pair one to one with praviloRasp, so the rule is found by
        // sifVU, akGodina, oznElUstNast, rbrElUstNast and sifPravilo together, not by sifPravilo
        // alone.
        fk = new ForeignKey("fkOgranDvoranaPraviloRasp", "ogranDvorana", "praviloRasp", "praviloRasp");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("sifPravilo", "sifPravilo"));
        addForKey(fk);
    }
}
