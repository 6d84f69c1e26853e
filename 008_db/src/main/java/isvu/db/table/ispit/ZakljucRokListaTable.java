/*
 * Declares the zakljucRokLista table in its constructor: fifteen columns, a key that extends
 * zakljucRokGlava's sifPred and datumRok with JMBAG, and six foreign keys added one after another
 * through a reused fk variable. The last foreign key ties each row to the zakljucRokGlava row with
 * the same sifPred and datumRok.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zakljucRokLista: one row per JMBAG, sifPred and datumRok, with a foreign key to each of
 * its studVU, osobaUstU, osobaUstP, ocjenaP, ocjenaU and zakljucRokGlava rows.
 */
public class ZakljucRokListaTable extends DbTable {

    public ZakljucRokListaTable() {
        setName("zakljucRokLista");

        // the columns of the exam records (ispit) in their order, as IsvuPDS reads the list from ispitZaPDS
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznDjelPismeni", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaPismeni", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznReklam", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUsmeni", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        addDbField(new DbField(Types.CHAR, "oznDjelUsmeni", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "ispitVazi", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzlaz", true, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumPriznat", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        // sifVU is not in the key, so the studVU link below depends on a column that passes true
        // as its third argument.
        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("datumRok");

        ForeignKey fk = new ForeignKey("fkZakljucRokListaStudVU", "zakljucRokLista", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The fourth argument differs from the third here: both links to osobaUst get their own
        // names, osobaUstU and osobaUstP, so the table can reference osobaUst twice. Each pairs a
        // local column with a differently named one, oznDjelUsmeni with oznOsoba and sifVU with
        // sifUstanova.
        fk = new ForeignKey("fkZakljucRokListaOsobaUstU", "zakljucRokLista", "osobaUst", "osobaUstU");
        fk.addKeyPair(new KeyPair("oznDjelUsmeni", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // This link has the same shape as the one above but starts from oznDjelPismeni. sifVU is
        // shared by both of these links and by the studVU one.
        fk = new ForeignKey("fkZakljucRokListaOsobaUstP", "zakljucRokLista", "osobaUst", "osobaUstP");
        fk.addKeyPair(new KeyPair("oznDjelPismeni", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // ocjena is referenced twice in the same way: as ocjenaP from sifOcjenaPismeni and as
        // ocjenaU from sifOcjenaUsmeni, both pointing to sifOcjena.
        fk = new ForeignKey("fkZakljucRokListaOcjenaP", "zakljucRokLista", "ocjena", "ocjenaP");
        fk.addKeyPair(new KeyPair("sifOcjenaPismeni", "sifOcjena"));
        addForKey(fk);

        fk = new ForeignKey("fkZakljucRokListaOcjenaU", "zakljucRokLista", "ocjena", "ocjenaU");
        fk.addKeyPair(new KeyPair("sifOcjenaUsmeni", "sifOcjena"));
        addForKey(fk);

        fk = new ForeignKey("fkZakljucRokListaZakljucRokGlava", "zakljucRokLista", "zakljucRokGlava", "zakljucRokGlava");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);
    }
}
