package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prelazStudVU: one row per rbrPrelaz, sifVUPrel, JMBAG, sifRazStudijVUPrel, sifVU,
 * sifVrDodPodPrelazVU and oznElUstNast, with a foreign key to each of its orgJedPrel, orgJed,
 * razStudij, studVU and vrDodPodPrelazVU rows.
 */
public class PrelazStudVUTable extends DbTable {

    public PrelazStudVUTable() {
        setName("prelazStudVU");

        addDbField(new DbField(Types.SMALLINT, "rbrPrelaz", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVUPrel", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudijVUPrel", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDodPodPrelazVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.DATE, "datUpisVUPrel", true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datDiplomPrel", true));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "iskoristioNaVUPrel", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "trajeStudij", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifUpGodVrDodPodPrelazVU", true, 6, "#####0", false));

        addPrimKey("rbrPrelaz");
        addPrimKey("sifVUPrel");
        addPrimKey("JMBAG");
        addPrimKey("sifRazStudijVUPrel");
        addPrimKey("sifVU");
        addPrimKey("sifVrDodPodPrelazVU");
        addPrimKey("oznElUstNast");

        ForeignKey fk = new ForeignKey("fkPrelazStudVUOrgJedPrel", "prelazStudVU", "orgJed", "orgJedPrel");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPrelazStudVUOrgJed", "prelazStudVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPrelazStudVURazStudij", "prelazStudVU", "razStudij", "razStudij");
        fk.addKeyPair(new KeyPair("sifRazStudijVUPrel", "sifRazStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkPrelazStudVUStudVU", "prelazStudVU", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkPrelazStudVUVrDodPodPrelazVU", "prelazStudVU", "prelazVU", "vrDodPodPrelazVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifUpGodVrDodPodPrelazVU", "sifUpGod"));
        fk.addKeyPair(new KeyPair("sifVUPrel", "sifVUPrel"));
        fk.addKeyPair(new KeyPair("sifVrDodPodPrelazVU", "sifVrDodPodPrelazVU"));
        addForKey(fk);
    }
}
