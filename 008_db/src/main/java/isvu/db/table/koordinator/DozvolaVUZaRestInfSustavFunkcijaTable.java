/*
 * Declares dozvolaVUZaRestInfSustavFunkcija with a primary key of sifFunkcijaUISVU, sifRIS and
 * sifVU. Each row is linked to a CPFunkcijaUISVU row and to a header row in
 * dozvolaVUZaRestInfSustavFunkcijaGlava. The header key uses three columns, so each row points at
 * exactly one header.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvolaVUZaRestInfSustavFunkcija: one row per sifFunkcijaUISVU, sifRIS and sifVU, with a
 * foreign key to each of its CPFunkcijaUISVU and
 * dozvolaVUZaRestInfSustavFunkcijaGlava rows.
 */
public class DozvolaVUZaRestInfSustavFunkcijaTable extends DbTable {

    public DozvolaVUZaRestInfSustavFunkcijaTable() {
        setName("dozvolaVUZaRestInfSustavFunkcija");

        addDbField(new DbField(Types.SMALLINT, "sifFunkcijaUISVU", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifRIS", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // sifVlasnikRIS is not part of the primary key and passes true as the third argument. It
        // is still one of the three columns the header foreign key matches on.
        addDbField(new DbField(Types.INTEGER, "sifVlasnikRIS", true, 6, "#####0", false));

        addPrimKey("sifFunkcijaUISVU");
        addPrimKey("sifRIS");
        addPrimKey("sifVU");

        // Both table-name arguments here read CPFunkcijaUISVU. CPOsobaUstFunkcijaTrazenaTable
        // passes cpFunkcijaUISVU as the fourth argument for the same table.
        ForeignKey fk = new ForeignKey("fkDozvolaVUZaRestInfSustavFunkcijaCPFunkcijaUISVU", "dozvolaVUZaRestInfSustavFunkcija", "CPFunkcijaUISVU", "CPFunkcijaUISVU");
        fk.addKeyPair(new KeyPair("sifFunkcijaUISVU", "sifFunkcijaUISVU"));
        addForKey(fk);

        fk = new ForeignKey("fkDozvolaVUZaRestInfSustavFunkcijaDozvolaVUZaRestInfSustavFunkcijaGlava", "dozvolaVUZaRestInfSustavFunkcija", "dozvolaVUZaRestInfSustavFunkcijaGlava", "dozvolaVUZaRestInfSustavFunkcijaGlava");
        // sifVU maps to the header's sifOrgJed. For example, a row with sifVU 123, sifRIS 5 and
        // sifVlasnikRIS 77 must match the header row whose sifOrgJed, sifRIS and sifVlasnikRIS are
        // 123, 5 and 77.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("sifRIS", "sifRIS"));
        fk.addKeyPair(new KeyPair("sifVlasnikRIS", "sifVlasnikRIS"));
        addForKey(fk);
    }
}
