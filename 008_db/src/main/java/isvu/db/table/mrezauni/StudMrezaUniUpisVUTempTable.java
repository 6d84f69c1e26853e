/*
 * Defines a work table keyed by ESI alone, holding a student's network enrolment together with
 * JMBAG, OIB, country and enrolment date. Unlike the tables that also set an admin name, only
 * setName is called here.
 */
package isvu.db.table.mrezauni;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class StudMrezaUniUpisVUTempTable extends DbTable {

  public StudMrezaUniUpisVUTempTable() {
    super();

    this.setName("_studMrezaUniUpisVUTemp");

    addDbField(new DbField(Types.CHAR, "ESI", false, 255, 0, true));
    addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
    addDbField(new DbField(Types.INTEGER, "sifOrgJedPartner", false, 6, "#####0", false));
    addDbField(new DbField(Types.SMALLINT, "sifMrezaUni", false, 4, "###0", false));
    addDbField(new DbField(Types.CHAR, "virtUpis", false, 1, 1, true));
    addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
    addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
    addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
    addDbField(new DbField(Types.DATE, "datUpis", false));

    // Only ESI forms the key, so each student appears at most once in this table.
    addPrimKey("ESI");

    // The sole foreign key checks oznDrzava against drzava. No other column here is tied to
    // another table.
    ForeignKey fk = new ForeignKey("fkStudMrezaUniUpisVUTempDrzava",
 			"studMrezaUniUpisVUTemp", "drzava", "drzava");
 	fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
 	addForKey(fk);
  }
}
