/*
 * Declares a summary scratch table of teaching figures per institution, year, teaching type,
 * original flag and person, keyed only by pkey. Its three foreign keys tie each row to the
 * performer record in realiziranaNastavaIzvodjac and to the institution's teaching type in
 * vrNastVU. A third links the parameter institution to orgJed. Rows must therefore match those
 * tables even though none of these columns is in the key.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class RealiziranaNastavaIzvodjacZbirnoTempTable extends DbTable {

  public RealiziranaNastavaIzvodjacZbirnoTempTable() {
    super();

    this.setName("realiziranaNastavaIzvodjacZbirnoTemp");

    addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
    addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
    addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
    addDbField(new DbField(Types.CHAR, "oznOrigNast", false, 1, 1, true));
    addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
    // ponder has precision 8 and scale 3, one digit wider than the 7 and 3 weights of the detail
    // scratch table.
    addDbField(new DbField(Types.DECIMAL, "ponder", true, 8, 3, "###0.000", false));
    addDbField(new DbField(Types.DECIMAL, "kontaktSatiUk", true, 7, 2, "###0.00", false));
    addDbField(new DbField(Types.DECIMAL, "radniSatiUk", true, 7, 2, "###0.00", false));
    addDbField(new DbField(Types.DECIMAL, "normaSat", true, 2, 1, "###0.000", false));
    addDbField(new DbField(Types.DECIMAL, "normaSatiUk", true, 7, 2, "###0.00", false));
    addDbField(new DbField(Types.INTEGER, "sifVUParam", false, 6, "#####0", false));
    addDbField(new DbField(Types.SMALLINT, "akGodinaOdParam", false, 4, "###0", false));
    addDbField(new DbField(542734, "pkey", false, 3, "##0", false));

    addPrimKey("pkey");

    // Columns are renamed across this link: akGodina matches akGodinaIzvKom, and oznOsoba matches
    // oznOsobaOdrzalaNastavu, the same names used by the detail scratch table's columns.
    ForeignKey fk = new ForeignKey("fkRealiziranaNastavaIzvodjacZbirnoTempRNI",
    			"realiziranaNastavaIzvodjacZbirnoTemp", "realiziranaNastavaIzvodjac", "realiziranaNastavaIzvodjac");
  	fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
  	fk.addKeyPair(new KeyPair("akGodina", "akGodinaIzvKom"));
    fk.addKeyPair(new KeyPair("oznOsoba", "oznOsobaOdrzalaNastavu"));
  	addForKey(fk);

	fk = new ForeignKey("fkRealiziranaNastavaIzvodjacZbirnoTempVrNastVU",
			"realiziranaNastavaIzvodjacZbirnoTemp", "vrNastVU", "vrNastVU");
	fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
	fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
	addForKey(fk);

	// Here the fourth ForeignKey argument differs from the referenced table name. sifVUParam is
	// matched to sifOrgJed, so the parameter institution must exist in orgJed.
	fk = new ForeignKey("fkRealiziranaNastavaIzvodjacZbirnoTempOrgJedParam",
			"realiziranaNastavaIzvodjacZbirnoTemp", "orgJed", "orgJedParam");
	fk.addKeyPair(new KeyPair("sifVUParam", "sifOrgJed"));
	addForKey(fk);
  }
}
