/*
 * Takes the naknEvid2 layout, renames it priznatiIspit2 and appends the recognition date and
 * remark columns after the inherited ones.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;

/**
 * Table priznatiIspit2: the unrecorded exams of naknEvid2 with the date and remark of their
 * recognition.
 */
public class PriznatiIspit2Table extends NaknEvid2Table {

    public PriznatiIspit2Table() {
        setName("priznatiIspit2");

        addDbField(new DbField(Types.DATE, "datumPriznat", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
    }
}
