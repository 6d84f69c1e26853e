/*
 * Declares the izvodjacTemp table, whose rows are told apart only by the pkey column, so none of
 * its other fields need be unique. Three composite foreign keys tie sifVU, oznOsoba, oznVrNast,
 * sifPred and akGodina to allOsobaUstPub, vrNastVU and predAkGod.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvodjacTemp: one row per pkey, with a foreign key to each of its allOsobaUstPub, vrNastVU
 * and predAkGod rows.
 */
public class IzvodjacTempTable extends DbTable {

    public IzvodjacTempTable() {
        setName("izvodjacTemp");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaIzvKom", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrNositelj", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "predajeSe", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brojGrupaIzvodjac", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "prosjObavNastIzvodjac", true, 5, 2, "##0.00", false));
        addDbField(new DbField(Types.DECIMAL, "ukObavNastIzvodjac", true, 7, 2, "####0.00", false));
        // pkey alone forms the primary key, so two rows may share every other value, for example
        // the same sifPred, akGodina and oznOsoba.
        addDbField(new DbField(542734, "pkey", false, 3, "##0", false));

        addPrimKey("pkey");

        ForeignKey fk = new ForeignKey("fkIzvodjacTempAllOsobaUstPub", "izvodjacTemp", "allOsobaUstPub", "allOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        // The column names differ here: this table's sifVU is matched to sifUstanova in
        // allOsobaUstPub, while oznOsoba matches by its own name.
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkIzvodjacTempVrNastVU", "izvodjacTemp", "vrNastVU", "vrNastVU");
        // sifVU takes part in two foreign keys, so one value must match both the sifUstanova of
        // the allOsobaUstPub row and the sifVU of the vrNastVU row.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);

        // sifPred and akGodina are matched as a pair, so a row for sifPred 100 needs a predAkGod
        // row with that same sifPred and the same akGodina.
        fk = new ForeignKey("fkIzvodjacTempPredAkGod", "izvodjacTemp", "predAkGod", "predAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
