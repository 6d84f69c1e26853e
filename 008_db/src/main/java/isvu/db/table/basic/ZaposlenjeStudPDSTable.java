/*
 * Declares the zaposlenjeStudPDS table: one row per sifUstanova and JMBAG, with godinaOd,
 * godinaDo, statOsobaUst and sifOrgJed. JMBAG is tied to studPDS and sifOrgJed to orgJed.
 * sifUstanova is a key column but has no foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zaposlenjeStudPDS: one row per sifUstanova and JMBAG, with a foreign key to each of its
 * orgJed and studPDS rows.
 */
public class ZaposlenjeStudPDSTable extends DbTable {

    public ZaposlenjeStudPDSTable() {
        setName("zaposlenjeStudPDS");

        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        // godinaDo and godinaOd are declared as CHAR columns, not numeric ones, so their values
        // are stored and compared as text.
        addDbField(new DbField(Types.CHAR, "godinaDo", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "godinaOd", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "statOsobaUst", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));

        addPrimKey("sifUstanova");
        addPrimKey("JMBAG");

        // sifOrgJed is outside the primary key, so one sifUstanova and JMBAG pair can point at any
        // orgJed row.
        ForeignKey fk = new ForeignKey("fkZaposlenjeStudPDSOrgJed", "zaposlenjeStudPDS", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkZaposlenjeStudPDSStudPDS", "zaposlenjeStudPDS", "studPDS", "studPDS");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
