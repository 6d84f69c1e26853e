package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;

/**
 * Table priznatiIspit1: the exams of naknEvid1 with the kind of exam period, so that recognised
 * ones (oznVrstaRok 'P') can be picked, and the date and remark of the recognition.
 */
public class PriznatiIspit1Table extends NaknEvid1Table {

    public PriznatiIspit1Table() {
        setName("priznatiIspit1");

        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.DATE, "datumPriznat", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
    }
}
