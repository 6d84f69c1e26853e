/*
 * Declares ogranIstovNastPred in its constructor. Its four-column key is sifOgran plus the
 * sifPred, rbrIzvedba and rbrKompIzvPred triple, and it registers two foreign keys. Of the non-key
 * columns akGodina, rbrElUstNast and oznVrNast, only oznVrNast takes part in a link.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ogranIstovNastPred: one row per sifOgran, sifPred, rbrIzvedba and rbrKompIzvPred, with a foreign key to each of its optKompIzvPred, ogranIstovNast rows.
 */
public class OgranIstovNastPredTable extends DbTable {

    public OgranIstovNastPredTable() {
        setName("ogranIstovNastPred");

        addDbField(new DbField(Types.INTEGER, "sifOgran", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));

        addPrimKey("sifOgran");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");

        // oznVrNast is an ordinary column here but part of the optKompIzvPred primary key. The
        // referenced row therefore depends on it as well as on the three key columns, and the
        // pairs follow that table's key order.
        ForeignKey fk = new ForeignKey("fkOgranIstovNastPredOptKompIzvPred", "ogranIstovNastPred", "optKompIzvPred", "optKompIzvPred");
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkOgranIstovNastPredOgranIstovNast", "ogranIstovNastPred", "ogranIstovNast", "ogranIstovNast");
        fk.addKeyPair(new KeyPair("sifOgran", "sifOgran"));
        addForKey(fk);
    }
}
