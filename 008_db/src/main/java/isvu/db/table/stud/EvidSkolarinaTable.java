/*
 * Builds the schema of evidSkolarina as a DbTable. The constructor sets the name, adds nineteen
 * columns in order, makes sifTran the only key column and attaches four foreign keys. All four
 * keys are built through the one local variable fk. Each key gets all its key pairs before
 * addForKey receives it, and only then is the variable reused for the next key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table evidSkolarina: one row per sifTran, with a foreign key to each of its studVU, upisGodine,
 * vrPlacanje and evidSkolarinaGlava rows.
 */
public class EvidSkolarinaTable extends DbTable {

    public EvidSkolarinaTable() {
        setName("evidSkolarina");

        addDbField(new DbField(542734, "sifTran", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrTran", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "vrTran", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datTran", true));
        addDbField(new DbField(Types.CHAR, "brDokument", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifVrPlacanje", true, 2, "#0", false));
        // Both amounts are DECIMAL with length 10 and scale 2. The pattern ######0.00 has seven
        // integer places and two decimals, which matches that scale.
        addDbField(new DbField(Types.DECIMAL, "iznDuguje", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "iznPotrazuje", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "oznKnjiz", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "oznStorno", true, 10, 0, true));
        addDbField(new DbField(Types.DATE, "datStorno", true));
        addDbField(new DbField(Types.CHAR, "komentarStorno", true, 255, 0, false));

        // Only sifTran identifies a row. JMBAG, sifVU and every other reference stay outside the
        // key, so one student or enrolment can have any number of transaction rows.
        addPrimKey("sifTran");

        // A KeyPair names the column here first and the studVU column second. Here both sides use
        // the same name, so JMBAG goes to JMBAG and sifVU to sifVU.
        ForeignKey fk = new ForeignKey("fkEvidSkolarinaSVU", "evidSkolarina", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkEvidSkolarinaUG", "evidSkolarina", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);

        fk = new ForeignKey("fkEvidSkolarinaVrPlacanje", "evidSkolarina", "vrPlacanje", "vrPlacanje");
        fk.addKeyPair(new KeyPair("sifVrPlacanje", "sifVrPlacanje"));
        addForKey(fk);

        // fkEvidSkolarinaGlava repeats sifVU and JMBAG from fkEvidSkolarinaSVU and sifUpGod from
        // fkEvidSkolarinaUG, and adds akGodina and paralelniStudij. A row therefore has to match
        // its evidSkolarinaGlava row on all five of those columns, as well as matching each table
        // named above.
        fk = new ForeignKey("fkEvidSkolarinaGlava", "evidSkolarina", "evidSkolarinaGlava", "evidSkolarinaGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
