/*
 * Describes upPredParalelniStudij: fifteen columns, a ten-column primary key and three foreign
 * keys, all registered by the constructor. The prekidElUstNast key is the widest, joining seven
 * columns: six from the primary key plus oznPrekidVrijedi from outside it. statUpPred is reached
 * through sifStatUpPred, which also sits outside the key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upPredParalelniStudij: one row per JMBAG, akGodina, rbrIzvedba, rbrKompIzvPred, sifPred,
 * paralelniStudij, sifVU, oznElUstNast, rbrElUstNastSlusa and rbrElUstNast, with a foreign key to
 * each of its kompIzvPred, statUpPred and prekidElUstNast rows.
 */
public class UpPredParalelniStudijTable extends DbTable {

    public UpPredParalelniStudijTable() {
        setName("upPredParalelniStudij");

        // The first ten columns make up the key and pass false as the third argument; the five
        // after them pass true.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // oznElUstNast is a one-character CHAR with 1, 1 and a true last argument. It takes part
        // both in the key and in the prekidElUstNast pairs.
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastSlusa", false, 2, "#0", false));
        // rbrElUstNast has width 1 with pattern "0", one digit, making it the narrowest numeric
        // column here.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // Unlike in UpPredIspunjenPredUvjetTable, sifStatUpPred here is outside the key and passes
        // true.
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "pravoNaPotpis", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oslPolaganja", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nacUpPred", true, 40, 0, false));
        // oznPrekidVrijedi is a CHAR of width 10 whose last argument is true, as with JMBAG; it is
        // the first pair of the prekidElUstNast key.
        addDbField(new DbField(Types.CHAR, "oznPrekidVrijedi", true, 10, 0, true));

        // The key follows declaration order, from JMBAG to rbrElUstNast.
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNastSlusa");
        addPrimKey("rbrElUstNast");

        // The same three columns as in UpPredStudGlavaTable's kompIzvPred key, all taken from this
        // table's primary key.
        ForeignKey fk = new ForeignKey("fkUpPredParalelniStudijKompIzvPred", "upPredParalelniStudij", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        fk = new ForeignKey("fkUpPredParalelniStudijStatUpPred", "upPredParalelniStudij", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);

        // There are seven pairs, each matching a column to one of the same name.
        // rbrElUstNastSlusa, rbrIzvedba, rbrKompIzvPred and sifPred are key columns left out of
        // this key; the last three go to kompIzvPred instead.
        fk = new ForeignKey("fkUpPredParalelniStudijPrekidElUstNast", "upPredParalelniStudij", "prekidElUstNast", "prekidElUstNast");
        fk.addKeyPair(new KeyPair("oznPrekidVrijedi", "oznPrekidVrijedi"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
