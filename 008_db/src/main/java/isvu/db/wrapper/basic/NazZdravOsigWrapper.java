/*
 * Wraps rows of NazZdravOsigTable and can expand into ZdravOsigWrapper and JezikWrapper rows
 * through two foreign keys. The five-argument constructor first configures RowWrapper with
 * toolkit, connection, child rw and table. It then conditionally builds each parent, as
 * continueExpand decides for rec, passing itself and the same rec into it. Finally it creates the
 * QBEManager and calls setReferences and setDefaultOrderBy. All shorter constructors fix defaults
 * and delegate there.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazZdravOsigTable;

import java.sql.Connection;

public class NazZdravOsigWrapper extends RowWrapper {

    public SmallintField sifZdravOsig;
    public CharField oznJezik;
    public CharField opisZdravOsig;
    /**
     * Both wrapper fields are null if their expansion was skipped, since they are only set inside
     * the if blocks.
     */
    public ZdravOsigWrapper zdravOsig;
    public JezikWrapper jezik;

    public NazZdravOsigWrapper(String name, RowWrapper rw,
                               DatabaseToolkit databaseToolkit,
                               Connection connection,
                               RowWrapperExpandConstraint rec) {
        super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(rw);
        setTable(new NazZdravOsigTable());
        // With the same rec forwarded, the constraint governs expansion at every level built from
        // here.
        if (continueExpand("zdravOsig", rec)) {
            zdravOsig = new ZdravOsigWrapper("zdravOsig",
                                             this,
                                             databaseToolkit,
                                             connection,
                                             rec);
            addParentWrapper(zdravOsig, "fkNazZdravOsigZdravOsig");
        }
        if (continueExpand("jezik", rec)) {
            jezik = new JezikWrapper("jezik", this,
                                     databaseToolkit,
                                     connection, rec);
            addParentWrapper(jezik, "fkNazZdravOsigJezik");
        }
        // This comes after expansion so that it sees the finished set of parents; running it
        // earlier would build it before they exist.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    public NazZdravOsigWrapper(String name) {
        this(name, null, null, null, null);
    }

    public NazZdravOsigWrapper(RowWrapperExpandConstraint rec) {
        this("nazZdravOsig", null, null, null, rec);
    }

    /**
     * Equivalent to this("nazZdravOsig", null, null, null, null), giving a wrapper with no
     * toolkit, connection or constraint.
     */
    public NazZdravOsigWrapper() {
        this("nazZdravOsig", null, null, null, null);
    }

    public NazZdravOsigWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
        this("nazZdravOsig", null, databaseToolkit, connection, null);
    }

    public NazZdravOsigWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint rec) {
        this("nazZdravOsig", null, databaseToolkit, connection, rec);
    }
}
