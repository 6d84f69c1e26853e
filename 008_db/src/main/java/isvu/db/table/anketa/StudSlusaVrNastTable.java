/*
 * Describes studSlusaVrNast: one row per student, unit, year, rbrElUstNast, course component and
 * oznVrNast, with oznElUstNast and sifSmjer as extra non-key columns. Foreign keys check the
 * student against studOP, and the component together with oznVrNast against optKompIzvPred.
 */
package isvu.db.table.anketa;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studSlusaVrNast: the kinds of teaching (oznVrNast) of a course component that a student
 * attends in a year and semester (with the kind of that semester and the study element the course is
 * taken in, which the survey screen's list of unassigned students names), with a foreign key to the
 * student and to the optional component.
 */
public class StudSlusaVrNastTable extends DbTable {

    public StudSlusaVrNastTable() {
        setName("studSlusaVrNast");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        // oznElUstNast is not part of the key here, unlike in kalendarAnketa, so of the two only
        // rbrElUstNast identifies a row.
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("oznVrNast");

        // The student is checked together with sifVU, so a JMBAG must appear with that same sifVU
        // in studOP.
        ForeignKey fk = new ForeignKey("fkStudSlusaVrNastStudOP", "studSlusaVrNast", "studOP", "studOP");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // oznVrNast is part of this key, so that kind of teaching must exist for the component in
        // optKompIzvPred; akGodina is not matched here.
        fk = new ForeignKey("fkStudSlusaVrNastOptKompIzvPred", "studSlusaVrNast", "optKompIzvPred", "optKompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);
    }
}
