/*
 * Wraps rows of NazZnanstvenoPodrucjeTempTable, whose columns match NazZnanstvenoPodrucjeWrapper:
 * an integer key plus oznJezik and oznPadez. Its optional parents are ZnanstvenoPodrucjeWrapper
 * and PadezJezikWrapper rather than a JezikWrapper. The five-argument constructor sets toolkit,
 * connection, child rw and table, then builds each parent that continueExpand allows for rec,
 * passing itself and the same rec. It finishes by creating the QBEManager, references and default
 * ordering. Unlike the sibling wrapper, it overrides lock so no row lock is taken.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazZnanstvenoPodrucjeTempTable;

import java.sql.Connection;
import java.sql.SQLException;

public class NazZnanstvenoPodrucjeTempWrapper extends RowWrapper {

    /**
     * The key column is an IntegerField here, while several sibling wrappers use SmallintField for
     * their key.
     */
    public IntegerField sifZnanstvenoPodrucje;
    public CharField oznJezik;
    public CharField oznPadez;
    public CharField nazZnanstvenoPodrucje;
    /**
     * padezJezik and znanstvenoPodrucje stay null when their expansion is refused.
     */
    public PadezJezikWrapper padezJezik;
    public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;

    public NazZnanstvenoPodrucjeTempWrapper(String name, RowWrapper rw,
                                            DatabaseToolkit databaseToolkit,
                                            Connection connection,
                                            RowWrapperExpandConstraint rec) {
        super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(rw);
        setTable(new NazZnanstvenoPodrucjeTempTable());
        // Parents are expanded in the order znanstvenoPodrucje then padezJezik, the reverse of the
        // field declarations, so any effect that depends on addParentWrapper order follows this
        // sequence.
        if (continueExpand("znanstvenoPodrucje", rec)) {
            znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje",
                                                               this,
                                                               databaseToolkit,
                                                               connection,
                                                               rec);
            addParentWrapper(znanstvenoPodrucje, "fkNazZnanstvenoPodrucjeTempZnanstvenoPodrucje");
        }
        if (continueExpand("padezJezik", rec)) {
            padezJezik = new PadezJezikWrapper("padezJezik",
                                               this,
                                               databaseToolkit,
                                               connection,
                                               rec);
            addParentWrapper(padezJezik, "fkNazZnanstvenoPodrucjeTempPadezJezik");
        }
        // The QBEManager is created only after both optional parents are attached.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    public NazZnanstvenoPodrucjeTempWrapper(String name) {
        this(name, null, null, null, null);
    }

    public NazZnanstvenoPodrucjeTempWrapper(RowWrapperExpandConstraint rec) {
        this("nazZnanstvenoPodrucjeTemp", null, null, null, rec);
    }

    /**
     * Equivalent to this("nazZnanstvenoPodrucjeTemp", null, null, null, null).
     */
    public NazZnanstvenoPodrucjeTempWrapper() {
        this("nazZnanstvenoPodrucjeTemp", null, null, null, null);
    }

    public NazZnanstvenoPodrucjeTempWrapper(DatabaseToolkit databaseToolkit,
                                            Connection connection) {
        this("nazZnanstvenoPodrucjeTemp", null, databaseToolkit, connection, null);
    }

    public NazZnanstvenoPodrucjeTempWrapper(DatabaseToolkit databaseToolkit,
                                            Connection connection,
                                            RowWrapperExpandConstraint rec) {
        this("nazZnanstvenoPodrucjeTemp", null, databaseToolkit, connection, rec);
    }

    // No row lock is taken; locking always reports success.
    @Override
    public boolean lock() throws SQLException {
        // NazZnanstvenoPodrucjeWrapper has no such override, so apart from table and foreign key
        // names this is the one behavioural difference between the two wrappers.
        return true;
    }

}
