package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvKolizija: one row per sifDozvKolizija, with a foreign key to each of its elUstNastVU, rbrElUstNastWr rows.
 */
public class DozvKolizijaTable extends DbTable {

    public DozvKolizijaTable() {
        setName("dozvKolizija");

        addDbField(new DbField(Types.INTEGER, "sifDozvKolizija", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "tipDozvKolizija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisDozvKolizija", true, 150, 0, false));

        addPrimKey("sifDozvKolizija");

        ForeignKey fk = new ForeignKey("fkDozvKolizijaElUstNastVU", "dozvKolizija", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkDozvKolizijaRbrElUstNastWr", "dozvKolizija", "rbrElUstNast", "rbrElUstNastWr");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
