/*
 * Builds the DbTable description for w1osobaUstZvanje in its constructor. It sets the table, admin
 * and lock-procedure names, then registers six columns in order. It marks three of those columns
 * as the primary key and declares three foreign keys, each filled with its KeyPair entries before
 * being added.
 */
package isvu.db.table.kadrovska;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class OsobaUstZvanjeTable extends DbTable {

    public OsobaUstZvanjeTable() {
        setName("w1osobaUstZvanje");
        setAdminName("_osobaUstZvanje");
        setTableProperty("lock procedure name", "_3osobaUstZvanje");

        this.addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        this.addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.SMALLINT, "sifZvanje", false, 3, "##0", false));
        this.addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", true, 5, "####0", false));
        this.addDbField(new DbField(Types.DATE, "datumOd", false));
        this.addDbField(new DbField(Types.DATE, "datumDo", true));

        // The key is oznOsoba, sifUstanova and sifZvanje. Neither date column is part of it, so
        // two rows with the same three values but different datumOd would share one key.
        this.addPrimKey("oznOsoba");
        this.addPrimKey("sifUstanova");
        this.addPrimKey("sifZvanje");

        // The fk variable is reused for each of the three foreign keys, and every key gets its
        // pairs before addForKey. Here oznOsoba and sifUstanova map onto the same-named columns in
        // osobaUst.
        ForeignKey fk = new ForeignKey("fkOsobaUstZvanjeOsobaUst", "osobaUstZvanje", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifUstanova", "sifUstanova"));
        this.addForKey(fk);
        
        fk = new ForeignKey("fkOsobaUstZvanjeZvanje", "osobaUstZvanje", "zvanje", "zvanje");
        fk.addKeyPair(new KeyPair("sifZvanje", "sifZvanje"));
        this.addForKey(fk);

        // sifZnanstvenoPodrucje is the only column with a foreign key that is not part of this
        // table's primary key.
        fk = new ForeignKey("fkOsobaUstZvanjeZnanPodrucje", "osobaUstZvanje", "znanstvenoPodrucje", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        this.addForKey(fk);
    }
}
