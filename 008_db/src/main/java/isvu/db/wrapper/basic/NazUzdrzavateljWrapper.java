/*
 * Wraps rows of NazUzdrzavateljTable and can expand into the UzdrzavateljWrapper and JezikWrapper
 * rows named by its foreign keys. The five-argument constructor configures RowWrapper with
 * toolkit, connection, child rw and table. It then builds each parent that continueExpand permits
 * for rec, passing this instance and the same rec down. The QBEManager, setReferences and
 * setDefaultOrderBy run last, after the structure is complete. Each other constructor only chooses
 * defaults and delegates.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazUzdrzavateljTable;

import java.sql.Connection;

public class NazUzdrzavateljWrapper extends RowWrapper {

    public SmallintField sifUzdrzavatelj;
    public CharField oznJezik;
    public CharField opisUzdrzavatelj;
    /**
     * Assigned only when expansion of "uzdrzavatelj" is allowed, otherwise null.
     */
    public UzdrzavateljWrapper uzdrzavatelj;
    public JezikWrapper jezik;

    public NazUzdrzavateljWrapper(String name, RowWrapper rw,
                                  DatabaseToolkit databaseToolkit,
                                  Connection connection,
                                  RowWrapperExpandConstraint rec) {
        super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(rw);
        setTable(new NazUzdrzavateljTable());
        // The key given to continueExpand is the same text as the field it fills and as the name
        // handed to the new wrapper.
        if (continueExpand("uzdrzavatelj", rec)) {
            uzdrzavatelj = new UzdrzavateljWrapper("uzdrzavatelj",
                                                   this,
                                                   databaseToolkit,
                                                   connection,
                                                   rec);
            // Registration sits inside the if, so addParentWrapper is never called with a parent
            // that was not built.
            addParentWrapper(uzdrzavatelj, "fkNazUzdrzavateljUzdrzavatelj");
        }
        if (continueExpand("jezik", rec)) {
            jezik = new JezikWrapper("jezik", this,
                                     databaseToolkit,
                                     connection, rec);
            addParentWrapper(jezik, "fkNazUzdrzavateljJezik");
        }
        // This runs after both optional parents, so the manager is created over whatever subset of
        // them was built.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    public NazUzdrzavateljWrapper(String name) {
        this(name, null, null, null, null);
    }

    public NazUzdrzavateljWrapper(RowWrapperExpandConstraint rec) {
        this("nazUzdrzavatelj", null, null, null, rec);
    }

    public NazUzdrzavateljWrapper() {
        this("nazUzdrzavatelj", null, null, null, null);
    }

    /**
     * Supplies toolkit and connection but passes null for rec.
     */
    public NazUzdrzavateljWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
        this("nazUzdrzavatelj", null, databaseToolkit, connection, null);
    }

    public NazUzdrzavateljWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint rec) {
        this("nazUzdrzavatelj", null, databaseToolkit, connection, rec);
    }
}
