/*
 * Describes studOP, keyed by the pair JMBAG and sifVU, so one JMBAG can appear once for each
 * sifVU. Both foreign keys map columns across different names. The birth-place pair oznDrzavaRodj
 * and postOznRodj maps to oznDrzava and postOzn in mjesto, and sifVU maps to sifOrgJed in orgJed.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studOP: one row per JMBAG and sifVU, with a foreign key to each of its mjesto and orgJed
 * rows.
 */
public class StudOPTable extends DbTable {

    public StudOPTable() {
        setName("studOP");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "prezStud", false, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "imeStud", false, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "JMBG", true, 13, 0, false));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        addDbField(new DbField(Types.CHAR, "oznDrzavaRodj", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOznRodj", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkStudOPMjesto", "studOP", "mjesto", "mjesto");
        // Both pairs sit in one foreign key, so the match in mjesto uses the country and postal
        // code together rather than either one alone.
        fk.addKeyPair(new KeyPair("oznDrzavaRodj", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOznRodj", "postOzn"));
        addForKey(fk);

        fk = new ForeignKey("fkStudOPOrgJed", "studOP", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
