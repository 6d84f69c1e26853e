/*
 * Defines upisGodineRbrElUstNastPDS in its constructor. The primary key is rbrElUstNast and
 * sifUpGod, one foreign key goes to upisGodine and a composite one goes to izvorFinVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upisGodineRbrElUstNastPDS: one row per rbrElUstNast and sifUpGod, with a foreign key to
 * each of its izvorFinVU and upisGodine rows.
 */
public class UpisGodineRbrElUstNastPDSTable extends DbTable {

    public UpisGodineRbrElUstNastPDSTable() {
        setName("upisGodineRbrElUstNastPDS");

        // Length 1 with pattern "0" leaves one digit, 0 to 9, for each sifUpGod. oznElUstNast is
        // an ordinary column here, while in upisGodineRbrElUstNast it is part of the key.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzvorFin", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "obavioSve", true, 1, 1, false));
        // DATE columns use the short constructor that takes only the type, the name and the
        // boolean, with no length or pattern.
        addDbField(new DbField(Types.DATE, "datUpis", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("rbrElUstNast");
        addPrimKey("sifUpGod");

        // Both sifIzvorFin and sifVU are needed to pick an izvorFinVU row, and neither of them
        // belongs to this table's primary key.
        ForeignKey fk = new ForeignKey("fkUpisGodineRbrElUstNastPDSIzvorFinVU", "upisGodineRbrElUstNastPDS", "izvorFinVU", "izvorFinVU");
        fk.addKeyPair(new KeyPair("sifIzvorFin", "sifIzvorFin"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodineRbrElUstNastPDSUpisGodine", "upisGodineRbrElUstNastPDS", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
