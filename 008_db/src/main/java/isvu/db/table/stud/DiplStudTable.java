/*
 * Registers the diplStud table with the DbTable base: four key columns, twenty-five data columns
 * and ten foreign keys. Most keys reuse sifVU under a different name on the far side. It is sifVU
 * for study and topic tables, sifUstanova for the two person keys, and sifOrgJed for orgJed.
 * Columns must be added before keys because each KeyPair names a registered column by string, so a
 * column renamed in addDbField has to be renamed in every KeyPair that uses it.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplStud: one row per JMBAG, sifVU, paralelniStudij and sifSmjer, with a foreign key to
 * each of its studStudijVU, diplRok, znanstvenoPodrucje, diplTemaPrijedlogSmjer, predZaDiplStud,
 * osobaUst, osobaUst2, jezikKat, najUzaOrgJed and ocjena rows.
 */
public class DiplStudTable extends DbTable {

    public DiplStudTable() {
        setName("diplStud");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazPred", true, 150, 0, false));
        addDbField(new DbField(Types.DATE, "datumDiplRok", true));
        addDbField(new DbField(Types.CHAR, "kratOcjenaDiplRadZaVU", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrDiplZadatak", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "ulogaOsoba2", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumDodjelaTema", true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaDiplRad", true, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumPredajaRad", true));
        addDbField(new DbField(Types.CHAR, "oznJezikRad", true, 10, 0, true));
        addDbField(new DbField(Types.DATE, "datumDiplZadatak", true));
        addDbField(new DbField(Types.CHAR, "napomenaDiplRad", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba2", true, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "kratPred", true, 30, 0, false));
        // ECTSBodUkupno uses the pattern ##0.0 with one decimal place, while prosjekOcjenaZaStudij
        // and ukOcjenaStudij below use 0.000 with three.
        addDbField(new DbField(Types.DECIMAL, "ECTSBodUkupno", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.CHAR, "brDokum", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datPravaDo", true));
        addDbField(new DbField(Types.DATE, "datZavrsetakStudij", true));
        addDbField(new DbField(Types.DECIMAL, "prosjekOcjenaZaStudij", true, 4, 3, "0.000", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.DECIMAL, "ukOcjenaStudij", true, 4, 3, "0.000", false));
        addDbField(new DbField(Types.CHAR, "oznJezikKat", true, 10, 0, true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");

        // studStudijVU is matched on three columns without sifSmjer; sifSmjer reaches other tables
        // through the diplRok and topic keys.
        ForeignKey fk = new ForeignKey("fkDiplStudStudStudijVU", "diplStud", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        // diplRok is matched on sifSmjer and sifVU only, not on any student column.
        fk = new ForeignKey("fkDiplStudDiplRok", "diplStud", "diplRok", "diplRok");
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplStudZnanstvenoPodrucje", "diplStud", "znanstvenoPodrucje", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        addForKey(fk);

        // This four-column key reaches a topic by sifVU, oznOsoba, rbrTema and sifSmjer. oznOsoba
        // is also used by the osobaUst key below, so the same value must satisfy both keys.
        fk = new ForeignKey("fkDiplStudDiplTemaPrijedlogSmjer", "diplStud", "diplTemaPrijedlogSmjer", "diplTemaPrijedlogSmjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("rbrTema", "rbrTema"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // The last argument is 'predZaDiplStud' while the referenced table is 'pred'; the same
        // naming style keeps apart the two osobaUst keys below.
        fk = new ForeignKey("fkDiplStudPredZaDiplStud", "diplStud", "pred", "predZaDiplStud");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplStudOsobaUst", "diplStud", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // This is the second key on osobaUst. It uses oznOsoba2 instead of oznOsoba with the same
        // sifVU to sifUstanova pair, and its last argument osobaUst2 keeps it apart from the key
        // above.
        fk = new ForeignKey("fkDiplStudOsobaUst2", "diplStud", "osobaUst", "osobaUst2");
        fk.addKeyPair(new KeyPair("oznOsoba2", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplStudJezikKat", "diplStud", "jezikKat", "jezikKat");
        fk.addKeyPair(new KeyPair("oznJezikKat", "oznJezikKat"));
        addForKey(fk);

        // This key uses only sifVU, matched to sifOrgJed, under the last argument najUzaOrgJed.
        fk = new ForeignKey("fkDiplStudNajUzaOrgJed", "diplStud", "orgJed", "najUzaOrgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // Only sifOcjenaDiplRad is linked to ocjena; kratOcjenaDiplRadZaVU is a CHAR column with
        // no key.
        fk = new ForeignKey("fkDiplStudOcjena", "diplStud", "ocjena", "ocjena");
        fk.addKeyPair(new KeyPair("sifOcjenaDiplRad", "sifOcjena"));
        addForKey(fk);
    }
}
