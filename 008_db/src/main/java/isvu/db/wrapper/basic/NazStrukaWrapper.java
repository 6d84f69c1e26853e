/*
 * Wraps rows of NazStrukaTable, optionally expanding to the StrukaWrapper and JezikWrapper rows
 * they refer to. Everything happens in the five-argument constructor. It stores toolkit,
 * connection and child rw, then sets the table. Next it builds each parent that continueExpand
 * allows for rec, linking it by a foreign key name, and only then installs the QBEManager,
 * references and default ordering. The remaining constructors supply a default name and nulls and
 * delegate to it.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazStrukaTable;

import java.sql.Connection;

public class NazStrukaWrapper extends RowWrapper {

    public SmallintField sifStruka;
    public CharField oznJezik;
    public CharField nazStruka;
    /**
     * Left null when its expansion is refused, because it is only assigned inside the matching if
     * block.
     */
    public StrukaWrapper struka;
    public JezikWrapper jezik;

    public NazStrukaWrapper(String name, RowWrapper rw,
                            DatabaseToolkit databaseToolkit,
                            Connection connection,
                            RowWrapperExpandConstraint rec) {
        super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(rw);
        setTable(new NazStrukaTable());
        // StrukaWrapper receives the same rec, so one constraint object keeps deciding how far
        // expansion goes up the chain of parents.
        if (continueExpand("struka", rec)) {
            struka = new StrukaWrapper("struka",
                                       this,
                                       databaseToolkit,
                                       connection,
                                       rec);
            addParentWrapper(struka, "fkNazStrukaStruka");
        }
        if (continueExpand("jezik", rec)) {
            jezik = new JezikWrapper("jezik", this,
                                     databaseToolkit,
                                     connection, rec);
            addParentWrapper(jezik, "fkNazStrukaJezik");
        }
        // QBEManager is created after parent wrappers are added, so it is constructed with them
        // already in place.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    public NazStrukaWrapper(String name) {
        this(name, null, null, null, null);
    }

    public NazStrukaWrapper(RowWrapperExpandConstraint rec) {
        this("nazStruka", null, null, null, rec);
    }

    /**
     * For example, new NazStrukaWrapper() becomes this("nazStruka", null, null, null, null), with
     * no toolkit, connection or constraint.
     */
    public NazStrukaWrapper() {
        this("nazStruka", null, null, null, null);
    }

    public NazStrukaWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
        this("nazStruka", null, databaseToolkit, connection, null);
    }

    public NazStrukaWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint rec) {
        this("nazStruka", null, databaseToolkit, connection, rec);
    }
}
