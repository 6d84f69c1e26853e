/*
 * Declares studZaDiplStudMentor. It repeats the columns and keys of studZaDiplStud and adds
 * oznOsoba and postojiDiplZavIspit, together with a fourth foreign key to osoba. The primary key
 * runs JMBAG, sifVU, akGodina, sifSmjer. The orgJed, smjer and studVU references each reuse part
 * of those columns, while the osoba reference uses the non-key column oznOsoba.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studZaDiplStudMentor: one row per JMBAG, sifVU, akGodina and sifSmjer, with a foreign key to
 * each of its orgJed, osoba, smjer and studVU rows.
 */
public class StudZaDiplStudMentorTable extends DbTable {

    public StudZaDiplStudMentorTable() {
        setName("studZaDiplStudMentor");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datPravaDo", true));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznGlavniStudij", true, 10, 0, true));
        // oznOsoba is the only column of the osoba reference and, unlike the key columns, is
        // declared with true as its third argument.
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "postojiDiplZavIspit", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "razlogPrestanakPrava", true, 4, "###0", false));
        // saldoUkStudStudij is DECIMAL with width 10 and scale 2; its pattern ######0.00 has seven
        // integer places and two decimal places, ten characters counting the point.
        addDbField(new DbField(Types.DECIMAL, "saldoUkStudStudij", true, 10, 2, "######0.00", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");

        ForeignKey fk = new ForeignKey("fkStudZaDiplStudMentorOrgJed", "studZaDiplStudMentor", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudZaDiplStudMentorOsoba", "studZaDiplStudMentor", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkStudZaDiplStudMentorSmjer", "studZaDiplStudMentor", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // studVU's own primary key is JMBAG plus sifVU, so both columns go into this reference.
        fk = new ForeignKey("fkStudZaDiplStudMentorStudVU", "studZaDiplStudMentor", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
