/*
 * Maps one rjesGlavniStudij row onto typed fields, and adds four text fields that are filled
 * outside this class. It builds up to three parents: studVU plus two study-enrolment wrappers,
 * studStudijVU and studStudijVUStari. The two enrolment wrappers have the same type but separate
 * names and foreign keys, so the same table is joined twice, once per role.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.RjesGlavniStudijTable;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rjesGlavniStudij. Its parents studVU, studStudijVU, studStudijVUStari are
 * built only where the expand constraint allows, so each may stay null.
 */
public class RjesGlavniStudijWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudijStari;
	public CharField oznGlavniStudijStari;
	public CharField nazSmjerStari;
	public CharField paralelniStudij;
	public CharField oznGlavniStudijNovi;
	public CharField nazSmjerNovi;
	public DateField datumRjesenje;
	public CharField brojRjesenje;
	public IntegerField genBrojRjesenje;
	public CharField razlogPromjene;
	public CharField opisRazlogPromjene;

	public StudVUWrapper studVU;
	public StudStudijVUWrapper studStudijVU;
	/**
	 * The same type as studStudijVU, but it needs its own instance name and foreign key so that
	 * its fields do not clash with the other join.
	 */
	public StudStudijVUWrapper studStudijVUStari;

	/**
	 * The four form fields are added first, then the permitted parents, then QBE manager,
	 * references and default order. This way every field and parent exists before references are
	 * set.
	 */
	public RjesGlavniStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesGlavniStudijTable());

		// Shown on the decision form only: filled there when the parallel studies are chosen.
		oznGlavniStudijStari = new CharField(this, "oznGlavniStudijStari", "", "", 10, 0, true, true);
		addWrapperField(oznGlavniStudijStari);
		nazSmjerStari = new CharField(this, "nazSmjerStari", "", "", 250, 0, true, true);
		addWrapperField(nazSmjerStari);
		oznGlavniStudijNovi = new CharField(this, "oznGlavniStudijNovi", "", "", 10, 0, true, true);
		addWrapperField(oznGlavniStudijNovi);
		nazSmjerNovi = new CharField(this, "nazSmjerNovi", "", "", 250, 0, true, true);
		addWrapperField(nazSmjerNovi);

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRjesGlavniStudijStudVU");
		}
		// StudStudijVUWrapper is not imported, so this is the class in this same package.
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkRjesGlavniStudijStudStudijVU");
		}
		// This is a second join to the same table, under the name studStudijVUStari and the
		// foreign key fkRjesGlavniStudijStudStudijVUStari. Either join can be null on its own,
		// depending on the constraint.
		if (continueExpand("studStudijVUStari", constraint)) {
			studStudijVUStari = new StudStudijVUWrapper("studStudijVUStari", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVUStari, "fkRjesGlavniStudijStudStudijVUStari");
		}

		// This must stay after all fields and parents are added.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RjesGlavniStudijWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with no child, toolkit or connection.
		this("rjesGlavniStudij", null, null, null, constraint);
	}
}
