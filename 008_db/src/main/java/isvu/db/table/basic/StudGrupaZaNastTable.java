/*
 * Declares studGrupaZaNast with nine columns, every one of them part of the primary key, so a row
 * carries no data beyond its key. Its only foreign key ties the first two key columns, JMBAG and
 * sifVU, to studVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studGrupaZaNast: one row per JMBAG, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina,
 * rbrElUstNast, oznVrNast and oznGrupa, with a foreign key to each of its studVU rows.
 */
public class StudGrupaZaNastTable extends DbTable {

    public StudGrupaZaNastTable() {
        setName("studGrupaZaNast");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));

        // The nine addPrimKey calls follow the column order used in addDbField. Two rows differ if
        // any one of these values differs; for example, the same JMBAG, sifVU and sifPred with two
        // oznGrupa values gives two rows.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("oznVrNast");
        addPrimKey("oznGrupa");

        // Only JMBAG and sifVU are paired here; sifPred and the other key columns are not tied to
        // any table by this definition.
        ForeignKey fk = new ForeignKey("fkStudGrupaZaNastStudVU", "studGrupaZaNast", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
