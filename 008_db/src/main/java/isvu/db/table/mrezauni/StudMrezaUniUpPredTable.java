/*
 * Describes the studMrezaUniUpPred table to the DbTable framework. The constructor names the table
 * and its admin copy, registers ten columns with their SQL types, and declares a four-column
 * primary key. It then attaches three foreign keys. All the work happens in the constructor, so a
 * new instance already carries the full definition, and every column is registered before any key
 * names it.
 */
package isvu.db.table.mrezauni;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class StudMrezaUniUpPredTable extends DbTable {

  public StudMrezaUniUpPredTable() {
    super();

    this.setName("studMrezaUniUpPred");
    this.setAdminName("_" + "studMrezaUniUpPred");

    addDbField(new DbField(Types.CHAR, "ESI", false, 255, 0, true));
    addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
    addDbField(new DbField(Types.INTEGER, "sifOrgJedPartner", false, 6, "#####0", false));
    addDbField(new DbField(Types.CHAR, "dolazniOdlazni", false, 1, 0, false));
    addDbField(new DbField(Types.SMALLINT, "sifMrezaUni", false, 6, "#####0", false));
    addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
    addDbField(new DbField(Types.SMALLINT, "rbrPonudaPred", false, 2, "#0", false));
    addDbField(new DbField(Types.CHAR, "virtUpis", false, 1, 1, true));
    addDbField(new DbField(Types.CHAR, "ocjenaMrezaUni", true, 2, 1, true));
    addDbField(new DbField(Types.DATE, "datumOcjenaMrezaUni", true));

    // Composite key: one row per ESI, network, course and offer number, so the same course offered
    // under two rbrPonudaPred values gives two rows for one student.
    addPrimKey("ESI");
    addPrimKey("sifMrezaUni");
    addPrimKey("sifPred");
    addPrimKey("rbrPonudaPred");

    ForeignKey fk = new ForeignKey("fkStudMrezaUniUpPredStudMrezaUniStud",
			"studMrezaUniUpPred", "studMrezaUniStud", "studMrezaUniStud");
	fk.addKeyPair(new KeyPair("ESI", "ESI"));
    addForKey(fk);

    // The fk variable is reused, and each ForeignKey is passed to addForKey before it is replaced.
    // In each KeyPair the first name is this table's column and the second is the referenced one,
    // so sifOrgJedPartner here matches sifOrgJed.
    fk = new ForeignKey("fkStudMrezaUniUpPredOrgJedMrezaUni",
  			"studMrezaUniUpPred", "orgJedMrezaUni", "orgJedMrezaUni");
  	fk.addKeyPair(new KeyPair("sifOrgJedPartner", "sifOrgJed"));
  	fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
  	addForKey(fk);

    // These are the last three primary key columns. Because sifMrezaUni is also checked by the
    // previous key, the partner unit and the offered course must belong to the same network.
    fk = new ForeignKey("fkStudMrezaUniUpPredPonudaPred",
			"studMrezaUniUpPred", "ponudaPredOrgJedMrezaUni", "ponudaPredOrgJedMrezaUni");
	fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
	fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
	fk.addKeyPair(new KeyPair("rbrPonudaPred", "rbrPonudaPred"));
    addForKey(fk);
  }
}
