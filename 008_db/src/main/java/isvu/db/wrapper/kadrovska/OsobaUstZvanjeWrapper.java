/*
 * Wraps one osobaUstZvanje row: a title at an institution within a scientific area over a date
 * range, with optional wrappers for the area, the title and the osobaUst record. Both this row and
 * its osobaUst parent may build a zvanje parent. A full expansion can therefore hold two
 * ZvanjeWrapper instances, one under this row and one under osobaUst.
 */
package isvu.db.wrapper.kadrovska;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.kadrovska.OsobaUstZvanjeTable;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeWrapper;
import isvu.db.wrapper.basic.ZvanjeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table w1osobaUstZvanje. Its parents znanstvenoPodrucje, zvanje and osobaUst are
 * built only where the expand constraint allows, so each may stay null.
 */
public class OsobaUstZvanjeWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifUstanova;
	public SmallintField sifZvanje;
	public IntegerField sifZnanstvenoPodrucje;
	public DateField datumOd;
	public DateField datumDo;

	public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;
	public ZvanjeWrapper zvanje;
	public OsobaUstWrapper osobaUst;

	public OsobaUstZvanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaUstZvanjeTable());

		// Parents are added in the order area, title, osobaUst, and references and ordering are
		// set only after all three checks.
		if (continueExpand("znanstvenoPodrucje", constraint)) {
			znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje", this, toolkit, connection, constraint);
			addParentWrapper(znanstvenoPodrucje, "fkOsobaUstZvanjeZnanPodrucje");
		}
		if (continueExpand("zvanje", constraint)) {
			zvanje = new ZvanjeWrapper("zvanje", this, toolkit, connection, constraint);
			addParentWrapper(zvanje, "fkOsobaUstZvanjeZvanje");
		}
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkOsobaUstZvanjeOsobaUst");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection; unlike OsobaUstWrapper, this class has
	 * no no-argument constructor.
	 */
	public OsobaUstZvanjeWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaUstZvanje", null, null, null, constraint);
	}
}
