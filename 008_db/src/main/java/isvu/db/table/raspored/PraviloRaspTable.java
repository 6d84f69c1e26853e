/*
 * Describes a table keyed by one code column that holds sifVU, year, semester columns and a rule
 * description. Two foreign keys both use oznElUstNast. One pairs it with sifVU toward elUstNastVU,
 * and the other with rbrElUstNast toward rbrElUstNast.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloRasp: a rule the timetable of a semester of an academic year keeps, with foreign keys to its elUstNastVU and rbrElUstNast rows.
 */
public class PraviloRaspTable extends DbTable {

    public PraviloRaspTable() {
        setName("praviloRasp");

        // The key column's type is the number 542734, like the other single-key raspored tables,
        // not a java.sql.Types constant.
        addDbField(new DbField(542734, "sifPravilo", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisPravila", true, 255, 0, false));

        // Only the code is the key, so one semester can hold any number of rules.
        addPrimKey("sifPravilo");

        // akGodina belongs to no foreign key.
        ForeignKey fk = new ForeignKey("fkPraviloRaspElUstNastVU", "praviloRasp", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // oznElUstNast is in both keys, so one value has to fit both parent tables.
        fk = new ForeignKey("fkPraviloRaspRbrElUstNast", "praviloRasp", "rbrElUstNast", "rbrElUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
