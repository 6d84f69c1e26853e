/*
 * Declares statusNaOdslusanStudGlava with a six-column key and three foreign keys. kompIzvPred is
 * matched on three of the columns. kompIzvPredAkGod is matched on those same three plus akGodina
 * and rbrElUstNast. sifVU is matched to orgJed's sifOrgJed. Every key column takes part in at
 * least one of these references.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table statusNaOdslusanStudGlava: one row per akGodina, rbrElUstNast, rbrIzvedba, rbrKompIzvPred,
 * sifPred and sifVU, with a foreign key to each of its kompIzvPred, orgJed and kompIzvPredAkGod
 * rows.
 */
public class StatusNaOdslusanStudGlavaTable extends DbTable {

    public StatusNaOdslusanStudGlavaTable() {
        setName("statusNaOdslusanStudGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // rbrIzvedba and rbrKompIzvPred are width 2 with pattern #0, the same as in
        // statusNaOdslusanStud.
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "opisRbrSemestar", true, 255, 0, false));

        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        // A row must match both kompIzvPred and kompIzvPredAkGod. The second list repeats the
        // first three pairs and adds akGodina and rbrElUstNast, so it narrows the same entry by
        // those two columns.
        ForeignKey fk = new ForeignKey("fkStatusNaOdslusanStudGlavaKompIzvPred", "statusNaOdslusanStudGlava", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        // sifVU is paired with sifOrgJed, as in smjer and smjerTerminal.
        fk = new ForeignKey("fkStatusNaOdslusanStudGlavaOrgJed", "statusNaOdslusanStudGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // The pair order here differs from the key order, so keep each pair's two names together
        // when editing.
        fk = new ForeignKey("fkStatusNaOdslusanStudGlavaKompIzvPredAkGod", "statusNaOdslusanStudGlava", "kompIzvPredAkGod", "kompIzvPredAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
