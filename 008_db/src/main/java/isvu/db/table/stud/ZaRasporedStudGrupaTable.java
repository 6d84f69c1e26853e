/*
 * Describes zaRasporedStudGrupa: seventeen columns, a seven-column primary key and two foreign
 * keys, one to statUpPred and one to studVUOP. The primary key leaves out every student column, so
 * each key value carries at most one jmbag, imeStud and prezStud.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zaRasporedStudGrupa: one row per akGodina, oznParcUpPred, rbrElUstNast, rbrIzvedba,
 * rbrKompIzvPred, sifPred and sifVU, with a foreign key to each of its statUpPred and studVUOP
 * rows.
 */
public class ZaRasporedStudGrupaTable extends DbTable {

    public ZaRasporedStudGrupaTable() {
        setName("zaRasporedStudGrupa");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznParcUpPred", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "imeStud", true, 40, 0, true));
        // jmbag is not in the primary key, but it still takes part in the studVUOP key below
        // together with sifVU.
        addDbField(new DbField(Types.CHAR, "jmbag", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "prezStud", true, 40, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "centriVU", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nacUpPred", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oslPolaganja", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "smjerovi", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", true, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("oznParcUpPred");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        // statUpPred is linked by sifStatUpPred alone, a SMALLINT column of length 4.
        ForeignKey fk = new ForeignKey("fkZaRasporedStudGrupaStatUpPred", "zaRasporedStudGrupa", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);

        // The studVUOP key pairs the lower-case jmbag declared above with JMBAG in studVUOP. In
        // each KeyPair the first name follows this table's spelling and the second follows the
        // referenced table's.
        fk = new ForeignKey("fkZaRasporedStudGrupaStudVUOP", "zaRasporedStudGrupa", "studVUOP", "studVUOP");
        fk.addKeyPair(new KeyPair("jmbag", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
