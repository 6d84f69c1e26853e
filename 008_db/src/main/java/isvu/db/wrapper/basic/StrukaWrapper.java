package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.StrukaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * JavaBean wrapper of {@link StrukaTable} which corresponds to <tt>struka</tt> table in database.<p>
 * It enables language dependant logic for updating data.
 * It can be used to create <tt>Struka</tt> table row, assign row values, insert row values into the database, update database table rows or fill quesry by example.<p>
 * {@link QBEManager} is used to generate a query by example for specified table row from <tt>Struka</tt> JavaBean wrapper. {@link QBEManager} provides the generation of the following query types:
 * <ul>
 * <li> generation of simple query by example is provided with {@link StrukaWrapper#qbe}
 * <li> generation of complex query  by example is provided with {@link StrukaWrapper#qbe.likeqbe}
 * <li> generation of ISVU/VŠVO specific query by example is provided with {@link StrukaWrapper#qbe.vsvo_qbe}.
 * </ul>
 * @see QBEManager
 */
public class StrukaWrapper extends RowWrapperML {

    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>sif_struka</tt>. <p>
     * Šifra struke.
     * */
    public SmallintField sifStruka;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>naz_struka</tt>. <p>
     * Naziv struke.
     * */
    public CharField nazStruka;


    /** Constructs StrukaWrapper with provided parameters.
     * @param name wrapper name. StrukaWrapper can be named with this parameter
     * @param childWrapper StrukaWrapper child wrapper.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param constraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which StrukaWrapper's parent RowWrappers won't be instanced during the creation of the initial StrukaWrapper instance
     * @see hr.fer.zpm.db.util.DatabaseToolkit
     * @see hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint
     */
    public StrukaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint constraint) {
	// This wrapper has no parents, so only the table, query-by-example, references, ordering and
	// language fields are set.
	super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
	setChildWrapper(childWrapper);
	// Must be set before the steps that follow it.
	setTable(new StrukaTable());
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
        //language fields in left join
        defaultLanguageFields = new WrapperField[] { nazStruka };
        // The constructor sets the long name on every instance.
        nazStruka.setLongName("Naziv struke");
    }

    /** Constructs StrukaWrapper with the specified name.
     * @param name wrapper name. StrukaWrapper can be named with this parameter
     */
    public StrukaWrapper(String name) {
	// No toolkit, connection or constraint.
	this(name, null, null, null, null);
    }

    /** Constructs StrukaWrapper and sets up the {@link #constraint}.
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which StrukaWrapper's parent RowWrappers won't be instanced during the creation of the initial StrukaWrapper instance
     */
    public StrukaWrapper(RowWrapperExpandConstraint expandConstraint) {
	// Default name "struka".
	this("struka", null, null, null, expandConstraint);
    }

    /** Contructs the default StrukaWrapper. */	
    public StrukaWrapper() {
	// Default name with nothing else set.
	this("struka", null, null, null, null);
    }

    /** Constructs the default StrukaWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     */
    public StrukaWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
	// Default name, no child and no constraint.
	this("struka", null, databaseToolkit, connection, null);
    }

    /** Constructs the default StrukaWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection} and sets up {@link #constraint}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which StrukaWrapper's parent RowWrappers won't be instanced during the creation of the initial StrukaWrapper instance
     */
    public StrukaWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
	// Default name with no child wrapper.
	this("struka", null, databaseToolkit, connection, expandConstraint);
    }

    /**
    Overridden method which uses language dependant LEFT JOIN on StrukaWrapper.
    */
    @Override
    public void useOuterLangJoin() {
        // Replaces the select name on this instance's table.
        getTable().setSelectName("yStruka");
    }

    /** 
    Overridden method which uses language dependant NATURAL JOIN on StrukaWrapper.
    */
    @Override
    public void useNaturalLangJoin() {
        // Replaces any select name set earlier.
        getTable().setSelectName("vStruka");
    } 
}
