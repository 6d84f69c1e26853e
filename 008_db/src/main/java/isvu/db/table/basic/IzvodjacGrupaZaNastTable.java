/*
 * Declares the izvodjacGrupaZaNast table, whose nine-column primary key joins a grupaZaNastPred
 * row with an oznOsoba. Its two foreign keys overlap on sifPred, rbrIzvedba, rbrKompIzvPred,
 * rbrElUstNast and oznVrNast, so both targets must agree on those values. Each key, though, fills
 * the target's akGodina from a different column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvodjacGrupaZaNast: one row per sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodinaPoc,
 * rbrElUstNast, oznVrNast, oznGrupa and oznOsoba, with a foreign key to each of its izvodjac and
 * grupaZaNastPred rows.
 */
public class IzvodjacGrupaZaNastTable extends DbTable {

    public IzvodjacGrupaZaNastTable() {
        setName("izvodjacGrupaZaNast");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaPoc", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        // akGodinaIzvKom lies outside the primary key yet passes false like the key columns, and
        // it supplies the year for the izvodjac link below.
        addDbField(new DbField(Types.SMALLINT, "akGodinaIzvKom", false, 4, "###0", false));
        // Precision 5 with scale 2 matches ##0.00, which has three integer places and two after
        // the point, so the widest value shown is 999.99.
        addDbField(new DbField(Types.DECIMAL, "postoObavNast", true, 5, 2, "##0.00", false));

        addPrimKey("sifVU");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("akGodinaPoc");
        addPrimKey("rbrElUstNast");
        addPrimKey("oznVrNast");
        addPrimKey("oznGrupa");
        addPrimKey("oznOsoba");

        // The izvodjac link uses seven pairs and leaves out sifVU and oznGrupa. Its year comes
        // from akGodinaIzvKom, not akGodinaPoc, so when the two differ the row names an izvodjac
        // entry of one akGodina and a group of another.
        ForeignKey fk = new ForeignKey("fkIzvodjacGrupaZaNastIzvodjac", "izvodjacGrupaZaNast", "izvodjac", "izvodjac");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodinaIzvKom", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // The group link covers every key column except oznOsoba, with akGodinaPoc mapped to
        // akGodina. oznOsoba is tied to another table only through the izvodjac link.
        fk = new ForeignKey("fkIzvodjacGrupaZaNastGrupaZaNastPred", "izvodjacGrupaZaNast", "grupaZaNastPred", "grupaZaNastPred");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodinaPoc", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("oznGrupa", "oznGrupa"));
        addForKey(fk);
    }
}
