/*
 * Declares the odrzanaNastavaStud table for DbTable: five columns, a two-column primary key and
 * two foreign keys. Each key column is also the only column of one of the foreign keys.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table odrzanaNastavaStud: one row per JMBAG and sifOdrzanaNastava, with a
 * foreign key to each of its odrzanaNastava and studOP rows.
 */
public class OdrzanaNastavaStudTable extends DbTable {

    public OdrzanaNastavaStudTable() {
        setName("odrzanaNastavaStud");

        addDbField(new DbField(Types.INTEGER, "sifOdrzanaNastava", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "brSatiPrisutan", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznRazlog", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));

        // The primary key calls list JMBAG first, which is the reverse of the column order above.
        addPrimKey("JMBAG");
        addPrimKey("sifOdrzanaNastava");

        // Each of the two key columns carries one foreign key, so a row is linked both to an
        // odrzanaNastavaZaVU row and to a studOP row.
        ForeignKey fk = new ForeignKey("fkOdrzanaNastavaStudOdrzanaNastava", "odrzanaNastavaStud", "odrzanaNastavaZaVU", "odrzanaNastava");
        fk.addKeyPair(new KeyPair("sifOdrzanaNastava", "sifOdrzanaNastava"));
        addForKey(fk);

        fk = new ForeignKey("fkOdrzanaNastavaStudStudOP", "odrzanaNastavaStud", "studOP", "studOP");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
