/*
 * Maps one row of table diplTemaAll onto public typed fields. It can hang a vOsobaUstPub wrapper
 * above that row as a parent, joined through fkDiplTemaAllVOsobaUstPub. The only constructor first
 * sets the toolkit, connection, child and table, then adds the optional parent, and ends with the
 * query-by-example manager, the references and the default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.DiplTemaAllTable;
import isvu.db.wrapper.basic.VOsobaUstPubWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplTemaAll. Its parents vOsobaUstPub are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DiplTemaAllWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField oznOsoba;
	public SmallintField rbrTema;
	public CharField naslovTema;

	public VOsobaUstPubWrapper vOsobaUstPub;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DiplTemaAllWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplTemaAllTable());

		if (continueExpand("vOsobaUstPub", constraint)) {
			// The parent gets this wrapper as its child and the same toolkit, connection and
			// constraint, so the same constraint decides any further expansion above it.
			vOsobaUstPub = new VOsobaUstPubWrapper("vOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaUstPub, "fkDiplTemaAllVOsobaUstPub");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Writes the class-wide static field, so the new value holds for every instance of this class,
	 * whether built before or after the call.
	 */
	public static void setDbModel(String dbModel) {
		DiplTemaAllWrapper.dbModel = dbModel;
	}
}
