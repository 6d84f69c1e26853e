/*
 * Maps one izvodjac row onto public fields and, when the expand constraint allows, links
 * AllOsobaPubWrapper and VrNastWrapper parents. IzvodjacGrupaZaNastWrapper builds this class as a
 * parent, passing itself as the child. The only short constructor takes no constraint, so a
 * top-level wrapper with a chosen constraint needs the full constructor.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzvodjacTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvodjac. Its parents allOsobaPub and vrNast are built only where the
 * expand constraint allows, so each may stay null.
 */
public class IzvodjacWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField oznVrNast;
	public CharField oznOsoba;
	public SmallintField rbrNositelj;
	public SmallintField akGodinaIzvKom;
	public CharField kompIzvPredAkGod;
	public CharField predAkGod;

	public AllOsobaPubWrapper allOsobaPub;
	public VrNastWrapper vrNast;

	public IzvodjacWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvodjacTable());

		// The two parents are checked one at a time, and a refused one leaves its field null. Each
		// parent that is built gets this wrapper as its child and the same constraint.
		if (continueExpand("allOsobaPub", constraint)) {
			allOsobaPub = new AllOsobaPubWrapper("allOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(allOsobaPub, "fkIzvodjacAllOsobaPub");
		}
		if (continueExpand("vrNast", constraint)) {
			vrNast = new VrNastWrapper("vrNast", this, toolkit, connection, constraint);
			addParentWrapper(vrNast, "fkIzvodjacVrNast");
		}

		// Called last, after both parent checks, so any permitted parents are attached first.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for child, toolkit, connection and constraint. The null constraint is what both
	 * continueExpand checks receive.
	 */
	public IzvodjacWrapper() {
		this("izvodjac", null, null, null, null);
	}
}
