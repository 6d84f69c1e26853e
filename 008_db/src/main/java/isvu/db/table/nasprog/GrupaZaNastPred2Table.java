/*
 * Builds the grupaZaNastPred2 table for DbTable: fourteen columns, the first eight of which form
 * the primary key. Two foreign keys together cover every key column except oznGrupa.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table grupaZaNastPred2 (the server's view of grupaZaNastPred with brojIzvodjaca and
 * ukPostoObavNast, the number of the group's lecturers and the sum of their shares of its teaching):
 * one row per sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast and
 * oznGrupa, with a foreign key to each of its optKompIzvPred and grupaZaNastPredGlava rows.
 */
public class GrupaZaNastPred2Table extends DbTable {

    public GrupaZaNastPred2Table() {
        setName("grupaZaNastPred2");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // oznVrNast and oznGrupa are the two CHAR key columns; the other six key columns are
        // numeric.
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "kapacitetGrupe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupaNad", true, 10, 0, true));
        // oznJezik is the only column here with -1 in fifth place; the other CHAR columns pass 0
        // or 1 there.
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznVrNastNad", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "brojIzvodjaca", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "ukPostoObavNast", true, 40, 0, false));

        // The primary key follows the column order above. A group is therefore told apart by
        // oznGrupa among rows that share the same values in the seven columns before it.
        addPrimKey("sifVU");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("oznVrNast");
        addPrimKey("oznGrupa");

        // The pairs are added in a different order from the columns, and sifVU, akGodina and
        // rbrElUstNast are left out. Only sifPred, rbrIzvedba, rbrKompIzvPred and oznVrNast are
        // matched against optKompIzvPred.
        ForeignKey fk = new ForeignKey("fkGrupaZaNastPred2OptKompIzvPred", "grupaZaNastPred2", "optKompIzvPred", "optKompIzvPred");
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // These six pairs are the key columns other than oznVrNast and oznGrupa, matched to
        // columns of the same name in grupaZaNastPredGlava. So rows with different oznVrNast or
        // oznGrupa values can share one grupaZaNastPredGlava row.
        fk = new ForeignKey("fkGrupaZaNastPred2GrupaZaNastPredGlava", "grupaZaNastPred2", "grupaZaNastPredGlava", "grupaZaNastPredGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
