/*
 * Describes studMrezaUniAkGodVU with sixteen columns, a six-column primary key and three foreign
 * keys. ESI links each row to studMrezaUniStud. sifVU and sifOrgJedPartner are each checked
 * against orgJedMrezaUni together with the row's sifMrezaUni.
 */
package isvu.db.table.mrezauni;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class StudMrezaUniAkGodVUTable extends DbTable {

    public StudMrezaUniAkGodVUTable() {
        setName("studMrezaUniAkGodVU");
        setAdminName("_studMrezaUniAkGodVU");

        this.addDbField(new DbField(Types.CHAR, "ESI", false, 255, 0, true));
        this.addDbField(new DbField(Types.INTEGER, "sifStudMrezaUni", false, 8, "#######0", false));
        this.addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.INTEGER, "sifOrgJedPartner", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.SMALLINT, "sifMrezaUni", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        this.addDbField(new DbField(Types.CHAR, "dolazniOdlazni", false, 1, 0, false));
        this.addDbField(new DbField(Types.CHAR, "virtUpis", false, 1, 1, true));
        this.addDbField(new DbField(Types.DATE, "datUpis", true));
        this.addDbField(new DbField(Types.DATE, "datIspis", true));
        this.addDbField(new DbField(Types.SMALLINT, "brojUpisAkGod", false, 2, "#0", false));
        this.addDbField(new DbField(Types.SMALLINT, "brojAktivanUpisAkGod", false, 2, "#0", false));
        this.addDbField(new DbField(Types.SMALLINT, "brojUpisGostAkGod", false, 2, "#0", false));
        this.addDbField(new DbField(Types.SMALLINT, "brojAktivanUpisGostAkGod", false, 2, "#0", false));
        this.addDbField(new DbField(Types.SMALLINT, "brojBoravak", false, 2, "#0", false));
        this.addDbField(new DbField(Types.SMALLINT, "aktAkGodina", true, 4, "###0", false));

        // The six-part key includes virtUpis, so rows may differ only in that flag for the same
        // student, VU, partner unit, network and year. ESI is outside the key.
        this.addPrimKey("sifStudMrezaUni");
        this.addPrimKey("sifVU");
        this.addPrimKey("sifOrgJedPartner");
        this.addPrimKey("sifMrezaUni");
        this.addPrimKey("akGodina");
        this.addPrimKey("virtUpis");

        // This link uses ESI alone, not sifStudMrezaUni, even though sifStudMrezaUni is the
        // primary key declared by StudMrezaUniStudTable.
        ForeignKey fk = new ForeignKey("fkStudMrezaUniAkGodVUStudMrezaUniStud", "studMrezaUniAkGodVU", "studMrezaUniStud", "studMrezaUniStud");
        fk.addKeyPair(new KeyPair("ESI", "ESI"));
        this.addForKey(fk);

        fk = new ForeignKey("fkStudMrezaUniAkGodVUOrgJedVUMrezaUni", "studMrezaUniAkGodVU", "orgJedMrezaUni", "orgJedVUMrezaUni");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
        this.addForKey(fk);

        // Unlike the key above, the local and referenced names differ: sifOrgJedPartner maps to
        // sifOrgJed.
        fk = new ForeignKey("fkStudMrezaUniAkGodVUOrgJedMrezaUni", "studMrezaUniAkGodVU", "orgJedMrezaUni", "orgJedMrezaUni");
        fk.addKeyPair(new KeyPair("sifOrgJedPartner", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
        this.addForKey(fk);
    }
}
