/*
 * Describes upisGodineOP with the same sixteen column names and types as UpisGodineCZUTable. Here
 * the first eleven columns form a composite primary key, and all eleven pass false as the third
 * argument. The constructor then adds seven foreign keys with the same pairs as
 * UpisGodineCZUTable, giving upisGodineOP as the second string. Of the eight keys there, only
 * studStudijVU has no counterpart here.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upisGodineOP: one row per sifUpGod, JMBAG, sifVU, akGodina, sifTemeljFin, oznCentarVU,
 * paralelniStudij, sifIndUpis, sifPrethUpGod, sifSmjer and rbrIzvodjenja, with a foreign key to
 * each of its studVU, temeljFinStudij, centarVU, indUpis, upisGodinePreth, smjer and
 * izvodjenjeProgramaCZU rows.
 */
public class UpisGodineOPTable extends DbTable {

    public UpisGodineOPTable() {
        setName("upisGodineOP");

        // The eleven key columns come first, in the order addPrimKey repeats them below.
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPrethUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvodjenja", false, 4, "###0", false));
        // nastGodina and the four columns after it pass true and belong to no key.
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nacinUpisa", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "obavioSve", true, 1, 1, false));
        addDbField(new DbField(Types.DATE, "datUpis", true));
        addDbField(new DbField(Types.CHAR, "studentGost", true, 40, 0, false));

        // Every column used by a foreign key below is part of this key; paralelniStudij and
        // sifPrethUpGod are key columns that no foreign key uses.
        addPrimKey("sifUpGod");
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifTemeljFin");
        addPrimKey("oznCentarVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifIndUpis");
        addPrimKey("sifPrethUpGod");
        addPrimKey("sifSmjer");
        addPrimKey("rbrIzvodjenja");

        // JMBAG and sifVU, both key columns, point at studVU.
        ForeignKey fk = new ForeignKey("fkUpisGodineCZUStudVU", "upisGodineOP", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodineCZUTFS", "upisGodineOP", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodineCZUCVU", "upisGodineOP", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodineCZUIU", "upisGodineOP", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);

        // As in UpisGodineCZUTable, the third and fourth strings differ and the single pair is
        // sifUpGod on both sides.
        fk = new ForeignKey("fkUpisGodineCZUUG", "upisGodineOP", "upisGodineTerminal", "upisGodinePreth");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);

        // sifVU with sifSmjer reaches smjer; the same two, together with akGodina and
        // rbrIzvodjenja, make up the next key.
        fk = new ForeignKey("fkUpisGodineCZUSmjer", "upisGodineOP", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // The four pairs are added in the same order as in UpisGodineCZUTable, each matching a
        // column to one of the same name.
        fk = new ForeignKey("fkUpisGodineCZUIzvProgCZU", "upisGodineOP", "izvodjenjeProgramaCZU", "izvodjenjeProgramaCZU");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrIzvodjenja", "rbrIzvodjenja"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
