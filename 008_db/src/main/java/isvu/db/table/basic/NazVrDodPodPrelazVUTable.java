/*
 * Registers nazVrDodPodPrelazVU: a two-column parent code, a language and one text column of width
 * 255. It adds foreign keys to vrDodPodPrelazVU and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazVrDodPodPrelazVU: the texts of a vrDodPodPrelazVU row in each language (oznJezik).
 */
public class NazVrDodPodPrelazVUTable extends DbTable {

    public NazVrDodPodPrelazVUTable() {
        setName("nazVrDodPodPrelazVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDodPodPrelazVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "dodTekstPrelazVU", true, 255, 0, false));

        // The key needs sifVU as well as sifVrDodPodPrelazVU. So the same sifVrDodPodPrelazVU
        // value under two sifVU values gives separate text rows.
        addPrimKey("sifVU");
        addPrimKey("sifVrDodPodPrelazVU");
        addPrimKey("oznJezik");

        // sifVU and sifVrDodPodPrelazVU go into one key, so they are matched against the parent
        // row as a pair.
        ForeignKey fk = new ForeignKey("fkNazVrDodPodPrelazVUVrDodPodPrelazVU", "nazVrDodPodPrelazVU", "vrDodPodPrelazVU", "vrDodPodPrelazVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifVrDodPodPrelazVU", "sifVrDodPodPrelazVU"));
        addForKey(fk);
        fk = new ForeignKey("fkNazVrDodPodPrelazVUJezik", "nazVrDodPodPrelazVU", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
