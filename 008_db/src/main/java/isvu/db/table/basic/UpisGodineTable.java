/*
 * Defines upisGodine in its constructor: fourteen columns, the single key sifUpGod and five
 * foreign keys. Other tables in this package, such as upSmjer, upisGodineRbrElUstNast and
 * upisGodineRbrElUstNastPDS, point at it through sifUpGod.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upisGodine: one row per sifUpGod, with a foreign key to each of its studVU, studStudijVU,
 * centarVU, temeljFinStudij and indUpis rows.
 */
public class UpisGodineTable extends DbTable {

    public UpisGodineTable() {
        setName("upisGodine");

        // The key column passes the literal type code 542734, where every other column uses a
        // java.sql.Types constant. The tables that point here declare their sifUpGod as
        // Types.INTEGER with length 6, so this column's length should be kept in step with theirs.
        addDbField(new DbField(542734, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nacinUpisa", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "obavioSve", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", true, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datUpis", true));
        addDbField(new DbField(Types.INTEGER, "sifPrethUpGod", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "studentGost", true, 40, 0, false));

        addPrimKey("sifUpGod");

        // studVU and studStudijVU share JMBAG and sifVU, and the second key adds paralelniStudij.
        // Both keys therefore have to hold on the same row.
        ForeignKey fk = new ForeignKey("fkUpisGodineStudVU", "upisGodine", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodineStudStudijVU", "upisGodine", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        // oznCentarVU does not pick a centarVU row by itself; it is paired with sifVU.
        fk = new ForeignKey("fkUpisGodineCentarVU", "upisGodine", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodineTemeljFinStudij", "upisGodine", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodineIndUpis", "upisGodine", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);
    }
}
