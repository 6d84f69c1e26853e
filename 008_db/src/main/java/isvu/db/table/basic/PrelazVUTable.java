/*
 * Builds prelazVU with fourteen columns and a six-column primary key, then registers five foreign
 * keys. Every key column except sifVUPrel takes part in at least one reference. None of the eight
 * non-key columns appears in any reference, so the key alone links a row to upisGodine, orgJed,
 * studVU, elUstNast and vrDodPodPrelazVUML2.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prelazVU: one row per sifVU, JMBAG, oznElUstNast, sifUpGod, sifVUPrel and
 * sifVrDodPodPrelazVU, with a foreign key to each of its upisGodine, orgJed, studVU, elUstNast and
 * vrDodPodPrelazVU rows.
 */
public class PrelazVUTable extends DbTable {

    public PrelazVUTable() {
        setName("prelazVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 4, "###0", false));
        // sifVUPrel is part of the key but of no foreign key, so this table ties its values to no
        // other table.
        addDbField(new DbField(Types.INTEGER, "sifVUPrel", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDodPodPrelazVU", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datDiplomPrel", true));
        addDbField(new DbField(Types.DATE, "datUpisVUPrel", true));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "iskoristioNaVUPrel", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "trajeStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "dodTekstPrelazVUML", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("oznElUstNast");
        addPrimKey("sifUpGod");
        addPrimKey("sifVUPrel");
        addPrimKey("sifVrDodPodPrelazVU");

        ForeignKey fk = new ForeignKey("fkPrelazVUUpisGodine", "prelazVU", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);

        // sifVU takes part in two references. Here it maps to orgJed's sifOrgJed, and below it
        // pairs with JMBAG for studVU, so a row's sifVU has to satisfy both.
        fk = new ForeignKey("fkPrelazVUOrgJed", "prelazVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // JMBAG appears only in this reference, and only together with sifVU, so a student is
        // checked against studVU and not against a separate student table.
        fk = new ForeignKey("fkPrelazVUStudVU", "prelazVU", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkPrelazVUElUstNast", "prelazVU", "elUstNast", "elUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);

        // The referenced table is vrDodPodPrelazVUML2, while the fourth argument and the key's
        // name use vrDodPodPrelazVU.
        fk = new ForeignKey("fkPrelazVUVrDodPodPrelazVU", "prelazVU", "vrDodPodPrelazVUML2", "vrDodPodPrelazVU");
        fk.addKeyPair(new KeyPair("sifVrDodPodPrelazVU", "sifVrDodPodPrelazVU"));
        addForKey(fk);
    }
}
