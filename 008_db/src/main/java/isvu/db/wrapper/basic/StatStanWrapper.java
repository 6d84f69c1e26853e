package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.StatStanTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * JavaBean wrapper of {@link StatStanTable} which corresponds to <tt>stat_stan</tt> table in database.<p>
 * It enables language dependant logic for updating data.
 * It can be used to create <tt>StatStan</tt> table row, assign row values, insert row values into the database, update database table rows or fill quesry by example.<p>
 * {@link QBEManager} is used to generate a query by example for specified table row from <tt>StatStan</tt> JavaBean wrapper. {@link QBEManager} provides the generation of the following query types:
 * <ul>
 * <li> generation of simple query by example is provided with {@link StatStanWrapper#qbe}
 * <li> generation of complex query  by example is provided with {@link StatStanWrapper#qbe.likeqbe}
 * <li> generation of ISVU/VŠVO specific query by example is provided with {@link StatStanWrapper#qbe.vsvo_qbe}.
 * </ul>
 * @see QBEManager
 */
public class StatStanWrapper extends RowWrapperML {

    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>sif_stat_stan</tt>. <p>
     * Šifra sta
     * 				tusa stanovanja:0 - nepoznato1 - samohrani roditelj2 - stambeni prostor roditelja3 - stambeni prostor t
     * 				rećih osoba izvan roditelj4 - podstanarskistan5 - slu
     * 				žbeni stan6 - u domu7 - u studentskoj rezidnenciji8 - u studentskom naselju9 - kod rodbine10 - kod prijatelja
     * .
     * */
    public SmallintField sifStatStan;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>opis_stat_stan</tt>. <p>
     * Opis statusa stanovanja.
     * */
    public CharField opisStatStan;


    /** Constructs StatStanWrapper with provided parameters.
     * @param name wrapper name. StatStanWrapper can be named with this parameter
     * @param childWrapper StatStanWrapper child wrapper.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param constraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which StatStanWrapper's parent RowWrappers won't be instanced during the creation of the initial StatStanWrapper instance
     * @see hr.fer.zpm.db.util.DatabaseToolkit
     * @see hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint
     */
    public StatStanWrapper(String name, RowWrapper childWrapper, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint constraint) {
	// This wrapper has no parent wrappers, so the constraint is never consulted here.
	super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
	setChildWrapper(childWrapper);
	// The table must be set before query-by-example, references and ordering.
	setTable(new StatStanTable());
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
        //language fields in left join
        defaultLanguageFields = new WrapperField[] { opisStatStan };
        // The constructor sets the long name on every instance.
        opisStatStan.setLongName("Opis statusa stanovanja");
    }

    /** Constructs StatStanWrapper with the specified name.
     * @param name wrapper name. StatStanWrapper can be named with this parameter
     */
    public StatStanWrapper(String name) {
	// No toolkit, connection or constraint.
	this(name, null, null, null, null);
    }

    /** Constructs StatStanWrapper and sets up the {@link #constraint}.
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which StatStanWrapper's parent RowWrappers won't be instanced during the creation of the initial StatStanWrapper instance
     */
    public StatStanWrapper(RowWrapperExpandConstraint expandConstraint) {
	// Default name "statStan". The constraint is accepted, but nothing here expands.
	this("statStan", null, null, null, expandConstraint);
    }

    /** Contructs the default StatStanWrapper. */	
    public StatStanWrapper() {
	// Default name with no connection.
	this("statStan", null, null, null, null);
    }

    /** Constructs the default StatStanWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     */
    public StatStanWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
	// Default name, no child and no constraint.
	this("statStan", null, databaseToolkit, connection, null);
    }

    /** Constructs the default StatStanWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection} and sets up {@link #constraint}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which StatStanWrapper's parent RowWrappers won't be instanced during the creation of the initial StatStanWrapper instance
     */
    public StatStanWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
	// Default name with no child wrapper.
	this("statStan", null, databaseToolkit, connection, expandConstraint);
    }

    /**
    Overridden method which uses language dependant LEFT JOIN on StatStanWrapper.
    */
    @Override
    public void useOuterLangJoin() {
        // Replaces the select name on this instance's table.
        getTable().setSelectName("yStatStan");
    }

    /** 
    Overridden method which uses language dependant NATURAL JOIN on StatStanWrapper.
    */
    @Override
    public void useNaturalLangJoin() {
        // Replaces any select name set earlier, including the left-join one.
        getTable().setSelectName("vStatStan");
    } 
}
