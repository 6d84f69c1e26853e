/*
 * Declares osobaPdsStud, which links a person, in a given duty, to a student's entry under a
 * five-column key. It has four foreign keys. The pdsTema reference repeats the full five-column
 * key of pdsTema, so it also draws on the non-key columns sifPDSTema, oznJezikRad and
 * paralelniStudij. The constructor registers the name, the columns, the key and then the
 * references.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table osobaPdsStud: one row per oznOsoba, JMBAG, rbrIspis, sifDuznost and sifVU,
 * with a foreign key to each of its duznost, vOsobaPub, pdsTema and
 * studentVUPDS rows.
 */
public class OsobaPdsStudTable extends DbTable {

    public OsobaPdsStudTable() {
        setName("osobaPdsStud");

        // oznOsoba, JMBAG, rbrIspis, sifDuznost and sifVU pass false as the third argument and
        // form the key. sifPDSTema passes true.
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifDuznost", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.CHAR, "potvrdjen", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brojOdluke", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.CHAR, "nazivTeme", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznJezikRad", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));

        // Neither sifPDSTema nor paralelniStudij is in this key, so one person, student, rbrIspis,
        // duty and sifVU combination holds a single theme reference.
        addPrimKey("oznOsoba");
        addPrimKey("JMBAG");
        addPrimKey("rbrIspis");
        addPrimKey("sifDuznost");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkOsobaPdsStudDuznost", "osobaPdsStud", "duznost", "duznost");
        fk.addKeyPair(new KeyPair("sifDuznost", "sifDuznost"));
        addForKey(fk);

        // oznOsoba is both a key column and the single column of the vOsobaPub reference.
        fk = new ForeignKey("fkOsobaPdsStudVOsobaPub", "osobaPdsStud", "VOsobaPub", "vOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // The five pairs follow pdsTema's key order of sifPDSTema, sifVU, JMBAG, oznJezikRad and
        // paralelniStudij. Each name is the same on both sides.
        fk = new ForeignKey("fkOsobaPdsStudPdsTema", "osobaPdsStud", "pdsTema", "pdsTema");
        fk.addKeyPair(new KeyPair("sifPDSTema", "sifPDSTema"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("oznJezikRad", "oznJezikRad"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        // studentVUPDS is matched on sifVU and JMBAG, both of which are key columns here.
        fk = new ForeignKey("fkOsobaPdsStudStudentVUPDS", "osobaPdsStud", "studentVUPDS", "studentVUPDS");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
