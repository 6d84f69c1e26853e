package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of odrzanaNastavaPred that its wrappers and their callers use, keyed by rbrIzvedba,
 * rbrKompIzvPred, sifOdrzanaNastava, sifPred and sifVU; each parent (kompIzvPred and
 * odrzanaNastava) is reached through its own foreign key.
 */
public class OdrzanaNastavaPredTable extends DbTable {

    public OdrzanaNastavaPredTable() {
        setName("odrzanaNastavaPred");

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
