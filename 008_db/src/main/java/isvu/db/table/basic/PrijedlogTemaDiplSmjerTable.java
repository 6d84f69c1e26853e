/*
 * Declares prijedlogTemaDiplSmjer, whose key is the four key columns of prijedlogTemaDipl plus
 * sifSmjer. One proposal row can therefore be linked to several smjer rows, each at most once. All
 * five columns are key columns, and every one of them feeds at least one of the four foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prijedlogTemaDiplSmjer: one row per sifVU, akGodina, sifSmjer, oznOsoba and rbrTema, with a
 * foreign key to each of its orgJed, osoba, prijedlogTemaDipl and smjer rows.
 */
public class PrijedlogTemaDiplSmjerTable extends DbTable {

    public PrijedlogTemaDiplSmjerTable() {
        setName("prijedlogTemaDiplSmjer");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", false, 2, "#0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("oznOsoba");
        addPrimKey("rbrTema");

        ForeignKey fk = new ForeignKey("fkPrijedlogTemaDiplSmjerOrgJed", "prijedlogTemaDiplSmjer", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // This reference points oznOsoba at osoba, whereas prijedlogTemaDipl points its oznOsoba
        // at VOsobaPub.
        fk = new ForeignKey("fkPrijedlogTemaDiplSmjerOsoba", "prijedlogTemaDiplSmjer", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // These four pairs match the whole primary key of prijedlogTemaDipl as declared in
        // PrijedlogTemaDiplTable, so each row names exactly one proposal.
        fk = new ForeignKey("fkPrijedlogTemaDiplSmjerPrijedlogTemaDipl", "prijedlogTemaDiplSmjer", "prijedlogTemaDipl", "prijedlogTemaDipl");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("rbrTema", "rbrTema"));
        addForKey(fk);

        // sifVU takes part here as well, so the smjer row has to carry the same sifVU as the
        // orgJed and prijedlogTemaDipl references.
        fk = new ForeignKey("fkPrijedlogTemaDiplSmjerSmjer", "prijedlogTemaDiplSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
