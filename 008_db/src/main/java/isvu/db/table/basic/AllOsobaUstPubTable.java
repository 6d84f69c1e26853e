/*
 * Describes allOsobaUstPub: a person's link to one institution, keyed by oznOsoba and sifUstanova,
 * with zvanje, org unit, aktivna and datVrijediDo as extra columns. Four foreign keys check the
 * person, the zvanje, the institution and the org unit.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table allOsobaUstPub: one row per oznOsoba and sifUstanova, with a foreign key to each of its
 * allOsobaPub, zvanje, ustanova and orgJed rows.
 */
public class AllOsobaUstPubTable extends DbTable {

    public AllOsobaUstPubTable() {
        setName("allOsobaUstPub");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifZvanje", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));
        addDbField(new DbField(Types.DATE, "datVrijediDo", true));

        // The key has two columns, so a person has at most one row per institution.
        addPrimKey("oznOsoba");
        addPrimKey("sifUstanova");

        ForeignKey fk = new ForeignKey("fkAllOsobaUstPubAllOsobaPub", "allOsobaUstPub", "allOsobaPub", "allOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkAllOsobaUstPubZvanje", "allOsobaUstPub", "zvanje", "zvanje");
        fk.addKeyPair(new KeyPair("sifZvanje", "sifZvanje"));
        addForKey(fk);

        // The institution and the org unit both point at orgJed; the two keys differ in name and
        // in the last argument, and pair sifUstanova and sifOrgJed respectively with orgJed's
        // sifOrgJed.
        fk = new ForeignKey("fkAllOsobaUstPubUstanova", "allOsobaUstPub", "orgJed", "ustanova");
        fk.addKeyPair(new KeyPair("sifUstanova", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkAllOsobaUstPubOrgJed", "allOsobaUstPub", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
