/*
 * Describes a table keyed by one code column, holding sifVU, year, semester columns, a maximum
 * count and two descriptions. Two foreign keys use oznElUstNast, one paired with sifVU toward
 * elUstNastVU and one with rbrElUstNast toward rbrElUstNast.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ogranIstovNast: a limit on how many classes of the listed subjects may run at the same time in a semester, with foreign keys to its elUstNastVU and rbrElUstNast rows.
 */
public class OgranIstovNastTable extends DbTable {

    public OgranIstovNastTable() {
        setName("ogranIstovNast");

        // The key column's type is the number 542734, as for the other single-key raspored tables,
        // not a java.sql.Types constant.
        addDbField(new DbField(542734, "sifOgran", false, 4, "###0", false));
        // Every column after the key is built with true as the third argument.
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 4, "###0", false));
        // maxBrojIstovNast has width 3 and the pattern "##0".
        addDbField(new DbField(Types.SMALLINT, "maxBrojIstovNast", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisOgran", true, 255, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisRbrSemestar", true, 255, 0, false));

        // Only the code is the key, so several limits may exist for the same sifVU, year and
        // semester.
        addPrimKey("sifOgran");

        // The first name in each KeyPair is this table's column and the second is the target's,
        // and here both names match.
        ForeignKey fk = new ForeignKey("fkOgranIstovNastElUstNastVU", "ogranIstovNast", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // akGodina, akGodina2 and the two descriptions take part in no foreign key.
        fk = new ForeignKey("fkOgranIstovNastRbrElUstNast", "ogranIstovNast", "rbrElUstNast", "rbrElUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
