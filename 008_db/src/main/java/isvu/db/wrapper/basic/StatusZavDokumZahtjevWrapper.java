package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StatusZavDokumZahtjevTable;

import java.sql.Connection;

/**
 * JavaBean wrapper of {@link StatusZavDokumZahtjevTable} which corresponds to <tt>status_zav_dokum_zahtjev</tt> table in database.<p>
 * It can be used to create <tt>StatusZavDokumZahtjev</tt> table row, assign row values,insert row values into the database, update database table rows or fill quesry by example.<p>
 * {@link QBEManager} is used to generate a query by example for specified table row from <tt>StatusZavDokumZahtjev</tt> JavaBean wrapper. {@link QBEManager} provides the generation of the following query types:
 * <ul>
 * <li> generation of simple query by example is provided with {@link StatusZavDokumZahtjevWrapper#qbe}
 * <li> generation of complex query  by example is provided with {@link StatusZavDokumZahtjevWrapper#qbe.likeqbe}
 * <li> generation of ISVU/VŠVO specific query by example is provided with {@link StatusZavDokumZahtjevWrapper#qbe.vsvo_qbe}.
 * </ul>
 * @see QBEManager
 */
public class StatusZavDokumZahtjevWrapper extends RowWrapper {

    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>sif_status</tt>. <p>
     * Šifra statusa zahtjeva za dobivanje diplome.1 - poslan2 - odbijen3 - zavrsen
     * */
    public SmallintField sifStatus;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>naz_status</tt>. <p>
     * Naziv statusa.
     * */
    public CharField nazStatus;


    /** Constructs StatusZavDokumZahtjevWrapper with provided parameters.
     * @param name wrapper name. StatusZavDokumZahtjevWrapper can be named with this parameter
     * @param childWrapper StatusZavDokumZahtjevWrapper child wrapper.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param constraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which StatusZavDokumZahtjevWrapper's parent RowWrappers won't be instanced during the creation of the initial StatusZavDokumZahtjevWrapper instance
     * @see hr.fer.zpm.db.util.DatabaseToolkit
     * @see hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint
     */
    public StatusZavDokumZahtjevWrapper(String name, RowWrapper childWrapper, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint constraint) {
	// There are no parent wrappers and no language fields, so construction is only table,
	// query-by-example, references and ordering.
	super(name);
        // The toolkit and connection may be null, as the shorter constructors pass them.
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
	setChildWrapper(childWrapper);
	// Must come before the query-by-example manager is created.
	setTable(new StatusZavDokumZahtjevTable());
	setQBEManager(new QBEManager(this));
	setReferences();
	// Ordering is set last, after references.
	setDefaultOrderBy();
    }

    /** Constructs StatusZavDokumZahtjevWrapper with the specified name.
     * @param name wrapper name. StatusZavDokumZahtjevWrapper can be named with this parameter
     */
    public StatusZavDokumZahtjevWrapper(String name) {
	// No toolkit, connection or constraint.
	this(name, null, null, null, null);
    }

    /** Constructs StatusZavDokumZahtjevWrapper and sets up the {@link #constraint}.
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which StatusZavDokumZahtjevWrapper's parent RowWrappers won't be instanced during the creation of the initial StatusZavDokumZahtjevWrapper instance
     */
    public StatusZavDokumZahtjevWrapper(RowWrapperExpandConstraint expandConstraint) {
	// Default name "statusZavDokumZahtjev". The constraint has no parents to limit here.
	this("statusZavDokumZahtjev", null, null, null, expandConstraint);
    }

    /** Contructs the default StatusZavDokumZahtjevWrapper. */	
    public StatusZavDokumZahtjevWrapper() {
	// Default name with nothing else set.
	this("statusZavDokumZahtjev", null, null, null, null);
    }

    /** Constructs the default StatusZavDokumZahtjevWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     */
    public StatusZavDokumZahtjevWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
	// Default name, no child and no constraint.
	this("statusZavDokumZahtjev", null, databaseToolkit, connection, null);
    }

    /** Constructs the default StatusZavDokumZahtjevWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection} and sets up {@link #constraint}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which StatusZavDokumZahtjevWrapper's parent RowWrappers won't be instanced during the creation of the initial StatusZavDokumZahtjevWrapper instance
     */
    public StatusZavDokumZahtjevWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
	// Default name with no child wrapper.
	this("statusZavDokumZahtjev", null, databaseToolkit, connection, expandConstraint);
    }
}
