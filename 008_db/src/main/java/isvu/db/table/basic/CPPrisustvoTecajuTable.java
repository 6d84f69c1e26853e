package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPPrisustvoTecaju, with the columns and keys of isvu.db.table.admin.CPPrisustvoTecajuTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class CPPrisustvoTecajuTable extends isvu.db.table.admin.CPPrisustvoTecajuTable {

    public CPPrisustvoTecajuTable() {
        ForeignKey fk;

        fk = new ForeignKey("fkCPPrisustvoTecajuCPTecaj", "cPPrisustvoTecaju", "cPTecaj", "CPTecaj");
        fk.addKeyPair(new KeyPair("appName", "appName"));
        fk.addKeyPair(new KeyPair("datumTecajOd", "datumTecajOd"));
        addForKey(fk);
    }
}
