/*
 * Describes ponudaPredOrgJedMrezaUni with eleven columns, a three-column primary key and four
 * foreign keys. It repeats the two orgJedMrezaUni checks of ponudaPredOrgJedMrezaUniAkGod and adds
 * a link to pred. It also adds a link to ponudaPredOrgJedMrezaUniAkGod itself over sifVU,
 * sifOrgJed, sifMrezaUni and akGodina, so each offering row needs a matching per-year row there.
 */
package isvu.db.table.mrezauni;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class PonudaPredOrgJedMrezaUniTable extends DbTable {

    public PonudaPredOrgJedMrezaUniTable() {
        setName("ponudaPredOrgJedMrezaUni");
        setAdminName("_ponudaPredOrgJedMrezaUni");

        this.addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.SMALLINT, "sifMrezaUni", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.SMALLINT, "rbrPonudaPred", false, 2, "#0", false));
        this.addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        this.addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        this.addDbField(new DbField(Types.DATE, "datumOd", false));
        this.addDbField(new DbField(Types.DATE, "datumDo", false));
        this.addDbField(new DbField(Types.SMALLINT, "maxBrStud", true, 6, "#####0", false));
        this.addDbField(new DbField(Types.INTEGER, "sifPredMrezaUni", true, 6, "#####0", false));

        // The key is sifMrezaUni, sifPred and rbrPonudaPred. sifVU, sifOrgJed and akGodina are
        // outside it, so a given subject and sequence number within one network is unique
        // regardless of year or offering unit.
        this.addPrimKey("sifMrezaUni");
        this.addPrimKey("sifPred");
        this.addPrimKey("rbrPonudaPred");

        ForeignKey fk = new ForeignKey("fkPonudaPredOrgJedMrezaUniPred", "ponudaPredOrgJedMrezaUni", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        this.addForKey(fk);

        // This key and the next both target orgJedMrezaUni under different names: the first checks
        // sifVU and the second checks sifOrgJed, each paired with sifMrezaUni.
        fk = new ForeignKey("fkPonudaPredOrgJedMrezaUniOrgJedVUMrezaUni", "ponudaPredOrgJedMrezaUni", "orgJedMrezaUni", "orgJedVUMrezaUni");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
        this.addForKey(fk);

        fk = new ForeignKey("fkPonudaPredOrgJedMrezaUniOrgJedMrezaUni", "ponudaPredOrgJedMrezaUni", "orgJedMrezaUni", "orgJedMrezaUni");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
        this.addForKey(fk);

        // The four pairs cover the whole primary key of ponudaPredOrgJedMrezaUniAkGod, in the
        // order that table declares it, so every one of those columns must be stored here.
        fk = new ForeignKey("fkPonudaPredOrgJedMrezaUniPonudaPredOrgJedMrezaUniAkGod", "ponudaPredOrgJedMrezaUni", "ponudaPredOrgJedMrezaUniAkGod", "ponudaPredOrgJedMrezaUniGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        this.addForKey(fk);
    }
}
