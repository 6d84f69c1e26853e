/*
 * Describes studStipendGlava, whose five integer columns all belong to the primary key. It holds
 * one row per sifVU, sifUstanova, sifStipenditor, sifVrStipendija and akGodina. Three of its four
 * foreign keys point at the same orgJed table. The fourth ForeignKey argument gives each of them a
 * distinct role name (orgJedUstanova, orgJedStipenditor, orgJedVU). studStipendija2 detail rows
 * reference this five-column key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStipendGlava: one row per sifVU, sifUstanova, sifStipenditor, sifVrStipendija and
 * akGodina, with a foreign key to each of its orgJedUstanova, orgJedStipenditor, orgJedVU,
 * vrStipendija rows.
 */
public class StudStipendGlavaTable extends DbTable {

    public StudStipendGlavaTable() {
        setName("studStipendGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStipenditor", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrStipendija", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("sifUstanova");
        addPrimKey("sifStipenditor");
        addPrimKey("sifVrStipendija");
        addPrimKey("akGodina");

        // These three keys are built the same way: one code column mapped to orgJed's sifOrgJed.
        // Only the source column and the role name change from one key to the next.
        ForeignKey fk = new ForeignKey("fkStudStipendGlavaOrgJedUstanova", "studStipendGlava", "orgJed", "orgJedUstanova");
        fk.addKeyPair(new KeyPair("sifUstanova", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStipendGlavaOrgJedStipenditor", "studStipendGlava", "orgJed", "orgJedStipenditor");
        fk.addKeyPair(new KeyPair("sifStipenditor", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStipendGlavaOrgJedVU", "studStipendGlava", "orgJed", "orgJedVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // The scholarship type is checked against vrStipendija by its code alone, with the same
        // column name on both sides.
        fk = new ForeignKey("fkStudStipendGlavaVrStipendija", "studStipendGlava", "vrStipendija", "vrStipendija");
        fk.addKeyPair(new KeyPair("sifVrStipendija", "sifVrStipendija"));
        addForKey(fk);
    }
}
