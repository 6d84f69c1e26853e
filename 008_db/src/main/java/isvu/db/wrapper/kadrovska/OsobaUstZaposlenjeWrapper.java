/*
 * Wraps one osobaUstZaposlenje row: a person and institution pair with a status over a date range,
 * plus an optional osobaUst parent linked by fkOsobaUstZaposlenjeOsobaUst. Building that parent
 * can in turn build the osobaUst wrapper's own parents under the same constraint.
 */
package isvu.db.wrapper.kadrovska;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.kadrovska.OsobaUstZaposlenjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table osobaUstZaposlenje. Its parents osobaUst are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OsobaUstZaposlenjeWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifUstanova;
	public DateField datumDo;
	public DateField datumOd;
	public CharField statOsobaUst;

	public OsobaUstWrapper osobaUst;

	public OsobaUstZaposlenjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaUstZaposlenjeTable());

		// Passing this as the child ties the two wrappers together both ways: the parent is given
		// its child here, and addParentWrapper records the parent on this side.
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkOsobaUstZaposlenjeOsobaUst");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OsobaUstZaposlenjeWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaUstZaposlenje", null, null, null, constraint);
	}
}
