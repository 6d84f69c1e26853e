package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrDodPodPrelazVUML2: one row per sifVrDodPodPrelazVU, with a foreign key to each of its
 * orgJed rows.
 */
public class VrDodPodPrelazVUML2Table extends DbTable {

    public VrDodPodPrelazVUML2Table() {
        setName("vrDodPodPrelazVUML2");

        addDbField(new DbField(Types.INTEGER, "sifVrDodPodPrelazVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "dodTekstPrelazVUML", true, 40, 0, false));

        addPrimKey("sifVrDodPodPrelazVU");

        ForeignKey fk = new ForeignKey("fkVrDodPodPrelazVUML2OrgJed", "vrDodPodPrelazVUML2", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
