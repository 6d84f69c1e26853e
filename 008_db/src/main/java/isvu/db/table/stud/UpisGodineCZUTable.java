/*
 * Describes upisGodineCZU: sixteen columns keyed by sifUpGod alone, plus eight foreign keys
 * registered by the constructor. JMBAG and sifVU lead to studVU, and adding paralelniStudij to
 * them reaches studStudijVU. sifVU and sifSmjer lead to smjer, and together with akGodina and
 * rbrIzvodjenja they reach izvodjenjeProgramaCZU. UpisGodineOPTable declares the same column names
 * and types but keys on eleven of them.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upisGodineCZU: one row per sifUpGod, with a foreign key to each of its studVU,
 * temeljFinStudij, centarVU, indUpis, upisGodinePreth, studStudijVU, smjer and izvodjenjeProgramaCZU
 * rows.
 */
public class UpisGodineCZUTable extends DbTable {

    public UpisGodineCZUTable() {
        setName("upisGodineCZU");

        // Only sifUpGod, sifVU and sifSmjer pass false as the third argument, and of those only
        // sifUpGod is made the key below.
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nacinUpisa", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "obavioSve", true, 1, 1, false));
        addDbField(new DbField(Types.DATE, "datUpis", true));
        addDbField(new DbField(Types.CHAR, "studentGost", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifPrethUpGod", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvodjenja", true, 2, "#0", false));

        // The key is sifUpGod alone, whereas UpisGodineOPTable keys on eleven columns.
        addPrimKey("sifUpGod");

        // JMBAG and sifVU, both outside the key, point at studVU.
        ForeignKey fk = new ForeignKey("fkUpisGodineCZUStudVU", "upisGodineCZU", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // sifTemeljFin alone joins temeljFinStudij.
        fk = new ForeignKey("fkUpisGodineCZUTFS", "upisGodineCZU", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodineCZUCVU", "upisGodineCZU", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodineCZUIU", "upisGodineCZU", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);

        // The third and fourth strings differ, upisGodineTerminal and upisGodinePreth, and the
        // single pair is sifUpGod on both sides.
        fk = new ForeignKey("fkUpisGodineCZUUG", "upisGodineCZU", "upisGodineTerminal", "upisGodinePreth");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);

        // Three pairs: the studVU pair, JMBAG and sifVU, plus paralelniStudij.
        fk = new ForeignKey("fkUpisGodineCZUSStudijVU", "upisGodineCZU", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodineCZUSmjer", "upisGodineCZU", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // The pairs are added as akGodina, rbrIzvodjenja, sifSmjer, sifVU, not in declaration
        // order; UpisGodineOPTable adds the same four in the same order.
        fk = new ForeignKey("fkUpisGodineCZUIzvProgCZU", "upisGodineCZU", "izvodjenjeProgramaCZU", "izvodjenjeProgramaCZU");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrIzvodjenja", "rbrIzvodjenja"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
