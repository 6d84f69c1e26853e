/*
 * Declares a scratch table of per-person, per-course teaching figures for one institution and
 * year. It holds kontaktSati and radniSati columns in O, R and total variants, weights, norm
 * values, counts of terms and students, and the sifVUParam and akGodinaOdParam columns. It has no
 * foreign keys and its only key is pkey, so no row is constrained by another table.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

public class RealiziranaNastavaIzvodjacTempTable extends DbTable {
  public RealiziranaNastavaIzvodjacTempTable() {
    super();
    this.setName("realiziranaNastavaIzvodjacTemp");

    addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
    addDbField(new DbField(Types.SMALLINT, "akGodinaIzvKom", false, 4, "###0", false));
    addDbField(new DbField(Types.CHAR, "oznOsobaOdrzalaNastavu", false, 5, 1, true));
    addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
    addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
    // Each DECIMAL column pairs a precision and scale with a matching pattern. For kontaktSatiO, 6
    // and 2 fit "##0.00", so a value such as 12.50 keeps two decimals.
    addDbField(new DbField(Types.DECIMAL, "kontaktSatiO", true, 6, 2, "##0.00", false));
    addDbField(new DbField(Types.DECIMAL, "kontaktSatiR", true, 6, 2, "##0.00", false));
    addDbField(new DbField(Types.DECIMAL, "kontaktSati", true, 6, 2, "##0.00", false));
    // This total across all performers is wider than the per-person columns: 8 digits with the
    // pattern "####0.00".
    addDbField(new DbField(Types.DECIMAL, "kontaktSatiUkSviIzv", true, 8, 2, "####0.00", false));
    addDbField(new DbField(Types.DECIMAL, "udioKontaktSati", true, 5, 2, "##0.00", false));
    addDbField(new DbField(Types.DECIMAL, "radniSatiO", true, 6, 2, "##0.00", false));
    addDbField(new DbField(Types.DECIMAL, "radniSatiR", true, 6, 2, "##0.00", false));
    addDbField(new DbField(Types.DECIMAL, "radniSatiUk", true, 6, 2, "##0.00", false));
    // Both weights carry three decimals, matching their "##0.000" pattern.
    addDbField(new DbField(Types.DECIMAL, "ponderOrigNast", true, 7, 3, "##0.000", false));
    addDbField(new DbField(Types.DECIMAL, "ponderRepetNast", true, 7, 3, "##0.000", false));
    
    addDbField(new DbField(Types.DECIMAL, "normaSat", true, 2, 1, "###0.000", false));
    addDbField(new DbField(Types.DECIMAL, "normaSatiUk", true, 7, 2, "###0.00", false));

    addDbField(new DbField(Types.INTEGER, "sifVUParam", false, 6, "#####0", false));
    addDbField(new DbField(Types.SMALLINT, "akGodinaOdParam", false, 4, "###0", false));
    addDbField(new DbField(Types.SMALLINT, "brojTermin", false, 4, "###0", false));
    addDbField(new DbField(Types.SMALLINT, "brojStud", false, 5, "###0", false));
    addDbField(new DbField(542734, "pkey", false, 3, "##0", false));
    
    // pkey alone identifies a row, and none of the descriptive columns are in the key, so repeated
    // combinations of them are allowed.
    addPrimKey("pkey");
  }

}
