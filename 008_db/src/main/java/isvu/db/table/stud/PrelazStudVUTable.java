/*
 * Describes prelazStudVU, keyed by JMBAG, sifVU and rbrPrelaz, so one JMBAG and sifVU pair can
 * have many rows, told apart by rbrPrelaz. Of the eleven other columns, sifVUPrel,
 * sifRazStudijVUPrel and sifVrDodPodPrelazVU each feed a foreign key. The key column sifVU feeds
 * three of them. The five foreign keys are built one after another on the reused fk variable.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prelazStudVU: one row per JMBAG, sifVU and rbrPrelaz, with a foreign key to each of its
 * orgJedPrel, orgJed, razStudij, studVU and vrDodPodPrelazVU rows.
 */
public class PrelazStudVUTable extends DbTable {

    public PrelazStudVUTable() {
        setName("prelazStudVU");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrPrelaz", false, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datUpisVUPrel", true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        // sifVUPrel is width 5 with "####0", one digit narrower than sifVU's width 6 with
        // "#####0".
        addDbField(new DbField(Types.INTEGER, "sifVUPrel", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datDiplomPrel", true));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "iskoristioNaVUPrel", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudijVUPrel", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDodPodPrelazVU", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "trajeStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("rbrPrelaz");

        // Both this key and the next point at orgJed's sifOrgJed. Their fourth arguments differ,
        // orgJedPrel here and orgJed below, so the two references to the same table carry separate
        // names.
        ForeignKey fk = new ForeignKey("fkPrelazStudVUOrgJedPrel", "prelazStudVU", "orgJed", "orgJedPrel");
        fk.addKeyPair(new KeyPair("sifVUPrel", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPrelazStudVUOrgJed", "prelazStudVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPrelazStudVURazStudij", "prelazStudVU", "razStudij", "razStudij");
        fk.addKeyPair(new KeyPair("sifRazStudijVUPrel", "sifRazStudij"));
        addForKey(fk);

        // JMBAG and sifVU together point at studVU; they are the first two columns of this table's
        // key, and rbrPrelaz stays local.
        fk = new ForeignKey("fkPrelazStudVUStudVU", "prelazStudVU", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // sifVU appears in this composite reference as well as in the orgJed and studVU ones, so a
        // row's sifVU value has to satisfy all three.
        fk = new ForeignKey("fkPrelazStudVUVrDodPodPrelazVU", "prelazStudVU", "vrDodPodPrelazVU", "vrDodPodPrelazVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifVrDodPodPrelazVU", "sifVrDodPodPrelazVU"));
        addForKey(fk);
    }
}
