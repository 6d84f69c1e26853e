/*
 * Defines the held-teaching table. The constructor sets a table name plus separate manager and
 * admin names, registers sixteen columns, uses sifOdrzanaNastava as the single primary key, and
 * attaches five foreign keys. The key pairs reuse sifVU, akGodinaIzvKom and rbrElUstNast across
 * several references. As a result, a session's institution, year and teaching-unit number must
 * agree with the vrNastVU, week and group rows it points to.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class OdrzanaNastavaTable extends DbTable {

  public OdrzanaNastavaTable() {
    super();

    // The foreign keys below name the table odrzanaNastava, which matches the manager name rather
    // than this setName value.
    this.setName("odrzanaNastavaZaVU");
    this.setDbManagerName("odrzanaNastava");
    this.setAdminName("_" + "odrzanaNastava");

    addDbField(new DbField(542734, "sifOdrzanaNastava", false, 6, "#####0", false));
    addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
    addDbField(new DbField(Types.SMALLINT, "akGodinaIzvKom", false, 4, "###0", false));
    addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
    addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
    addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
    // Unlike the other columns, this one takes a date pattern, and "dd.MM.yyyy HH:mm" keeps
    // minutes but no seconds.
    addDbField(new DbField(Types.TIMESTAMP, "vrijemeOdrzavanja", false,
        "dd.MM.yyyy HH:mm", 0, 4));
    // The arguments 5 and 1 agree with the "###0.0" pattern of four integer places and one
    // decimal, so a duration such as 1.5 fits.
    addDbField(new DbField(Types.DECIMAL, "trajanjeNastave", false, 5, 1, "###0.0", false));
    addDbField(new DbField(Types.SMALLINT, "rbrTjedan", true, 2, "#0", false));
    addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
    addDbField(new DbField(Types.CHAR, "opisMjesto", true, 50, 0, true));
    addDbField(new DbField(Types.SMALLINT, "sifKategorijaNastava", true, 2, "#0", false));
    addDbField(new DbField(Types.CHAR, "oznENastava", false, 1, 1, true));
    addDbField(new DbField(Types.CHAR, "oznIsplacenaSredstva", false, 1, 1, true));
    addDbField(new DbField(Types.CHAR, "origNastava", false, 1, 1, true));
    addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));

    addPrimKey("sifOdrzanaNastava");

    ForeignKey fk = new ForeignKey("fkOdrzanaNastavaVrNastVU",
    			"odrzanaNastava", "vrNastVU", "vrNastVU");
    fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
    fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
    addForKey(fk);

    // akGodinaIzvKom maps to akGodina in tjedanNastava, and rbrTjedan completes the match. A
    // session can therefore point only to a week within its own institution, year and teaching
    // unit.
    fk = new ForeignKey("fkOdrzanaNastavaTjedanNastava",
		"odrzanaNastava", "tjedanNastava", "tjedanNastava");
	fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
	fk.addKeyPair(new KeyPair("akGodinaIzvKom", "akGodina"));
	fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
	fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
	fk.addKeyPair(new KeyPair("rbrTjedan", "rbrTjedan"));
    addForKey(fk);

    fk = new ForeignKey("fkOdrzanaNastavaDvorana",
	"odrzanaNastava", "dvorana", "dvorana");
	fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
    addForKey(fk);

    fk = new ForeignKey("fkOdrzanaNastavaKategorijaNastava",
		"odrzanaNastava", "kategorijaNastava", "kategorijaNastava");
	fk.addKeyPair(new KeyPair("sifKategorijaNastava", "sifKategorijaNastava"));
    addForKey(fk);

	// Three of the week key's columns are reused here, pointing at the group header for the same
	// institution, year and teaching-unit number.
	fk = new ForeignKey("fkOdrzanaNastavaGrupaZNPGlava",
			"odrzanaNastava", "grupaZaNastPredGlava", "grupaZaNastPredGlava");
	fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
	fk.addKeyPair(new KeyPair("akGodinaIzvKom", "akGodina"));
	fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
	addForKey(fk);
  }
}
