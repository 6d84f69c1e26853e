/*
 * Builds the odrzanaNastavaPred table for DbTable in its constructor: five numeric columns, which
 * together form the primary key, and two foreign keys.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table odrzanaNastavaPred: one row per rbrIzvedba, rbrKompIzvPred, sifOdrzanaNastava, sifPred and
 * sifVU, with a foreign key to each of its kompIzvPred and odrzanaNastava rows.
 */
public class OdrzanaNastavaPredTable extends DbTable {

    public OdrzanaNastavaPredTable() {
        setName("odrzanaNastavaPred");

        // Each numeric column pairs a length with a pattern of that many digit places, for example
        // 4 with '###0' and 6 with '#####0'.
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOdrzanaNastava", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifOdrzanaNastava");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        // This key matches three of the primary key columns, sifPred, rbrIzvedba and
        // rbrKompIzvPred, to columns of the same name in kompIzvPred. KeyPair takes this table's
        // column first and the referenced column second.
        ForeignKey fk = new ForeignKey("fkOdrzanaNastavaPredKompIzvPred", "odrzanaNastavaPred", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        fk = new ForeignKey("fkOdrzanaNastavaPredOdrzanaNastava", "odrzanaNastavaPred", "odrzanaNastavaZaVU", "odrzanaNastava");
        fk.addKeyPair(new KeyPair("sifOdrzanaNastava", "sifOdrzanaNastava"));
        addForKey(fk);
    }
}
