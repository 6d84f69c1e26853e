/*
 * Describes studMrezaUniUpPredAkGod with sixteen columns, a four-column primary key and two
 * foreign keys. The first key ties a row to its studMrezaUniAkGodVU row through all six of that
 * table's key columns. The second ties the row to the ponudaPredOrgJedMrezaUni offering it refers
 * to.
 */
package isvu.db.table.mrezauni;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class StudMrezaUniUpPredAkGodTable extends DbTable {

    public StudMrezaUniUpPredAkGodTable() {
        setName("studMrezaUniUpPredAkGod");
        setAdminName("_studMrezaUniUpPredAkGod");

        this.addDbField(new DbField(Types.CHAR, "ESI", false, 255, 0, true));
        this.addDbField(new DbField(Types.INTEGER, "sifStudMrezaUni", false, 8, "#######0", false));
        this.addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.INTEGER, "sifOrgJedPartner", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.CHAR, "dolazniOdlazni", false, 1, 0, false));
        this.addDbField(new DbField(Types.SMALLINT, "sifMrezaUni", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.SMALLINT, "rbrPonudaPred", false, 2, "#0", false));
        this.addDbField(new DbField(Types.CHAR, "virtUpis", false, 1, 1, true));
        this.addDbField(new DbField(Types.CHAR, "ocjenaMrezaUni", true, 2, 1, true));
        this.addDbField(new DbField(Types.DATE, "datumOcjenaMrezaUni", true));
        this.addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        this.addDbField(new DbField(Types.SMALLINT, "brojUpPred", false, 2, "#0", false));
        this.addDbField(new DbField(Types.SMALLINT, "brojPredBoravak", false, 2, "#0", false));
        this.addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU", true, 5, 1, true));
        this.addDbField(new DbField(Types.DATE, "datumIspit", true));

        // The key leaves out akGodina and virtUpis, so a student and an offering can appear once
        // only, even though the parent link below includes both columns.
        this.addPrimKey("sifStudMrezaUni");
        this.addPrimKey("sifMrezaUni");
        this.addPrimKey("sifPred");
        this.addPrimKey("rbrPonudaPred");

        // The six pairs repeat the primary key of studMrezaUniAkGodVU column for column, in its
        // declared order. This is why sifOrgJedPartner, akGodina and virtUpis must be stored in
        // this table as well.
        ForeignKey fk = new ForeignKey("fkStudMrezaUniUpPredAkGodStudMrezaUniAkGodVU", "studMrezaUniUpPredAkGod", "studMrezaUniAkGodVU", "studMrezaUniAkGodVU");
        fk.addKeyPair(new KeyPair("sifStudMrezaUni", "sifStudMrezaUni"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifOrgJedPartner", "sifOrgJedPartner"));
        fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("virtUpis", "virtUpis"));
        this.addForKey(fk);

        // This key matches on sifVU, sifMrezaUni, sifPred and rbrPonudaPred.
        // PonudaPredOrgJedMrezaUniTable's primary key has only the last three, so sifVU is an
        // additional match condition.
        fk = new ForeignKey("fkStudMrezaUniUpPredAkGodPonudaPred", "studMrezaUniUpPredAkGod", "ponudaPredOrgJedMrezaUni", "ponudaPredOrgJedMrezaUni");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrPonudaPred", "rbrPonudaPred"));
        this.addForKey(fk);
    }
}
