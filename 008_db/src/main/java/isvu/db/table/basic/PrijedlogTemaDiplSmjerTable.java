package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prijedlogTemaDiplSmjer: one row per JMBAG, sifVU, akGodina, sifPred, sifSmjer, rbrTema and
 * sifOcjenaRad, with a foreign key to each of its orgJed, osoba, prijedlogTemaDipl and smjer rows.
 */
public class PrijedlogTemaDiplSmjerTable extends DbTable {

    public PrijedlogTemaDiplSmjerTable() {
        setName("prijedlogTemaDiplSmjer");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOcjenaRad", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("sifSmjer");
        addPrimKey("rbrTema");
        addPrimKey("sifOcjenaRad");

        ForeignKey fk = new ForeignKey("fkPrijedlogTemaDiplSmjerOrgJed", "prijedlogTemaDiplSmjer", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPrijedlogTemaDiplSmjerOsoba", "prijedlogTemaDiplSmjer", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkPrijedlogTemaDiplSmjerPrijedlogTemaDipl", "prijedlogTemaDiplSmjer", "prijedlogTemaDipl", "prijedlogTemaDipl");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrTema", "rbrTema"));
        fk.addKeyPair(new KeyPair("sifOcjenaRad", "sifOcjenaRad"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkPrijedlogTemaDiplSmjerSmjer", "prijedlogTemaDiplSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
