package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SmjerStrucniNazivTable;

import java.sql.Connection;

/**
 * JavaBean wrapper of {@link SmjerStrucniNazivTable} which corresponds to <tt>smjer_strucni_naziv</tt> table in database.<p>
 * It can be used to create <tt>SmjerStrucniNaziv</tt> table row, assign row values,insert row values into the database, update database table rows or fill quesry by example.<p>
 * {@link QBEManager} is used to generate a query by example for specified table row from <tt>SmjerStrucniNaziv</tt> JavaBean wrapper. {@link QBEManager} provides the generation of the following query types:
 * <ul>
 * <li> generation of simple query by example is provided with {@link SmjerStrucniNazivWrapper#qbe}
 * <li> generation of complex query  by example is provided with {@link SmjerStrucniNazivWrapper#qbe.likeqbe}
 * <li> generation of ISVU/VŠVO specific query by example is provided with {@link SmjerStrucniNazivWrapper#qbe.vsvo_qbe}.
 * </ul>
 * @see QBEManager
 */
public class SmjerStrucniNazivWrapper extends RowWrapper {

    /** Public variable which contains result of {@link #getValue} method on {@link IntegerField}. <p>
     * Describes wrapped database table field <tt>sif_v_u</tt> which is a subfield of table field <tt>id_smjer_strucni_naziv</tt>. <p>
     * Identifikator veleučilišta.
     * */
    public IntegerField sifVU;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>sif_smjer</tt> which is a subfield of table field <tt>id_smjer_strucni_naziv</tt>. <p>
     * Šifra stručnog studija.
     * */
    public SmallintField sifSmjer;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>rbr_verzija</tt> which is a subfield of table field <tt>id_smjer_strucni_naziv</tt>. <p>
     * Redni broj verzije istog stručnog studija.
     * */
    public SmallintField rbrVerzija;
    /** Public variable which contains result of {@link #getValue} method on {@link IntegerField}. <p>
     * Describes wrapped database table field <tt>sif_strucni_naziv</tt>. <p>
     * Identifikator pripadajućega strručnog naziva.
     * */
    public IntegerField sifStrucniNaziv;
    /** Public variable which contains result of {@link #getValue} method on {@link DateField}. <p>
     * Describes wrapped database table field <tt>datum_od</tt>. <p>
     * Od kada je dopušten ovaj strucni naziv na studiju.
     * */
    public DateField datumOd;
    /** Public variable which contains result of {@link #getValue} method on {@link DateField}. <p>
     * Describes wrapped database table field <tt>datum_do</tt>. <p>
     * Do kada je dopušten ovaj strucni naziv na studiju.
     * */
    public DateField datumDo;

    /** Public variable which contains this  {@link SmjerStrucniNazivWrapper} parent {@link StrucniNazivWrapper}.
     * @see StrucniNazivWrapper
     */
    public StrucniNazivWrapper strucniNaziv;
    /** Public variable which contains this  {@link SmjerStrucniNazivWrapper} parent {@link SmjerWrapper}.
     * @see SmjerWrapper
     */
    public SmjerWrapper smjer;

    /** Constant representing studentska database model. Refers to the database and table (student affairs model) used when inserting, updating or deleting data. */
    public static final String STUDENTSKA = "studentska";
    /**  Constant representing pds database model. Refers to the database (PDS model) used when inserting, updating or deleting data.  */
    public static final String PDS = "pds";

    /** Variable representing model used when inserting, updating or deleting data.
    $STUDENTSKA  refers to the studentska database and table. 
    $PDS refers to the pds database model.
    */
    protected static String dbModel = STUDENTSKA;

    /** Constructs SmjerStrucniNazivWrapper with provided parameters.
     * @param name wrapper name. SmjerStrucniNazivWrapper can be named with this parameter
     * @param childWrapper SmjerStrucniNazivWrapper child wrapper.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param constraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which SmjerStrucniNazivWrapper's parent RowWrappers won't be instanced during the creation of the initial SmjerStrucniNazivWrapper instance
     * @see hr.fer.zpm.db.util.DatabaseToolkit
     * @see hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint
     */
    public SmjerStrucniNazivWrapper(String name, RowWrapper childWrapper, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint constraint) {
	// Steps run in a fixed order: the table is set before anything reads it, parents are attached
	// next, and query-by-example, references and default ordering are set last.
	super(name);
        // The toolkit and connection may be null, as the shorter constructors pass them. They are
        // handed unchanged to every parent wrapper built below.
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
	setChildWrapper(childWrapper);
	// The table must be set before setTableNames, which writes the select, insert, update and
	// delete names onto it.
	setTable(new SmjerStrucniNazivTable());
        // Reads the static dbModel once, at construction. A later setDbModel call does not change
        // table names on wrappers that already exist.
        setTableNames();
	// The same constraint is passed to each parent, so it limits expansion through the whole
	// parent tree, not just this level.
	if (continueExpand("strucniNaziv", constraint)) {
	    // The parent gets this wrapper as its child, which links the two directions of the
	    // relation.
	    strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, databaseToolkit, connection, constraint);
	    // The second argument names the relation used to join this row to the parent row.
	    addParentWrapper(strucniNaziv, "fkSmjerStrucniNazivStrucniNaziv");
	}
	if (continueExpand("smjer", constraint)) {
	    smjer = new SmjerWrapper("smjer", this, databaseToolkit, connection, constraint);
	    addParentWrapper(smjer, "fkSmjerStrucniNazivSmjer");
	}
	// Built after every parent is attached, so the manager is created over the complete set of
	// parent wrappers.
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
    }

    /** Constructs SmjerStrucniNazivWrapper with the specified name.
     * @param name wrapper name. SmjerStrucniNazivWrapper can be named with this parameter
     */
    public SmjerStrucniNazivWrapper(String name) {
	// Has no toolkit, connection or constraint, so every parent the constraint does not exclude is
	// expanded.
	this(name, null, null, null, null);
    }

    /** Constructs SmjerStrucniNazivWrapper and sets up the {@link #constraint}.
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which SmjerStrucniNazivWrapper's parent RowWrappers won't be instanced during the creation of the initial SmjerStrucniNazivWrapper instance
     */
    public SmjerStrucniNazivWrapper(RowWrapperExpandConstraint expandConstraint) {
	// Uses the default name "smjerStrucniNaziv" and no toolkit or connection.
	this("smjerStrucniNaziv", null, null, null, expandConstraint);
    }

    /** Contructs the default SmjerStrucniNazivWrapper. */	
    public SmjerStrucniNazivWrapper() {
	// Default name with no constraint, so all parents are expanded.
	this("smjerStrucniNaziv", null, null, null, null);
    }

    /** Constructs the default SmjerStrucniNazivWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     */
    public SmjerStrucniNazivWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
	// Default name, no child wrapper and no constraint.
	this("smjerStrucniNaziv", null, databaseToolkit, connection, null);
    }

    /** Constructs the default SmjerStrucniNazivWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection} and sets up {@link #constraint}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which SmjerStrucniNazivWrapper's parent RowWrappers won't be instanced during the creation of the initial SmjerStrucniNazivWrapper instance
    */
    public SmjerStrucniNazivWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
	// Default name with no child wrapper.
	this("smjerStrucniNaziv", null, databaseToolkit, connection, expandConstraint);
    }
        
    /**
     Sets the table names to be used when selecting, inserting, updating or deleting data.
     If {@link #dbModel} is:
     <ul>
     <li>$STUDENTSKA, table is set to <tt> smjerStrucniNazivZaSiS</tt></li>
     <li>$PDS, table is set to <tt> smjerStrucniNazivZaPDS</tt></li>
     </ul>
    */
    public void setTableNames() {
	// dbModel must not be null here, because calling equals on null throws NullPointerException.
	// Any value other than the two constants leaves the table's own names in place.
	if ( dbModel.equals(STUDENTSKA) ) {
	    // All four statement kinds use one object name, so reads and writes go to the same place.
	    table.setSelectName("smjerStrucniNazivZaSiS");
	    table.setInsertName("smjerStrucniNazivZaSiS");
	    table.setUpdateName("smjerStrucniNazivZaSiS");
	    table.setDeleteName("smjerStrucniNazivZaSiS");
	} else
	if ( dbModel.equals(PDS) ) {
	    // The PDS model switches all four statement kinds together, so reads and writes never mix
	    // the two models.
	    table.setSelectName("smjerStrucniNazivZaPDS");
	    table.setInsertName("smjerStrucniNazivZaPDS");
	    table.setUpdateName("smjerStrucniNazivZaPDS");
	    table.setDeleteName("smjerStrucniNazivZaPDS");
	} 
    }   
    
    /** 
    Sets the {@link #dbModel} value to given <tt>newDbModel</tt> value.
    @param newDbModel given $dbModel value.
    */
    public static void setDbModel(String newDbModel) {
	// The value is static and shared by every instance. It is not checked, and it only affects
	// wrappers constructed after this call.
	dbModel = newDbModel;
    }
    
    /** 
    Returns the {@link #dbModel} variable value.
    */
    public static String getDbModel() {
	// Returns the shared model, not a per-instance value.
	return dbModel;
    }

}
