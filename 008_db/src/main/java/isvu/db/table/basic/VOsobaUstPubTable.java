/*
 * Defines VOsobaUstPub, one row per oznOsoba and sifUstanova, holding contact and status columns
 * for a VOsobaPub row. Its four foreign keys are added in the constructor.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table VOsobaUstPub: one row per oznOsoba and sifUstanova, with a foreign key to each of its
 * vOsobaPub, zvanje, orgJed and ustanova rows.
 */
public class VOsobaUstPubTable extends DbTable {

    public VOsobaUstPubTable() {
        setName("VOsobaUstPub");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "brSoba", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "telOsobaUst", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));
        addDbField(new DbField(Types.DATE, "datVrijediDo", true));
        // sifOrgJed is outside the key here, while it is inside the key in vNastavnikUstPub. So
        // each oznOsoba and sifUstanova pair has at most one sifOrgJed.
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "statOsobaUst", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "emailOsobaUst", true, 100, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifZvanje", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "urlOsobaUst", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "sviMentori", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "sviPredmeti", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "sviPredmetiPDS", true, 1, 1, false));

        addPrimKey("oznOsoba");
        addPrimKey("sifUstanova");

        // oznOsoba alone identifies the VOsobaPub row, so several rows here, one per sifUstanova,
        // can share one parent.
        ForeignKey fk = new ForeignKey("fkVOsobaUstPubVOsobaPub", "VOsobaUstPub", "VOsobaPub", "vOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkVOsobaUstPubZvanje", "VOsobaUstPub", "zvanje", "zvanje");
        fk.addKeyPair(new KeyPair("sifZvanje", "sifZvanje"));
        addForKey(fk);

        fk = new ForeignKey("fkVOsobaUstPubOrgJed", "VOsobaUstPub", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        // This key and the orgJed key above both match orgJed's sifOrgJed, from sifUstanova and
        // from sifOrgJed. Only the fourth argument, ustanova rather than orgJed, tells them apart.
        fk = new ForeignKey("fkVOsobaUstPubUstanova", "VOsobaUstPub", "orgJed", "ustanova");
        fk.addKeyPair(new KeyPair("sifUstanova", "sifOrgJed"));
        addForKey(fk);
    }
}
