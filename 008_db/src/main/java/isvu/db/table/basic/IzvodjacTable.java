/*
 * Declares the izvodjac table, keyed by the seven columns sifPred through oznOsoba, with
 * single-column foreign keys to allOsobaPub and vrNast. izvodjacGrupaZaNast points at this key
 * with seven pairs that fill akGodina from its own akGodinaIzvKom column. Any change to this key
 * must be matched in that link.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvodjac: one row per sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast,
 * oznVrNast and oznOsoba, with a foreign key to each of its allOsobaPub and vrNast rows.
 */
public class IzvodjacTable extends DbTable {

    public IzvodjacTable() {
        setName("izvodjac");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        // The four columns from here on pass true and stay outside the key. akGodinaIzvKom is a
        // plain column here, unlike in izvodjacGrupaZaNast, where it carries a foreign-key year.
        addDbField(new DbField(Types.SMALLINT, "rbrNositelj", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaIzvKom", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "kompIzvPredAkGod", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "predAkGod", true, 40, 0, false));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("oznVrNast");
        // With oznOsoba in the key, the same oznOsoba may appear once per distinct combination of
        // the other six columns. For example, it can appear once per oznVrNast within one sifPred,
        // rbrIzvedba, rbrKompIzvPred, akGodina and rbrElUstNast.
        addPrimKey("oznOsoba");

        // Only oznOsoba and oznVrNast are linked out of this table; the other key columns take
        // part in no foreign key here.
        ForeignKey fk = new ForeignKey("fkIzvodjacAllOsobaPub", "izvodjac", "allOsobaPub", "allOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkIzvodjacVrNast", "izvodjac", "vrNast", "vrNast");
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);
    }
}
