/*
 * Defines the zakljucRokGlava table in its constructor. It is keyed by sifPred and datumRok, with
 * twenty further columns and foreign keys to pred and vrstaRok. zakljucRokLista links to it on the
 * same two columns, so one row here heads the rows kept there for one subject and date.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zakljucRokGlava: one row per sifPred and datumRok, with a foreign key to each of its pred
 * and vrstaRok rows.
 */
public class ZakljucRokGlavaTable extends DbTable {

    public ZakljucRokGlavaTable() {
        setName("zakljucRokGlava");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", false));
        // oznVrstaRok and oznPismeni are the only columns here passing true as their last
        // argument. oznVrstaRok also feeds the vrstaRok link below.
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznPismeni", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznZakljuc", true, 1, 1, false));
        // From here the columns come in Pov, Reg and Uk triples for nijePristPism, otisnuti,
        // polozilo, prijavilo and zaUsmeni. oslobPismeni and oslobUsmeni stand alone.
        addDbField(new DbField(Types.CHAR, "nijePristPismPov", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nijePristPismReg", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nijePristPismUk", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oslobPismeni", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oslobUsmeni", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "otisnutiPov", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "otisnutiReg", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "otisnutiUk", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "poloziloPov", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "poloziloReg", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "poloziloUk", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prijaviloPov", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prijaviloReg", true, 40, 0, false));
        // prijaviloUk is declared INTEGER with width 4 and pattern "###0". Its Pov and Reg
        // partners are CHAR columns of 40.
        addDbField(new DbField(Types.INTEGER, "prijaviloUk", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "zaUsmeniPov", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zaUsmeniReg", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zaUsmeniUk", true, 40, 0, false));

        // oznVrstaRok is not in the key, so each subject and date holds a single oznVrstaRok.
        addPrimKey("sifPred");
        addPrimKey("datumRok");

        ForeignKey fk = new ForeignKey("fkZakljucRokGlavaPred", "zakljucRokGlava", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkZakljucRokGlavaVrstaRok", "zakljucRokGlava", "vrstaRok", "vrstaRok");
        fk.addKeyPair(new KeyPair("oznVrstaRok", "oznVrstaRok"));
        addForKey(fk);
    }
}
