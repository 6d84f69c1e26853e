/*
 * Wraps rows of NazZnanstvenoPodrucjeTable, with an integer key, oznJezik, oznPadez and a name
 * column. It can expand into ZnanstvenoPodrucjeWrapper and PadezJezikWrapper parents. The
 * five-argument constructor sets toolkit, connection, child rw and table on RowWrapper. It then
 * builds each parent that continueExpand permits for rec, passing this instance and the same rec,
 * and registers it under a foreign key name. The QBEManager, setReferences and setDefaultOrderBy
 * follow. Locking is inherited, unlike the Temp variant, which overrides lock.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazZnanstvenoPodrucjeTable;

import java.sql.Connection;

public class NazZnanstvenoPodrucjeWrapper extends RowWrapper {

    public IntegerField sifZnanstvenoPodrucje;
    public CharField oznJezik;
    public CharField oznPadez;
    public CharField nazZnanstvenoPodrucje;
    /**
     * Assigned only when continueExpand allows "padezJezik", so it may be null.
     */
    public PadezJezikWrapper padezJezik;
    public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;

    public NazZnanstvenoPodrucjeWrapper(String name, RowWrapper rw,
                                        DatabaseToolkit databaseToolkit,
                                        Connection connection,
                                        RowWrapperExpandConstraint rec) {
        super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(rw);
        setTable(new NazZnanstvenoPodrucjeTable());
        // znanstvenoPodrucje is expanded before padezJezik, and each gets this wrapper as its
        // child and the same rec.
        if (continueExpand("znanstvenoPodrucje", rec)) {
            znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje",
                                                               this,
                                                               databaseToolkit,
                                                               connection,
                                                               rec);
            // The foreign key name differs from the Temp wrapper's only by the table part, so each
            // wrapper must use its own name.
            addParentWrapper(znanstvenoPodrucje, "fkNazZnanstvenoPodrucjeZnanstvenoPodrucje");
        }
        if (continueExpand("padezJezik", rec)) {
            padezJezik = new PadezJezikWrapper("padezJezik",
                                               this,
                                               databaseToolkit,
                                               connection,
                                               rec);
            addParentWrapper(padezJezik, "fkNazZnanstvenoPodrucjePadezJezik");
        }
        // The last three calls run after both optional expansions, so they operate on a wrapper
        // with its parents already attached.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    public NazZnanstvenoPodrucjeWrapper(String name) {
        this(name, null, null, null, null);
    }

    public NazZnanstvenoPodrucjeWrapper(RowWrapperExpandConstraint rec) {
        this("nazZnanstvenoPodrucje", null, null, null, rec);
    }

    /**
     * new NazZnanstvenoPodrucjeWrapper() becomes this("nazZnanstvenoPodrucje", null, null, null,
     * null).
     */
    public NazZnanstvenoPodrucjeWrapper() {
        this("nazZnanstvenoPodrucje", null, null, null, null);
    }

    public NazZnanstvenoPodrucjeWrapper(DatabaseToolkit databaseToolkit,
                                        Connection connection) {
        this("nazZnanstvenoPodrucje", null, databaseToolkit, connection, null);
    }

    public NazZnanstvenoPodrucjeWrapper(DatabaseToolkit databaseToolkit,
                                        Connection connection,
                                        RowWrapperExpandConstraint rec) {
        this("nazZnanstvenoPodrucje", null, databaseToolkit, connection, rec);
    }
}
