/*
 * Describes the table studRasporedGrupa2 to the DbTable framework, and the constructor builds the
 * whole description: ten columns, a nine-column primary key and two foreign keys. Each row ties
 * one student entry, identified by JMBAG and sifVU, to a group, a teaching type and a course
 * component. The first foreign key points at kompIzvPredAkGod. The second points at the header row
 * in studRasporedGrupaGlava.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studRasporedGrupa2: one row per JMBAG, sifVU, akGodina, oznGrupa, oznVrNast, rbrElUstNast,
 * rbrIzvedba, rbrKompIzvPred and sifPred, with a foreign key to each of its kompIzvPredAkGod and
 * studRasporedGrupaGlava rows.
 */
public class StudRasporedGrupa2Table extends DbTable {

    public StudRasporedGrupa2Table() {
        setName("studRasporedGrupa2");

        // Every column except semestar takes false as its third argument and belongs to the
        // primary key below. Numeric columns carry a digit pattern with as many positions as their
        // length, for example length 6 with "#####0".
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "semestar", true, 4, "###0", false));

        // The key covers every column except semestar, so one student entry can hold many rows,
        // one per group and component combination.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznGrupa");
        addPrimKey("oznVrNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");

        // Five KeyPair entries map same-named columns one to one, so a kompIzvPredAkGod row is
        // matched on sifPred, rbrIzvedba, rbrKompIzvPred, akGodina and rbrElUstNast together.
        ForeignKey fk = new ForeignKey("fkStudRasporedGrupa2KompIzvPredAkGod", "studRasporedGrupa2", "kompIzvPredAkGod", "kompIzvPredAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);

        // Links each row to its studRasporedGrupaGlava header through JMBAG and sifVU, which are
        // that header's whole primary key.
        fk = new ForeignKey("fkStudRasporedGrupa2StudRasporedGrupaGlava", "studRasporedGrupa2", "studRasporedGrupaGlava", "studRasporedGrupaGlava");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
