/*
 * Describes ponudaPredOrgJedMrezaUniAkGod, whose four columns together form the whole primary key.
 * Select and insert are routed through ponudaPredOrgJedMrezaUniAkGodZaVU, and a lock procedure is
 * set as a table property. Two foreign keys both target orgJedMrezaUni under different names: one
 * checks sifVU and the other checks sifOrgJed, each together with sifMrezaUni.
 */
package isvu.db.table.mrezauni;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class PonudaPredOrgJedMrezaUniAkGodTable extends DbTable {

    public PonudaPredOrgJedMrezaUniAkGodTable() {
        setName("ponudaPredOrgJedMrezaUniAkGod");
        setSelectName("ponudaPredOrgJedMrezaUniAkGodZaVU");
        setInsertName("ponudaPredOrgJedMrezaUniAkGodZaVU");
        setAdminName("_ponudaPredOrgJedMrezaUniAkGod");
        setTableProperty("lock procedure name", "lockPonudaPredOrgJedMrezaUniAkGod");

        this.addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.SMALLINT, "sifMrezaUni", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));

        this.addPrimKey("sifVU");
        this.addPrimKey("sifOrgJed");
        this.addPrimKey("sifMrezaUni");
        this.addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkPonudaPredOrgJedMrezaUniAkGodOrgJedVUMrezaUni", "ponudaPredOrgJedMrezaUniAkGod", "orgJedMrezaUni", "orgJedVUMrezaUni");
        // sifVU is paired with sifOrgJed, so a row needs an orgJedMrezaUni entry whose sifOrgJed
        // equals this sifVU for the same sifMrezaUni. The next key makes the same check for
        // sifOrgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
        this.addForKey(fk);

        fk = new ForeignKey("fkPonudaPredOrgJedMrezaUniAkGodOrgJedMrezaUni", "ponudaPredOrgJedMrezaUniAkGod", "orgJedMrezaUni", "orgJedMrezaUni");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
        this.addForKey(fk);
    }
}
