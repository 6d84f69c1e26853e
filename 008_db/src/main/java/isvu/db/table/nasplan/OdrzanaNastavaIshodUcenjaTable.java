/*
 * Links a held class session to the learning outcomes it covered. The constructor registers four
 * integer columns and makes all four the primary key. It ties them by two foreign keys: one to the
 * session, and one to a course's outcome for a given academic year.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class OdrzanaNastavaIshodUcenjaTable extends DbTable {

  public OdrzanaNastavaIshodUcenjaTable() {
    super();

    this.setName("odrzanaNastavaIshodUcenja");
    this.setAdminName("_" + "odrzanaNastavaIshodUcenja");

    addDbField(new DbField(Types.INTEGER, "sifOdrzanaNastava", false, 6, "#####0", false));
    addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
    addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
    addDbField(new DbField(Types.SMALLINT, "rbrIshodUcenja", false, 2, "#0", false));

    // With every column in the key, a session can list a given outcome only once, and the table
    // carries no other data.
    addPrimKey("sifOdrzanaNastava");
    addPrimKey("sifPred");
    addPrimKey("akGodina");
    addPrimKey("rbrIshodUcenja");

    ForeignKey fk = new ForeignKey("fkOdrzanaNastavaIshodUcenjaOdrzanaNastava",
			"odrzanaNastavaIshodUcenja", "odrzanaNastava", "odrzanaNastava");
	fk.addKeyPair(new KeyPair("sifOdrzanaNastava", "sifOdrzanaNastava"));
    addForKey(fk);

    // An outcome is identified by course, year and ordinal together, which are the three remaining
    // key columns.
    fk = new ForeignKey("fkOdrzanaNastavaIshodUcenjaPredIshodUcenja",
			"odrzanaNastavaIshodUcenja", "predIshodUcenja", "predIshodUcenja");
	fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
	fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
	fk.addKeyPair(new KeyPair("rbrIshodUcenja", "rbrIshodUcenja"));
    addForKey(fk);
  }
}
