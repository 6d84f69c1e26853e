/*
 * Builds the zabranaIzlPred table in its constructor: a seven-column primary key plus
 * sifStatUpPred, and three foreign keys to studVU, statUpPred and zabranaIzlPredGlava, added in
 * that order through one reused fk variable.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zabranaIzlPred: one row per JMBAG, akGodina, rbrElUAkGod, rbrIzvedba, rbrKompIzvPred,
 * sifPred and sifVU, with a foreign key to each of its studVU, statUpPred and zabranaIzlPredGlava
 * rows.
 */
public class ZabranaIzlPredTable extends DbTable {

    public ZabranaIzlPredTable() {
        setName("zabranaIzlPred");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUAkGod", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // sifStatUpPred is the only column outside the key and the only one passing true as its
        // third argument.
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 4, "###0", false));

        // The key is the six key columns of zabranaIzlPredGlava plus JMBAG, so each
        // zabranaIzlPredGlava row can have one row here per student.
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("rbrElUAkGod");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkZabranaIzlPredStudVU", "zabranaIzlPred", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkZabranaIzlPredStatUpPred", "zabranaIzlPred", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);

        // All six key columns of zabranaIzlPredGlava are paired, in that table's own key order:
        // rbrElUAkGod, sifPred, rbrIzvedba, akGodina, rbrKompIzvPred, sifVU. A row here therefore
        // points to exactly the head row whose six values it shares, whatever its JMBAG.
        fk = new ForeignKey("fkZabranaIzlPredZabranaIzlPredGlava", "zabranaIzlPred", "zabranaIzlPredGlava", "zabranaIzlPredGlava");
        fk.addKeyPair(new KeyPair("rbrElUAkGod", "rbrElUAkGod"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
