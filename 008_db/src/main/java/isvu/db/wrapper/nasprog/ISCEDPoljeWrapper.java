/*
 * Maps one ISCEDPolje row and links it, through named foreign keys, to two parents: nadISCEDPolje,
 * which is this same class, and vrISCEDPolje. The self-reference is cut short by checking a
 * second, fixed constraint besides the caller's, so building cannot recurse without end. Once the
 * parents are attached, the constructor installs the query-by-example manager, sets references and
 * applies the default ordering, always in that order.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.ISCEDPoljeTable;

import java.sql.Connection;

/**
 * Row wrapper for table ISCEDPolje. Its parents nadISCEDPolje (the field it belongs to) and
 * vrISCEDPolje (the kind of field) are built only where the expand constraint allows.
 */
public class ISCEDPoljeWrapper extends RowWrapper {

	public IntegerField sifISCEDPolje;
	public CharField nazISCEDPolje;
	public CharField oznISCEDPolje;
	public IntegerField sifNadISCEDPolje;
	public IntegerField sifVrISCEDPolje;

	public ISCEDPoljeWrapper nadISCEDPolje;
	public VrISCEDPoljeWrapper vrISCEDPolje;

	public ISCEDPoljeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ISCEDPoljeTable());

		// nadISCEDPolje leads back to this wrapper; only its first level is built
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//nadISCEDPolje/*");
		if (continueExpand("nadISCEDPolje", constraint) && continueExpand("nadISCEDPolje", cycle)) {
			nadISCEDPolje = new ISCEDPoljeWrapper("nadISCEDPolje", this, toolkit, connection, constraint);
			addParentWrapper(nadISCEDPolje, "fkISCEDPoljeNadISCEDPolje");
		}
		if (continueExpand("vrISCEDPolje", constraint)) {
			vrISCEDPolje = new VrISCEDPoljeWrapper("vrISCEDPolje", this, toolkit, connection, constraint);
			addParentWrapper(vrISCEDPolje, "fkISCEDPoljeVrISCEDPolje");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This no-argument form passes a null constraint, so continueExpand alone decides which
	 * parents a null constraint lets through.
	 */
	public ISCEDPoljeWrapper() {
		this("ISCEDPolje", null, null, null, null);
	}
}
