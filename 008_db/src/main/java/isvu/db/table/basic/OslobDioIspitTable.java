/*
 * Describes oslobDioIspit: eight columns, five of which form the composite primary key, and three
 * foreign keys to pred, studVU and ocjena. Rows are unique per combination of sifPred, JMBAG,
 * akGodina, sifVU and oznVrOslob. The same JMBAG and sifPred may therefore have several rows that
 * differ only in akGodina or oznVrOslob.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table oslobDioIspit (a view of oslobDioIspit2): one row per sifPred, JMBAG, akGodina, sifVU and oznVrOslob, with a foreign key to each of its pred, studVU, ocjena rows.
 */
public class OslobDioIspitTable extends DbTable {

    public OslobDioIspitTable() {
        setName("oslobDioIspit");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrOslob", false, 10, 0, true));
        // Apart from datumDeaktiviranja, sifOcjena is the only non-key column with true as the
        // third argument. It feeds the ocjena foreign key below.
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", true, 3, "##0", false));
        // The DATE columns use the two-argument DbField constructor, with no width or pattern.
        addDbField(new DbField(Types.DATE, "datumAktiviranja", false));
        addDbField(new DbField(Types.DATE, "datumDeaktiviranja", true));

        addPrimKey("sifPred");
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("sifVU");
        addPrimKey("oznVrOslob");

        ForeignKey fk = new ForeignKey("fkOslobDioIspitPred", "oslobDioIspit", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // studVU is matched on JMBAG and sifVU together. akGodina and sifPred play no part in this
        // key.
        fk = new ForeignKey("fkOslobDioIspitStudVU", "oslobDioIspit", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkOslobDioIspitOcjena", "oslobDioIspit", "ocjena", "ocjena");
        fk.addKeyPair(new KeyPair("sifOcjena", "sifOcjena"));
        addForKey(fk);
    }
}
