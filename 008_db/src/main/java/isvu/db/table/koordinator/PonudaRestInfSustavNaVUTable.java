/*
 * Declares ponudaRestInfSustavNaVU with the same shape as dozvolaVUZaRestInfSustav. sifRIS and
 * sifVU form the whole primary key, sifVU points into orgJed.sifOrgJed, and sifRIS points into
 * restInfSustav.sifRIS.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ponudaRestInfSustavNaVU: one row per sifRIS and sifVU, with a foreign key to each of its
 * orgJed and restInfSustav rows.
 */
public class PonudaRestInfSustavNaVUTable extends DbTable {

    public PonudaRestInfSustavNaVUTable() {
        setName("ponudaRestInfSustavNaVU");

        addDbField(new DbField(Types.INTEGER, "sifRIS", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("sifRIS");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkPonudaRestInfSustavNaVUOrgJed", "ponudaRestInfSustavNaVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // Each key has a single pair. A row therefore needs an orgJed row and a restInfSustav row,
        // but neither key constrains the other.
        fk = new ForeignKey("fkPonudaRestInfSustavNaVURestInfSustav", "ponudaRestInfSustavNaVU", "restInfSustav", "restInfSustav");
        fk.addKeyPair(new KeyPair("sifRIS", "sifRIS"));
        addForKey(fk);
    }
}
