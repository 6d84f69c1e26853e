/*
 * Describes the largest table here, keyed by one code column. It holds the hall, the from and to
 * times, the reservation kind, the owner and texts, and a set of columns for the subject and
 * class. Five foreign keys tie a row to dvorana, orgJed, VOsobaUstPub, pred and vrRezervacija.
 * sifVU is used by two of those keys, once as sifOrgJed and once as sifUstanova.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacijaGlava: a reservation with the class it holds (subject run, kind of class, group), with foreign keys to its dvorana, orgJed, vOsobaUstPub and pred rows.
 */
public class RezervacijaGlavaTable extends DbTable {

    public RezervacijaGlavaTable() {
        setName("rezervacijaGlava");

        // The key column uses the numeric type code 542734 with width 5, while the other
        // single-key raspored tables use widths 4 or 6.
        addDbField(new DbField(542734, "sifRezervacija", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        // satOd and satDo use a different DbField constructor, which takes the pattern "HH:mm" and
        // then the numbers 3 and 4 instead of a width.
        addDbField(new DbField(Types.TIMESTAMP, "satOd", true, "HH:mm", 3, 4));
        addDbField(new DbField(Types.TIMESTAMP, "satDo", true, "HH:mm", 3, 4));
        addDbField(new DbField(Types.CHAR, "oznVrRezervacija", true, 2, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVlasnik", true, 5, 0, true));
        addDbField(new DbField(Types.CHAR, "samoZaVlasnika", true, 1, 1, true));
        // As in opisRezervacijeTMP, opis is LONGVARCHAR and uses the constructor with a single 0
        // after the flag.
        addDbField(new DbField(Types.LONGVARCHAR, "opis", true, 0));
        addDbField(new DbField(Types.CHAR, "napomena", true, 100, 0, false));
        // sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast and oznGrupa
        // describe the class the reservation holds. Of these, only sifPred is tied to another
        // table here.
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznGrupa", true, 10, 0, true));
        // trajanje and vrijemeOd are SMALLINT, while satOd and satDo above are TIMESTAMP.
        addDbField(new DbField(Types.SMALLINT, "trajanje", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "vrijemeOd", true, 4, "###0", false));

        // The single code column is the whole key, so two reservations may share a hall and a
        // time.
        addPrimKey("sifRezervacija");

        ForeignKey fk = new ForeignKey("fkRezervacijaGlavaDvorana", "rezervacijaGlava", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        // sifVU is matched to sifOrgJed in orgJed.
        fk = new ForeignKey("fkRezervacijaGlavaOrgJed", "rezervacijaGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // This key pairs two columns with differently named ones: oznVlasnik with oznOsoba and
        // sifVU with sifUstanova. The same sifVU must therefore fit both orgJed and VOsobaUstPub.
        fk = new ForeignKey("fkRezervacijaGlavaVOsobaUstPub", "rezervacijaGlava", "VOsobaUstPub", "VOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznVlasnik", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // sifPred is the only one of the class columns with a foreign key, so rbrIzvedba and the
        // rest are not checked against any parent.
        fk = new ForeignKey("fkRezervacijaGlavaPred", "rezervacijaGlava", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // oznVrRezervacija is matched by the same name in vrRezervacija, like the matching key in
        // opisRezervacijeTMP.
        fk = new ForeignKey("fkRezervacijaGlavaVrRezervacija", "rezervacijaGlava", "vrRezervacija", "vrRezervacija");
        fk.addKeyPair(new KeyPair("oznVrRezervacija", "oznVrRezervacija"));
        addForKey(fk);
    }
}
