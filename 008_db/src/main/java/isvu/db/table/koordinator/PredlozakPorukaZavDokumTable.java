/*
 * Describes predlozakPorukaZavDokum as four columns keyed by sifVrDokum and oznJezikPoruka.
 * Foreign keys point to vrDokum and jezik, so each pair of codes carries one tekstSubject and one
 * tekstPredlozakPoruka.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class PredlozakPorukaZavDokumTable extends DbTable {

    public PredlozakPorukaZavDokumTable() {
        setName("predlozakPorukaZavDokum");

        this.addDbField(new DbField(Types.SMALLINT, "sifVrDokum", false, 3, "##0", false));
        this.addDbField(new DbField(Types.CHAR, "oznJezikPoruka", false, 2, -1, true));
        this.addDbField(new DbField(Types.CHAR, "tekstSubject", false, 256, 0, false));
        this.addDbField(new DbField(Types.CHAR, "tekstPredlozakPoruka", false, 2000, 0, true));

        this.addPrimKey("sifVrDokum");
        this.addPrimKey("oznJezikPoruka");
        
        // Despite its name, pk holds a foreign key, and it is reassigned after the first addForKey
        // for the second one.
        ForeignKey pk = new ForeignKey("fkPredlozakPorukaZavDokumVrDokum", "predlozakPorukaZavDokum", "vrDokum", "vrDokum");
        pk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        this.addForKey(pk);
        pk = new ForeignKey("fkPredlozakPorukaZavDokumJezik", "predlozakPorukaZavDokum", "jezik", "jezik");
        // The names differ across the link: oznJezikPoruka here pairs with oznJezik in jezik.
        pk.addKeyPair(new KeyPair("oznJezikPoruka", "oznJezik"));
        this.addForKey(pk);
    }
}
