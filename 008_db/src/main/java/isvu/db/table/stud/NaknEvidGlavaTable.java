package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table naknEvidGlava: one row per JMBAG and sifVU, with a foreign key to each of its orgJed,
 * stud, razlprestprava and smjer rows.
 */
public class NaknEvidGlavaTable extends DbTable {

    public NaknEvidGlavaTable() {
        setName("naknEvidGlava");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "imeStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "prezStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "mbrStudStari", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifRazlprestprava", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkNaknEvidGlavaOrgJed", "naknEvidGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkNaknEvidGlavaStud", "naknEvidGlava", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkNaknEvidGlavaRazlprestprava", "naknEvidGlava", "razlPrestPrava", "razlprestprava");
        fk.addKeyPair(new KeyPair("sifRazlprestprava", "sifRazlPrestPrava"));
        addForKey(fk);

        fk = new ForeignKey("fkNaknEvidGlavaSmjer", "naknEvidGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
