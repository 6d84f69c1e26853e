package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacijaGlava: one row per sifRezervacija, with a foreign key to each of its dvorana,
 * orgJed, pred, vOsobaUstPub and vrRezervacija rows.
 */
public class RezervacijaGlavaTable extends DbTable {

    public RezervacijaGlavaTable() {
        setName("rezervacijaGlava");

        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));
        addDbField(new DbField(Types.CHAR, "oznGrupa", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVlasnik", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznVrRezervacija", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "samoZaVlasnika", true, 1, 1, false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "trajanje", true, 4, "###0", false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeOd", true, null, 0, 5));

        addPrimKey("sifRezervacija");

        ForeignKey fk = new ForeignKey("fkRezervacijaGlavaDvorana", "rezervacijaGlava", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        fk = new ForeignKey("fkRezervacijaGlavaOrgJed", "rezervacijaGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkRezervacijaGlavaPred", "rezervacijaGlava", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkRezervacijaGlavaVOsobaUstPub", "rezervacijaGlava", "VOsobaUstPub", "vOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznVlasnik", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkRezervacijaGlavaVrRezervacija", "rezervacijaGlava", "vrRezervacija", "vrRezervacija");
        fk.addKeyPair(new KeyPair("oznVrRezervacija", "oznVrRezervacija"));
        addForKey(fk);
    }
}
