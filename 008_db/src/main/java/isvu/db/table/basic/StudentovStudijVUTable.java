/*
 * Declares studentovStudijVU, with a primary key of JMBAG, sifVU and paralelniStudij, five further
 * columns, and one foreign key to studVU on JMBAG and sifVU. Because paralelniStudij is part of
 * the key, one JMBAG and sifVU pair can have several rows, one for each paralelniStudij value.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studentovStudijVU: one row per JMBAG, sifVU and paralelniStudij, with a foreign key to
 * each of its studVU rows.
 */
public class StudentovStudijVUTable extends DbTable {

    public StudentovStudijVUTable() {
        setName("studentovStudijVU");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // paralelniStudij is a 40-character key column here and passes false as its third
        // argument, while studZaDiplStud declares a column of the same name with width 1 and true.
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datPravaDo", true));
        addDbField(new DbField(Types.CHAR, "mbrStudStudijVU", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazSmjer", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "razinaVrstaStudija", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "razlogPrestanakPrava", true, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");

        ForeignKey fk = new ForeignKey("fkStudentovStudijVUStudVU", "studentovStudijVU", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
