/*
 * Reuses the admin CPPrisustvoTecajuTable definition under this package, adding nothing of its
 * own.
 */
package isvu.db.table.basic;

/**
 * Table cPPrisustvoTecaju, with the columns and keys of isvu.db.table.admin.CPPrisustvoTecajuTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class CPPrisustvoTecajuTable extends isvu.db.table.admin.CPPrisustvoTecajuTable {

    /**
     * The implicit super() call builds every column and key.
     */
    public CPPrisustvoTecajuTable() {
        // the foreign key to CPTecaj is the base class's (the admin wrapper joins it too)
    }
}
