/*
 * Declares statusNaOdslusanStud with a seven-column key and one datPromStat per row. The single
 * foreign key into kompIzvPredAkGod uses five of the key columns, the same five pairs that
 * statusNaOdslusanStudGlava uses for that table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table statusNaOdslusanStud: one row per JMBAG, sifVU, akGodina, sifPred, rbrIzvedba, rbrElUstNast
 * and rbrKompIzvPred, with a foreign key to its kompIzvPredAkGod row.
 */
public class StatusNaOdslusanStudTable extends DbTable {

    public StatusNaOdslusanStudTable() {
        setName("statusNaOdslusanStud");

        // JMBAG and sifVU are part of the key but take part in no foreign key declared here. The
        // key therefore holds one row per JMBAG and sifVU for each kompIzvPredAkGod entry.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datPromStat", true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrKompIzvPred");

        // The pairs are listed in a different order from the key columns, but each pair keeps the
        // same name on both sides.
        ForeignKey fk = new ForeignKey("fkStatusNaOdslusanStudKompIzvPredAkGod", "statusNaOdslusanStud", "kompIzvPredAkGod", "kompIzvPredAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
