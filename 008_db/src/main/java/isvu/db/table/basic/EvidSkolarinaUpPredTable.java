/*
 * Declares evidSkolarinaUpPred with a six-column primary key and three foreign keys to upisGodine,
 * kompIzvPred and statUpPred. It also holds descriptive text columns, a timestamp and a decimal
 * amount.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table evidSkolarinaUpPred: one row per sifTranUpPred, sifUpGod, sifPred, rbrIzvedba,
 * rbrKompIzvPred and rbrElUstNast, with a foreign key to each of its upisGodine, kompIzvPred and
 * statUpPred rows.
 */
public class EvidSkolarinaUpPredTable extends DbTable {

    public EvidSkolarinaUpPredTable() {
        setName("evidSkolarinaUpPred");

        addDbField(new DbField(Types.INTEGER, "sifTranUpPred", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        // rbrElUstNast is one digit wide with pattern "0". It is part of the key but of no
        // constraint, as is sifTranUpPred.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // sifStatUpPred is outside the key, yet it alone drives the statUpPred constraint below.
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nacUpPred", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oslPolaganja", true, 40, 0, false));
        addDbField(new DbField(Types.TIMESTAMP, "datumEvidencije", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "vrTran", true, 40, 0, false));
        // iznDuguje is declared with 10 and 2 before its pattern, and the pattern "######0.00"
        // always shows two digits after the point, matching the 2.
        addDbField(new DbField(Types.DECIMAL, "iznDuguje", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "operacija", true, 40, 0, false));

        addPrimKey("sifTranUpPred");
        addPrimKey("sifUpGod");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("rbrElUstNast");

        ForeignKey fk = new ForeignKey("fkEvidSkolarinaUpisGodine", "evidSkolarinaUpPred", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);

        // kompIzvPred is matched on three columns at once, so sifPred, rbrIzvedba and
        // rbrKompIzvPred must together name one kompIzvPred row.
        fk = new ForeignKey("fkEvidSkolarinaKompIzvPred", "evidSkolarinaUpPred", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        fk = new ForeignKey("fkEvidSkolarinaStatUpPred", "evidSkolarinaUpPred", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);
    }
}
