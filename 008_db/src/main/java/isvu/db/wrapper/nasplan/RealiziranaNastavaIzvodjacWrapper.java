/*
 * Wraps one realiziranaNastavaIzvodjac row and can attach the parents osoba and
 * realiziranaNastavaIzvodjacGlava through their foreign key names. Construction follows the same
 * order as the other wrappers here, with parents first and then the QBE manager, references and
 * ordering. Unlike its neighbours, this class has no dbModel field and no setter for it.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.RealiziranaNastavaIzvodjacTable;
import isvu.db.wrapper.basic.OsobaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table realiziranaNastavaIzvodjac. Its parents osoba and
 * realiziranaNastavaIzvodjacGlava are built only where the expand constraint allows, so each may
 * stay null.
 */
public class RealiziranaNastavaIzvodjacWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodinaIzvKom;
	public CharField oznOsobaOdrzalaNastavu;

	public OsobaWrapper osoba;
	public RealiziranaNastavaIzvodjacGlavaWrapper realiziranaNastavaIzvodjacGlava;

	public RealiziranaNastavaIzvodjacWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RealiziranaNastavaIzvodjacTable());

		// The parents are checked and built in the order they appear, osoba first. Each receives
		// this wrapper as its child along with the same toolkit, connection and constraint.
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkRealiziranaNastavaIzvodjacOsoba");
		}
		if (continueExpand("realiziranaNastavaIzvodjacGlava", constraint)) {
			// The glava wrapper comes from this package. Its own constructor applies the same
			// constraint, so expansion can go deeper through it.
			realiziranaNastavaIzvodjacGlava = new RealiziranaNastavaIzvodjacGlavaWrapper("realiziranaNastavaIzvodjacGlava", this, toolkit, connection, constraint);
			addParentWrapper(realiziranaNastavaIzvodjacGlava, "fkRealiziranaNastavaIzvodjacRealiziranaNastavaIzvodjacGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Default name with null child, toolkit and connection. There is no no-argument constructor,
	 * so a constraint (possibly null) must always be passed.
	 */
	public RealiziranaNastavaIzvodjacWrapper(RowWrapperExpandConstraint constraint) {
		this("realiziranaNastavaIzvodjac", null, null, null, constraint);
	}
}
