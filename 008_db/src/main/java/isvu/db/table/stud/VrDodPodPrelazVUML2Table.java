/*
 * Describes the table named vrDodPodPrelazVU, although the class and constraint names carry ML2.
 * It has three columns, a primary key of sifVU and sifVrDodPodPrelazVU, and one foreign key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrDodPodPrelazVU: one row per sifVU and sifVrDodPodPrelazVU, with a foreign key to each of
 * its orgJed rows.
 */
public class VrDodPodPrelazVUML2Table extends DbTable {

    public VrDodPodPrelazVUML2Table() {
        setName("vrDodPodPrelazVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDodPodPrelazVU", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "dodTekstPrelazVUML", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifVrDodPodPrelazVU");

        // The key reaches orgJed by pairing this table's sifVU with orgJed's sifOrgJed, so each
        // sifVU value is matched against an orgJed row.
        ForeignKey fk = new ForeignKey("fkVrDodPodPrelazVUML2OrgJed", "vrDodPodPrelazVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
