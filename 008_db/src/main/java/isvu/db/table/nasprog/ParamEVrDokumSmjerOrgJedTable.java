/*
 * Declares the paramEVrDokumSmjerOrgJed table, whose nine-column key spans rbrPecat, rbrPotpis,
 * three duznost codes, sifOrgJed, sifSmjer, sifVU and sifVrDokum. Five foreign keys check the
 * duznost codes, the orgJed row and the paramEVrDokumSmjer head row. It also carries a datumOd
 * date and two 40-character texts.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramEVrDokumSmjerOrgJed: one row per rbrPecat, rbrPotpis, sifDuznostPecat,
 * sifDuznostPotpis, sifDuznostPotpis2, sifOrgJed, sifSmjer, sifVU and sifVrDokum, with a foreign
 * key to each of its duznostPecat, duznostPotpis, duznostPotpis2, orgJed and paramEVrDokumSmjer
 * rows.
 */
public class ParamEVrDokumSmjerOrgJedTable extends DbTable {

    public ParamEVrDokumSmjerOrgJedTable() {
        setName("paramEVrDokumSmjerOrgJed");

        // Every column up to sifVrDokum is in the primary key, so changing any of the three
        // duznost codes gives a new row rather than the same one.
        addDbField(new DbField(Types.SMALLINT, "rbrPecat", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrPotpis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifDuznostPecat", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifDuznostPotpis", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifDuznostPotpis2", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", false, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.CHAR, "pecatVrDokum", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "potpisVrDokum", true, 40, 0, false));

        addPrimKey("rbrPecat");
        addPrimKey("rbrPotpis");
        addPrimKey("sifDuznostPecat");
        addPrimKey("sifDuznostPotpis");
        addPrimKey("sifDuznostPotpis2");
        addPrimKey("sifOrgJed");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("sifVrDokum");

        // Three foreign keys point at the same duznost table; the fourth constructor argument,
        // which the other keys set to the table name, gives each one a distinct name:
        // duznostPecat, duznostPotpis and duznostPotpis2.
        ForeignKey fk = new ForeignKey("fkParamEVrDokumSmjerOrgJedDuznostPecat", "paramEVrDokumSmjerOrgJed", "duznost", "duznostPecat");
        // The local column sifDuznostPecat is matched to the sifDuznost column of duznost, the
        // same target column the next two keys use.
        fk.addKeyPair(new KeyPair("sifDuznostPecat", "sifDuznost"));
        addForKey(fk);

        fk = new ForeignKey("fkParamEVrDokumSmjerOrgJedDuznostPotpis", "paramEVrDokumSmjerOrgJed", "duznost", "duznostPotpis");
        fk.addKeyPair(new KeyPair("sifDuznostPotpis", "sifDuznost"));
        addForKey(fk);

        fk = new ForeignKey("fkParamEVrDokumSmjerOrgJedDuznostPotpis2", "paramEVrDokumSmjerOrgJed", "duznost", "duznostPotpis2");
        fk.addKeyPair(new KeyPair("sifDuznostPotpis2", "sifDuznost"));
        addForKey(fk);

        fk = new ForeignKey("fkParamEVrDokumSmjerOrgJedOrgJed", "paramEVrDokumSmjerOrgJed", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        // These three pairs are the whole primary key of paramEVrDokumSmjer, so each row here
        // refines one of its rows with an orgJed and duznost codes.
        fk = new ForeignKey("fkParamEVrDokumSmjerOrgJedParamEVrDokumSmjer", "paramEVrDokumSmjerOrgJed", "paramEVrDokumSmjer", "paramEVrDokumSmjer");
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);
    }
}
