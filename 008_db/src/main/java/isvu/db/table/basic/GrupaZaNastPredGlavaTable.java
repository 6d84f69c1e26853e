/*
 * Declares grupaZaNastPredGlava with a six-column key and three foreign keys. Between them, the
 * foreign keys cover every key column: sifVU through orgJed and the other five through the
 * kompIzvPred and kompIzvPredAkGod links.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table grupaZaNastPredGlava: one row per sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina and
 * rbrElUstNast, with a foreign key to each of its kompIzvPred, kompIzvPredAkGod and orgJed rows.
 */
public class GrupaZaNastPredGlavaTable extends DbTable {

    public GrupaZaNastPredGlavaTable() {
        setName("grupaZaNastPredGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));

        addPrimKey("sifVU");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");

        // kompIzvPred is matched on sifPred, rbrIzvedba and rbrKompIzvPred.
        ForeignKey fk = new ForeignKey("fkGrupaZNPGlavaKompIzvPred", "grupaZaNastPredGlava", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        // This constraint repeats those three columns and adds akGodina and rbrElUstNast. The same
        // values are therefore checked against two tables, and a change to any of them must hold
        // in both.
        fk = new ForeignKey("fkGrupaZaNastPredKompIzvPredAkGod", "grupaZaNastPredGlava", "kompIzvPredAkGod", "kompIzvPredAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);

        // sifVU appears in no other constraint here and is matched against orgJed's sifOrgJed.
        fk = new ForeignKey("fkGrupaZNPGlavaOrgJed", "grupaZaNastPredGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
