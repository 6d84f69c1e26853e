/*
 * Declares the smjer table: thirty-one columns keyed by sifVU and sifSmjer, with eight foreign
 * keys. All of them use a single pair except the reference to the superior study, which needs both
 * key parts. smjerK, smjerPPG, smjerSTEM and other tables in this package point back at this
 * two-column key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table smjer: one row per sifVU and sifSmjer, with a foreign key to each of its elUstNast,
 * orgJed, nadSmjer, strucniNaziv, tipSmjer, razStudij, nacGenUkOcjenaStudij and jezik rows.
 */
public class SmjerTable extends DbTable {

    public SmjerTable() {
        setName("smjer");

        // sifVU is used twice: as the first key part, and paired with sifOrgJed as the reference
        // into orgJed.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "kratSmjer", true, 30, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifTipSmjer", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "izvodjenjeStudija", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifNadSmjer", true, 4, "###0", false));
        // CHAR of one with true as the last argument, like oznJezikIzvodjenjaStudija. Each of the
        // two is the local half of a foreign key below.
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "trajeElUstNast", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "maxDozvTrajanje", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "brElUpisPod", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "upisParalelnogESS", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "ispisujeSe", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "ispisujeSeZav", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "postojiDiplZavIspit", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "ocjenaZavRad", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "obranaZavRad", true, 40, 0, false));
        // DECIMAL uses the longer constructor, with an extra 1 after the width 4. These agree with
        // the pattern ##0.0, which has four digits, one after the point, as in 180.0.
        addDbField(new DbField(Types.DECIMAL, "zavUkupnoECTSBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.SMALLINT, "zavECTSOdAkGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifNacGenUkOcjenaStudij", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "brojDecimalaUkOcjenaStudij", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nastavnikIndex", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "modelStudij", true, 40, 0, false));
        // sifStudProg is not used by any of the foreign keys in this constructor.
        addDbField(new DbField(Types.INTEGER, "sifStudProg", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezikIzvodjenjaStudija", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "nazSmjer", true, 150, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");

        ForeignKey fk = new ForeignKey("fkSmjerElUstNast", "smjer", "elUstNast", "elUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);

        fk = new ForeignKey("fkSmjerOrgJed", "smjer", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // The superior study is looked up in smjerTerminal, not in smjer, under the role name
        // nadSmjer. sifVU pairs with itself and sifNadSmjer with sifSmjer, so the referenced row
        // always has the same sifVU as this row.
        fk = new ForeignKey("fkSmjerNadSmjer", "smjer", "smjerTerminal", "nadSmjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifNadSmjer", "sifSmjer"));
        addForKey(fk);

        // The single-column references that follow each match a code column to the column of the
        // same name in the lookup table.
        fk = new ForeignKey("fkSmjerStrucniNaz", "smjer", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);

        fk = new ForeignKey("fkSmjerTipSmjer", "smjer", "tipSmjer", "tipSmjer");
        fk.addKeyPair(new KeyPair("sifTipSmjer", "sifTipSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkSmjerRazStudij", "smjer", "razStudij", "razStudij");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkSmjerNacGenUkOcjenaStudij", "smjer", "nacGenUkOcjenaStudij", "nacGenUkOcjenaStudij");
        fk.addKeyPair(new KeyPair("sifNacGenUkOcjenaStudij", "sifNacGenUkOcjenaStudij"));
        addForKey(fk);

        // The language column has a different name on each side: oznJezikIzvodjenjaStudija here,
        // oznJezik in jezik.
        fk = new ForeignKey("fkSmjerJezik", "smjer", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezikIzvodjenjaStudija", "oznJezik"));
        addForKey(fk);
    }
}
