/*
 * Models printPsswdStud1 as a row keyed by eight columns, from JMBAG to sifUpGod, plus six foreign
 * keys that reuse subsets of that key. JMBAG alone ties the row to printPsswdStudGlava, and JMBAG
 * with sifVU ties it to studVU. Adding paralelniStudij to those two reaches studStudijVU, so one
 * JMBAG feeds three references. sifUpGod takes part only in the primary key, and no reference is
 * made from it here.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table printPsswdStud1: one row per JMBAG, sifTemeljFin, sifVU, akGodina, oznCentarVU,
 * paralelniStudij, sifIndUpis and sifUpGod, with a foreign key to each of its centarVU, indUpis,
 * printPsswdStudGlava, studStudijVU, studVU and temeljFinStudij rows.
 */
public class PrintPsswdStud1Table extends DbTable {

    public PrintPsswdStud1Table() {
        setName("printPsswdStud1");

        // All eight columns declared before datUpis form the primary key; datUpis, nastGodina and
        // obavioSve are the only ones outside it.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datUpis", true));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "obavioSve", true, 1, 1, false));

        // printPsswdStud2's foreign key to this table lists exactly these eight columns in this
        // same order, so renaming, dropping or reordering any of them calls for the same change
        // there.
        addPrimKey("JMBAG");
        addPrimKey("sifTemeljFin");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznCentarVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifIndUpis");
        addPrimKey("sifUpGod");

        // centarVU is matched on two columns, sifVU and oznCentarVU, so both must point at the
        // same centarVU row.
        ForeignKey fk = new ForeignKey("fkPrintPsswdStud1CentarVU", "printPsswdStud1", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        fk = new ForeignKey("fkPrintPsswdStud1IndUpis", "printPsswdStud1", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);

        fk = new ForeignKey("fkPrintPsswdStud1PrintPsswdStudGlava", "printPsswdStud1", "printPsswdStudGlava", "printPsswdStudGlava");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkPrintPsswdStud1StudStudijVU", "printPsswdStud1", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkPrintPsswdStud1StudVU", "printPsswdStud1", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkPrintPsswdStud1TemeljFinStudij", "printPsswdStud1", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);
    }
}
