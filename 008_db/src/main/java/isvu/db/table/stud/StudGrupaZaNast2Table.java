/*
 * Declares studGrupaZaNast2: a nine-column key, eight optional detail columns and three foreign
 * keys. Leaving out JMBAG and oznGrupa, the key columns are exactly the seven-column key of
 * studGrZaNastGl. A row is thus one student's group under one group head, and oznGrupa lets a
 * student sit in several groups under the same head. JMBAG and sifVU are checked twice, against
 * studOP and against studVUOP, so the pair must exist in both.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studGrupaZaNast2: one row per JMBAG, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina,
 * rbrElUstNast, oznVrNast and oznGrupa, with a foreign key to each of its studOP, studVUOP and
 * studGrZaNastGl rows.
 */
public class StudGrupaZaNast2Table extends DbTable {

    public StudGrupaZaNast2Table() {
        setName("studGrupaZaNast2");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        // oznGrupa is the last key part, and it is the only key column not used by any of the
        // references below.
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "studentGost", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "izvodjaci", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nacUpPred", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisStatUpPred", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "oslPolaganja", true, 40, 0, false));
        // oznCentarVU and sifStatUpPred are optional here and have no reference of their own.
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "smjerovi", true, 40, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("oznVrNast");
        addPrimKey("oznGrupa");

        // studOP and studVUOP take the same two columns. Each is a separate constraint, so a row
        // needs a matching pair in each table.
        ForeignKey fk = new ForeignKey("fkStudGrupaZaNast2StudOP", "studGrupaZaNast2", "studOP", "studOP");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStudGrupaZaNast2StudVUOP", "studGrupaZaNast2", "studVUOP", "studVUOP");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The seven pairs cover every key column except JMBAG and oznGrupa. All students' groups
        // under one studGrZaNastGl row therefore share that head.
        fk = new ForeignKey("fkStudGrupaZaNast2StudGrZaNastGl", "studGrupaZaNast2", "studGrZaNastGl", "studGrZaNastGl");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);
    }
}
