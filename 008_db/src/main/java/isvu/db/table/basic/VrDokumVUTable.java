/*
 * Declares vrDokumVU with a four-column primary key and five foreign keys, built one after another
 * in the reused fk variable. Each ForeignKey gets all its key pairs before addForKey takes it, and
 * only then is fk pointed at a new object.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrDokumVU: one row per sifDuznost1, sifDuznost2, sifVU and sifVrDokum, with a foreign key
 * to each of its orgJed, duznost1, duznost2, vrDokum and paramVU rows.
 */
public class VrDokumVUTable extends DbTable {

    public VrDokumVUTable() {
        setName("vrDokumVU");

        // The four primary-key columns are the only ones passed false as the third argument;
        // datumOd and the two CHAR columns get true.
        addDbField(new DbField(Types.INTEGER, "sifDuznost1", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifDuznost2", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", false, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.CHAR, "predBrojVrDokum", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "temeljVrDokum", true, 40, 0, false));

        addPrimKey("sifDuznost1");
        addPrimKey("sifDuznost2");
        addPrimKey("sifVU");
        addPrimKey("sifVrDokum");

        // sifVU feeds two foreign keys: this one to orgJed's sifOrgJed, and the last one to
        // paramVU's sifVU. One value must therefore satisfy both targets.
        ForeignKey fk = new ForeignKey("fkVrDokumVUOrgJed", "vrDokumVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // duznost is referenced twice. The two constraints differ in their name, their source
        // column, and their fourth argument, duznost1 versus duznost2.
        fk = new ForeignKey("fkVrDokumVUDuznost1", "vrDokumVU", "duznost", "duznost1");
        fk.addKeyPair(new KeyPair("sifDuznost1", "sifDuznost"));
        addForKey(fk);

        fk = new ForeignKey("fkVrDokumVUDuznost2", "vrDokumVU", "duznost", "duznost2");
        fk.addKeyPair(new KeyPair("sifDuznost2", "sifDuznost"));
        addForKey(fk);

        fk = new ForeignKey("fkVrDokumVUVrDokum", "vrDokumVU", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);

        fk = new ForeignKey("fkVrDokumVUParamVU", "vrDokumVU", "paramVU", "paramVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
